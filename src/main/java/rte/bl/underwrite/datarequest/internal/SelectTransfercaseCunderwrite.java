/*
 * Reads the transfercase table of the cunderwrite schema by application number or by receive ID.
 * Each method passes a Where built from ByKey objects to SelectorOneTable and returns its list
 * unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTransfercaseCunderwrite{
    public XTempList selectByApplicationNo(String appNo) throws Exception {
	ByKey k1 = new ByKey("applicationNo",appNo);
	// k2 repeats k1 exactly, so the two-key Where form receives the same applicationNo as both of
	// its keys.
	ByKey k2 = new ByKey("applicationNo",appNo);
	Where wh = new Where(k1,k2);
	SelectorOneTable s = new SelectorOneTable("transfercase","cunderwrite",wh);
	XTempList out = s.select();
	return out;
    }
    public XTempList selectByReceiveID(String receiveID) throws Exception {
	ByKey k1 = new ByKey("receiveID",receiveID);

	Where wh = new Where(k1);
	SelectorOneTable s = new SelectorOneTable("transfercase","cunderwrite",wh);
	XTempList out = s.select();
	return out;
    }
}
