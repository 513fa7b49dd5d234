/*
 * Queries the faxday table in the adc schema by bank code, optionally narrowed by month. Every
 * method sets key number 1 on each key it builds and returns the SelectorOneTable result directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFaxdayAdc {
	private final String TABLE = "faxday";
	private final String SCHEMA = "adc";

	public SelectFaxdayAdc() {
	}

	public XTempList selectByMonth(String bankCode, String month) throws Exception {
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("month",month);
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
	
	/**
	 * Builds two keys that share bankCode and differ only in month, with month in the first and
	 * endMonth in the second. They are passed to a two-argument Where in that order.
	 */
	public XTempList selectByMonth(String bankCode, String month,String endMonth) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("month",month);
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("month",endMonth);
		k1.setKeyNumber(1);
		k2.setKeyNumber(1);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k1,k2)).select();
	}
	
	public XTempList selectByBankCode(String bankCode) throws Exception {
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
}
