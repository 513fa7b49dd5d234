/*
 * Reads rows from a dated "alnmbn" table in the srvservice schema, with policyType and policyNo
 * always part of the search key. Both methods attach the same four-column key to the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAlnmbnYYYYMMDDSrvservice {
    private final String TABLE = "alnmbn";
    private final String SCHEMA = "srvservice";

	/**
	 * Adds inputDate after policyType and policyNo, matching the first three columns of the key
	 * set on the list.
	 */
	public XTempList selectByInputDate(String yyyymmdd,String policyType,String policyNo,String inputDate) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);

		Where wh = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, wh); 
		XTempList out = sel.select();
		out.addKey(new String[]{"policyType","policyNo","inputDate","personType"});
		return out;
	}
	/**
	 * Without inputDate the search can return rows across all input dates for the given policy
	 * type and number.
	 */
	public XTempList selectByPolicyNo(String yyyymmdd,String policyType,String policyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);

		Where wh = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, wh); 
		XTempList out = sel.select();
		out.addKey(new String[]{"policyType","policyNo","inputDate","personType"});
		return out;
	}
}
