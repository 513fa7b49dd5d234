/*
 * Reads rows from the documentControl table of schema adc. Each method fills a fresh ByKey with
 * field values, wraps it in a Where, and returns what SelectorOneTable.select() yields, passing
 * any Exception up unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDocumentcontrolAdc {
	private final String TABLE = "documentControl";
	private final String SCHEMA = "adc";

	public SelectDocumentcontrolAdc() {
		super();
	}

	public XTempList selectByYyyyBookNo(String yyyy , String bookNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("yyyy", yyyy);
		k.addKey("bookNo" , bookNo);
		return new SelectorOneTable(TABLE , SCHEMA , new Where(k)).select();	
	}
	
	public XTempList selectByPrintDate(String bankCode , String printDate) throws Exception {
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("printDate", printDate);
		// The table is the same as in the yyyy/bookNo lookup, but this lookup sets key number 1
		// and the delivery-date lookup sets key number 2.
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE , SCHEMA , new Where(k)).select();
	}
	
	public XTempList selectByDeliveryDate(String bankCode , String deliveryDate) throws Exception {
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("deliveryDate", deliveryDate);
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE , SCHEMA , new Where(k)).select();
	}
}
