/*
 * Reads rows from a dated "alname" table in the srvservice schema, by policy alone or by policy
 * and input date. Both methods attach the same four-column key, so their results can be treated
 * alike.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAlnameYYYYMMDDSrvservice {
    private final String TABLE = "alname";
    private final String SCHEMA = "srvservice";

	/**
	 * Only policyNo is matched here, so rows for every input date of the policy can be returned.
	 */
	public XTempList selectByPolicyNo(String yyyymmdd, String policyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);

		Where wh = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, wh); 
		XTempList out = sel.select();
		out.addKey(new String[]{"policyNo","inputDate","personType","sequence"});
		return out;
		
	}
	/**
	 * Adds inputDate to the policyNo match, narrowing the result to one input date of the policy.
	 */
	public XTempList selectByInputDate(String yyyymmdd,String policyNo,String inputDate) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);

		Where wh = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, wh); 
		XTempList out = sel.select();
		out.addKey(new String[]{"policyNo","inputDate","personType","sequence"});
		return out;
	}
}
