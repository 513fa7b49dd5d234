/*
 * Reads nbpreviousname rows from schema cimb whose tempPolicyNo column equals the tempNo argument,
 * and returns the select result with no key columns registered.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbpreviousnameCimb {
	private final String TABLE = "nbpreviousname";
	private final String SCHEMA = "cimb";
	public XTempList selectByTempPolicyNo(String tempNo) throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempNo);
		Where where = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		
		return tempList;
	}

}
