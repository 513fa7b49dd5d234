/*
 * Reads nbperson rows from schema cimb that match one temporary policy number, and returns the
 * select result without registering key columns on it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbpersonCimb {
	private final String TABLE = "nbperson";
	private final String SCHEMA = "cimb";
public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		Where where = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		
		return tempList;
	}


}
