/*
 * Queries the billpayment table in the adc schema through several key numbers. Each single-value
 * method fills one ByKey. Each Between method builds two ByKeys that differ only in their date
 * field and passes both to Where. Within a method both ByKeys share one key number and the same
 * field order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBillpaymentAdc {
private final String TABLE  = "billpayment";
private final String SCHEMA = "adc";

public XTempList selectByMatchedDate(String branchTL, String bankCode, String matchedDate) throws Exception { //---------- By MatchedDate
	ByKey  k = new ByKey();
	k.addKey("branchTL", branchTL);
	k.addKey("bankCode", bankCode);
	k.addKey("matchedDate", matchedDate);
	// Key number 6 takes branchTL, bankCode and matchedDate in that order;
	// selectBetweenMatchedDate uses the same number and order for both of its keys.
	k.setKeyNumber(6);
	Where  w = new Where(k);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}
		
/**
 * Only matchedDate differs between k1 and k2, while branchTL and bankCode are repeated in both, so
 * a change to one field list has to be made in the other too.
 */
public XTempList selectBetweenMatchedDate(String branchTL, String bankCode, String matchedDate1, String matchedDate2) throws Exception { //---------- By MatchedDate
	ByKey  k1 = new ByKey();
	k1.addKey("branchTL", branchTL);
	k1.addKey("bankCode", bankCode);
	k1.addKey("matchedDate", matchedDate1);
	k1.setKeyNumber(6);
	
	ByKey  k2 = new ByKey();
	k2.addKey("branchTL", branchTL);
	k2.addKey("bankCode", bankCode);
	k2.addKey("matchedDate", matchedDate2);
	k2.setKeyNumber(6);
	
	// k1 with matchedDate1 goes to Where first and k2 with matchedDate2 second.
	Where  w = new Where(k1,k2);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception { //---------- By TempPolicyNo
	ByKey  k = new ByKey();
	k.addKey("tempPolicyNo", tempPolicyNo);
	// Key number 3 is used with tempPolicyNo as its only field.
	k.setKeyNumber(3);
	Where  w = new Where(k);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

public XTempList selectByPayDate(String bankCode, String payDate) throws Exception { //---------- By BankCode,PayDate
	ByKey k = new ByKey();
	k.addKey("bankCode", bankCode);
	k.addKey("payDate", payDate);
	// Key number 4 with bankCode and payDate is also used by selectBetweenPayDate.
	// selectByTeller_No uses it too, with teller_No added as a third field.
	k.setKeyNumber(4);
	Where  w = new Where(k);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

public XTempList selectBetweenPayDate(String bankCode, String payDate1, String payDate2) throws Exception { //---------- By BankCode,PayDate
	ByKey  k1 = new ByKey();
	k1.addKey("bankCode", bankCode);
	k1.addKey("payDate", payDate1);
	k1.setKeyNumber(4);
	
	ByKey  k2 = new ByKey();
	k2.addKey("bankCode", bankCode);
	k2.addKey("payDate", payDate2);
	k2.setKeyNumber(4);
	
	// k1 carries payDate1 and k2 carries payDate2, and Where receives them in that order.
	Where w = new Where(k1,k2);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

public XTempList selectByReference2(String reference2) throws Exception { //---------- By Reference2
	ByKey  k = new ByKey();
	k.addKey("reference2", reference2);
	// Key number 1 is used with reference2 as its only field.
	k.setKeyNumber(1);
	Where  w = new Where(k);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

public XTempList selectByLoadDate(String bankCode , String loadDate ) throws Exception { //---------- By BankCode,LoadDate
	ByKey k1 = new ByKey();
	k1.addKey("bankCode", bankCode);
	k1.addKey("loadDate", loadDate);
	// Key number 2 takes bankCode then loadDate; selectBetweenLoadDate repeats this for both of
	// its keys.
	k1.setKeyNumber(2);
	Where  w = new Where(k1);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

public XTempList selectBetweenLoadDate(String bankCode , String loadDate1, String loadDate2 ) throws Exception { //---------- By BankCode,LoadDate
	ByKey k1 = new ByKey();
	k1.addKey("bankCode", bankCode);
	k1.addKey("loadDate", loadDate1);
	k1.setKeyNumber(2);
	
	ByKey k2 = new ByKey();
	k2.addKey("bankCode", bankCode);
	k2.addKey("loadDate", loadDate2);
	k2.setKeyNumber(2);
	
	// k1 with loadDate1 and k2 with loadDate2 go to Where in that order.
	Where w = new Where(k1,k2);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

public XTempList selectByTeller_No(String bankCode, String payDate, String teller_No) throws Exception { //---------- By BankCode,PayDate,Teller_No
	ByKey k = new ByKey();
	k.addKey("bankCode", bankCode);
	k.addKey("payDate", payDate);
	k.addKey("teller_No", teller_No);
	// Same key number 4 as selectByPayDate, with teller_No as a third value after bankCode and
	// payDate.
	k.setKeyNumber(4);
	Where  w = new Where(k);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

}
