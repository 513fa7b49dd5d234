/*
 * Reads the cooptliplan table of the adc schema through SelectorOneTable, filtering either by
 * planCode with no key number or by coopCode under key number 2. Neither method registers keys on
 * the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCooptliplanAdc {

	private final String TABLE = "cooptliplan";
	private final String SCHEMA = "adc";
	
	public SelectCooptliplanAdc() {
	}
	
	public XTempList selectByPlanCode(String planCode) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("planCode", planCode);
		XTempList out = new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		return out;
	}
	
	public XTempList selectByCoopCode(String coopCode) throws Exception {
		ByKey key = new ByKey();
		key.addKey("coopCode", coopCode);
		key.setKeyNumber(2);
		XTempList out = new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		return out;
	}
	
	
	
	//end of class
}
