/*
 * Queries the policyissue table of the adc schema by policyNo with no key number, or on key 1 by
 * bankCode and issueReason, optionally with one reasonDate or a pair of them. Each method wraps
 * its keys in one Where and returns the select result directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPolicyissueAdc
{
	private final String TABLE = "policyissue";
	private final String SCHEMA = "adc";
	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
	public XTempList selectByIssueReason(String bankCode,String issueReason) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("issueReason", issueReason);
		// Key 1 carries bankCode and issueReason here, and selectByReasonDate adds reasonDate as a
		// third value on the same key.
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
	public XTempList selectByReasonDate(String bankCode,String issueReason, String reasonDate) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("issueReason", issueReason);
		k.addKey("reasonDate", reasonDate);
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
	public XTempList selectBetweenReasonDate(String bankCode,String issueReason, String reasonDate1,String reasonDate2) throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("bankCode",bankCode);
		key1.addKey("issueReason", issueReason);
		key1.addKey("reasonDate",reasonDate1);	
		key1.setKeyNumber(1);
		// The second ByKey repeats bankCode and issueReason and differs only in reasonDate, so
		// both keys passed to Where name the same bank code and reason.
		ByKey key2 = new ByKey();
		key2.addKey("bankCode",bankCode);
		key2.addKey("issueReason", issueReason);
		key2.addKey("reasonDate",reasonDate2);
		key2.setKeyNumber(1);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key1,key2)).select();
	}

}
