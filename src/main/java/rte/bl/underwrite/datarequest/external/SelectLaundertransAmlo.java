/*
 * Selects rows of table laundertrans in schema amlo whose transactionDate lies between two given
 * values, optionally within one result value. Each method passes a lower-bound ByKey, then an
 * upper-bound ByKey, to Where, the same order the prefix searches in this package use.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectLaundertransAmlo {
	private final String TABLE = "laundertrans";
	private final String SCHEMA = "amlo";
	
	public XTempList selecBetweenTransactionDate(String transactionDate1, String transactionDate2)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("transactionDate", transactionDate1);
		ByKey k2 = new ByKey();
		k2.addKey("transactionDate", transactionDate2);
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList l = sel.select();
		l.addKey(new String[] {"transactionDate"});
		return l;
	}
	
	/**
	 * Both bounds on key number 1 carry the same result, so only transactionDate varies between
	 * them: result "A" with dates d1 and d2 gives the range (A, d1) to (A, d2).
	 */
	public XTempList selectByResultBetweenTransactionDate (String result, String transactionDate1, String transactionDate2)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("result", result);
		k1.addKey("transactionDate", transactionDate1);
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("result",result);
		k2.addKey("transactionDate", transactionDate2);
		k2.setKeyNumber(1);
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList l = sel.select();
		l.addKey(new String[] {"result","transactionDate"});
		return l;
	}

}
