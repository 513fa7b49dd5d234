/*
 * Queries the policydelivery table of the adc schema. Three methods put policyNo plus up to three
 * more columns on one ByKey with no key number, and one passes two sendDate keys on key 1.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPolicydeliveryAdc
{
	private final String TABLE = "policydelivery";
	private final String SCHEMA = "adc";
	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
	public XTempList selectByinsertType(String policyNo,String insertType) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		k.addKey("insertType", insertType);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
	public XTempList selectBySendDate(String policyNo,String insertType,String rcNo,String sendDate) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		k.addKey("insertType", insertType);
		k.addKey("rcNo", rcNo);
		k.addKey("sendDate", sendDate);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
	/**
	 * sendDate1 goes into the first ByKey and sendDate2 into the second, both on key 1, and the
	 * two are handed to the two-argument Where in that order.
	 */
	public XTempList selectBetweenSendDate(String sendDate1, String sendDate2) throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("sendDate",sendDate1);
		key1.setKeyNumber(1);

		ByKey key2 = new ByKey();
		key2.addKey("sendDate",sendDate2);
		key2.setKeyNumber(1);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(key1, key2)).select();
	}
}
