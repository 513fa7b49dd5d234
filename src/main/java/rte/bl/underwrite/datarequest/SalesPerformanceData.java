/*
 * Passes two string IDs to SelectUpcodeRsale's range selection and returns the resulting XTempList
 * unchanged, using a new selector on each call.
 */
package rte.bl.underwrite.datarequest;

import rte.bl.underwrite.datarequest.external.SelectUpcodeRsale;

import utility.cfile.XTempList;

public class SalesPerformanceData {
	public XTempList selectUpcodeByStrID(String strID1 ,String strID2) throws Exception{
		SelectUpcodeRsale sel = new SelectUpcodeRsale();
		XTempList out = sel.selectBetweenStrID(strID1, strID2); 
		return out;
	}
}
