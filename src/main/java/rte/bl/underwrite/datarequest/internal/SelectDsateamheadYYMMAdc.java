/*
 * Selects from a dsateamhead table whose name is the base name plus yymm (yymm "0105" gives
 * "dsateamhead0105") in schema adc, using a ByKey with no key fields added.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDsateamheadYYMMAdc {
	private final String TABLE = "dsateamhead";
	private final String SCHEMA = "adc";
	
	public SelectDsateamheadYYMMAdc(){
		super();
	}
	
	public XTempList selectAll(String yymm) throws Exception {
		ByKey k = new ByKey();
		return new SelectorOneTable(TABLE + yymm , SCHEMA , new Where(k)).select();	
	}
}
