/*
 * Reads rows by referenceNo from a beneficiaryaddress table in the csc schema whose name is chosen
 * per call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBeneficiaryaddressYYMMCsc {
private final String TABLE  = "beneficiaryaddress";
private final String SCHEMA = "csc";

public XTempList selectByReferenceNo(String yymm, String referenceNo) throws Exception { //---------- By ReferenceNo
	ByKey  k1  = new ByKey();
	k1.addKey("referenceNo", referenceNo);
	Where                w = new Where(k1);
	// The table name is "beneficiaryaddress" with yymm appended unchanged, so yymm must match an
	// existing table's suffix; nothing here checks it.
	SelectorOneTable  sel = new SelectorOneTable(TABLE+yymm,SCHEMA,w);
	XTempList out = sel.select();
	return out;
}

}
