/*
 * Reads nbpreviousname rows from schema cbranch for a temporary policy number. Both overloads
 * build a ByKey, wrap it in a Where and run a SelectorOneTable select, and neither registers key
 * columns on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbpreviousnameCbranch {
	private final String TABLE = "nbpreviousname";
	private final String SCHEMA = "cbranch";
	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		Where where = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		
		return tempList;
	}
	
	/**
	 * Adds personType after tempPolicyNo, so only previous-name rows for that person type under
	 * the policy are returned.
	 */
	public XTempList selectByTempPolicyNo(String tempPolicyNo,String personType) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("personType", personType);

		Where where = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		
		return tempList;

	}


}
