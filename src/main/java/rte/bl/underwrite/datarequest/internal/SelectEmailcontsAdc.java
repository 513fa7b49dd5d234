/*
 * Returns emailconts rows of schema adc matching all three of sysMode, bankCode and subject, which
 * are added to one ByKey in that order and passed through a Where to SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEmailcontsAdc {
	/**
	 * These fields are public final, so callers can read the table and schema names.
	 */
	public final String TABLE = "emailconts";
	public final String SCHEMA = "adc";

	public SelectEmailcontsAdc() {
		super();
	}
	
	public XTempList selectEmailContsBySubject(String sysMode , String bankCode , 
	String subject) throws Exception {
		ByKey k = new ByKey();
		k.addKey("sysMode" , sysMode);
		k.addKey("bankCode" , bankCode);
		k.addKey("subject" , subject);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();		
	}
}
