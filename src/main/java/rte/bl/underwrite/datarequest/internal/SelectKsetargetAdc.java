/*
 * Fetches ksetarget rows from schema adc that match one month value, through a single-table
 * selector built from one key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectKsetargetAdc {
	private final String TABLE = "ksetarget";
	private final String SCHEMA = "adc";
	
	public SelectKsetargetAdc() {
	}
	public XTempList selectByMonth(String month) throws Exception{
		ByKey k = new ByKey();
		k.addKey("month", month);
		// Key number 1 is fixed here rather than passed in by the caller.
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
}
