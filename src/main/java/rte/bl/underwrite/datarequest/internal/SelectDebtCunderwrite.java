/*
 * Reads the debt table in the cunderwrite schema by sendDate, either one date or a pair of dates,
 * and both methods use key number 1.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDebtCunderwrite {
	private final String TABLE = "debt";
	private final String SCHEMA = "cunderwrite";
	public SelectDebtCunderwrite() {
	}
	/**
	 * Matches a single sendDate value; the result comes back without any addKey call.
	 */
	public XTempList selectBySendDate(String sendDate) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("sendDate", sendDate);
		k.setKeyNumber(1);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	/**
	 * The two keys are built the same way apart from the date, k holding stSendDate and k2
	 * edSendDate, and they are passed to the Where in that order.
	 */
	public XTempList selectBetweenSendDate(String stSendDate, String edSendDate) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("sendDate", stSendDate);
		k.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("sendDate", edSendDate);
		k2.setKeyNumber(1);
		Where w = new Where(k,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
}
