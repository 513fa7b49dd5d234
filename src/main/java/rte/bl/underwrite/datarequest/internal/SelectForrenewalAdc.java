/*
 * Queries the forrenewal table in the adc schema by recordDate, using one value or two. Each ByKey
 * carries a single recordDate column and key number 1, and the selector result is returned
 * directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectForrenewalAdc {
	private final String TABLE = "forrenewal";
	private final String SCHEMA = "adc";

	public SelectForrenewalAdc() {
	}

	public XTempList selectByRecordDate(String recordDate) throws Exception {
		ByKey k = new ByKey();
		k.addKey("recordDate", recordDate);
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
	
	/**
	 * recordDate1 goes in the first key and recordDate2 in the second, and the two keys reach
	 * Where in that order.
	 */
	public XTempList selectBetweenRecordDate(String recordDate1,String recordDate2) throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("recordDate",recordDate1);
		key1.setKeyNumber(1);
		ByKey key2 = new ByKey();
		key2.addKey("recordDate",recordDate2);
		key2.setKeyNumber(1);
		return new SelectorOneTable(TABLE, SCHEMA,new Where(key1,key2)).select();
	}

}
