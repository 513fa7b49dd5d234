/*
 * Looks up generalsuspense rows in the adc schema by submitNo, setting key number 4 on the
 * single-column ByKey. The key is wrapped in a Where and the selector's result is returned.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGeneralsuspenseAdc {
	private final String TABLE = "generalsuspense";
	private final String SCHEMA = "adc";

	public SelectGeneralsuspenseAdc() {
	}

	public XTempList selectBySubmitNo(String submitNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("submitNo",submitNo);
		k.setKeyNumber(4);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
}
