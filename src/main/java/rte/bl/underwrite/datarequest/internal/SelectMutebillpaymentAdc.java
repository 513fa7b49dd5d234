/*
 * Fetches mutebillpayment rows from the adc schema for one branch and bank whose payDate lies in a
 * caller-given range. The method pairs an equality key, built with key number 6, with a single
 * between-condition on payDate, and hands both to a one-table selector that returns the matching
 * rows.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionBetween;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMutebillpaymentAdc 
{
	private final String TABLE = "mutebillpayment";
	private final String SCHEMA = "adc";

	public SelectMutebillpaymentAdc()
	{
	}
	
	public XTempList selectByBankCodeBetweenMatchedDate(
			String branchTL, 
			String bankCode, 
			String sdate, 
			String edate) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("branchTL", branchTL);
		k1.addKey("bankCode", bankCode);
		// The key number is set after both columns are added, and the same ByKey then goes to
		// Where.
		k1.setKeyNumber(6);
		Where w = new Where(k1);
		
		Condition[] con = new Condition[1];
		// The array holds the column name first, then the start and end dates, passed through as
		// given with no format check.
		con[0] = new ConditionBetween(
			new String[]{"payDate",sdate,edate});
		
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, w, con);
		return s.select();
	}
	

}
