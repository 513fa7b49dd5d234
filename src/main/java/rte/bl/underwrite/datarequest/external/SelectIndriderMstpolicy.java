/*
 * Reads rider rows of the indrider table in schema mstpolicy for one policy, either all of them or
 * only those of one rider type. Both methods build an equality key, run a single-table select on
 * the default key number and add riderType and riderSum as keys on the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIndriderMstpolicy {
	private final String TABLE = "indrider";
	private final String SCHEMA = "mstpolicy";	
	
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		Where where = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, where);
		XTempList l = sel.select();			
		l.addKey(new String[] {"riderType","riderSum"});
		return l;
		
	}
	

	
	/**
	 * Adds riderType to the same default key, so the result is the selectByPolicyNo list narrowed
	 * to one rider type.
	 */
	public XTempList selectByRidertype(String policyNo ,String riderType ) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("riderType", riderType);
		Where where = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, where);
		XTempList l = sel.select();			
		l.addKey(new String[] {"riderType","riderSum"});
		return l;
		
	}
	
}
