/*
 * Reads editedmutebillpayment rows of schema adc, keyed on branchTL and bankCode under key number
 * 6. A ConditionBetween on payDate is passed to SelectorOneTable together with the Where.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionBetween;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEditedmutebillpaymentAdc {
	private final String TABLE = "editedmutebillpayment";
	private final String SCHEMA = "adc";

	public SelectEditedmutebillpaymentAdc() {
		super();
	}
		
	public XTempList selectByBankCodeBetweenMatchedDate(String branchTL ,String bankCode , 
	String sdate , String edate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("branchTL" , branchTL);
		k1.addKey("bankCode" , bankCode);
		k1.setKeyNumber(6);
		Where w = new Where(k1);
		// The condition is on payDate even though the method name says matched date. The array
		// lists the field name first, then sdate and edate as the two ends of the range.
		Condition[] con = {new ConditionBetween(new String[] {"payDate", sdate , edate})};
		return new SelectorOneTable(TABLE , SCHEMA , w , con).select();
	}
}
