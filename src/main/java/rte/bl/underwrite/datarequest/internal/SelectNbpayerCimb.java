/*
 * Reads nbpayer rows from schema cimb for one temporary policy number. It builds a tempPolicyNo
 * key, wraps it in a Where and runs a one-table select, then registers tempPolicyNo as the key of
 * the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbpayerCimb {
	private final String TABLE = "nbpayer";
	private final String SCHEMA = "cimb";
	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception{

		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		Where where = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo"});
		return tempList;
	}
	
}
