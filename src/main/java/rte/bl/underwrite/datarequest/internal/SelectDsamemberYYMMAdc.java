/*
 * Reads a month-suffixed dsamember table in schema adc by appending yymm to the base name, so yymm
 * "0105" queries "dsamember0105". One method adds no key fields and the other keys on bankCode and
 * teamCode.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDsamemberYYMMAdc {
	private final String TABLE = "dsamember";
	private final String SCHEMA = "adc";
	
	public SelectDsamemberYYMMAdc(){
		super();
	}
	
	public XTempList selectAll(String yymm) throws Exception {
		ByKey k = new ByKey();
		// Java string concatenation turns a null yymm into the text "null" inside the table name.
		return new SelectorOneTable(TABLE + yymm , SCHEMA , new Where(k)).select();	
	}
	
	public XTempList selectByTeamCode(String yymm , String bankCode , String teamCode)
	throws Exception {
		ByKey k = new ByKey();
		k.addKey("bankCode" , bankCode);
		k.addKey("teamCode" , teamCode);
		return new SelectorOneTable(TABLE + yymm , SCHEMA , new Where(k)).select();
	}
}
