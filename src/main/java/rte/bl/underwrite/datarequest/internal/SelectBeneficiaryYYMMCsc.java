/*
 * Reads rows by referenceNo from a beneficiary table in the csc schema whose name is chosen per
 * call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBeneficiaryYYMMCsc {
private final String TABLE  = "beneficiary";
private final String SCHEMA = "csc";

public XTempList selectByReferenceNo(String yymm, String referenceNo) throws Exception { //---------- By ReferenceNo
	ByKey  k1  = new ByKey();
	k1.addKey("referenceNo", referenceNo);
	Where                w = new Where(k1);
	// The table name is "beneficiary" with yymm appended unchanged, so yymm must match the suffix
	// of an existing table; nothing here checks or pads it.
	SelectorOneTable  sel = new SelectorOneTable(TABLE+yymm,SCHEMA,w);
	XTempList out = sel.select();
	return out;
}

}
