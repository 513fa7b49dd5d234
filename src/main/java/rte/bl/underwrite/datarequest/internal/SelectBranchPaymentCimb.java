/*
 * Reads branchpayment rows in the cimb schema by branchCode or by paymentCode, returning the
 * selector's list as it comes.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBranchPaymentCimb {
private final String TABLE  = "branchpayment";
private final String SCHEMA = "cimb";

public XTempList selectByBranchCode(String branchCode) throws Exception { //---------- By BranchCode
	ByKey k = new ByKey();
	k.addKey("branchCode",branchCode);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}

public XTempList selectByPaymentCode(String paymentCode) throws Exception { //---------- By PaymentCode
	ByKey k = new ByKey();
	k.addKey("paymentCode",paymentCode);
	// paymentCode uses key number 1, while selectByBranchCode sets none.
	k.setKeyNumber(1);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}

}
