/*
 * Fetches "temprppayment" rows in schema "adc" whose bankCode matches the argument. It builds a
 * one-column ByKey at the default key number and returns SelectorOneTable's list without further
 * processing.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTemprppaymentAdc {
    private final String TABLE = "temprppayment";
    private final String SCHEMA = "adc";
    
	//start select
	public XTempList selectByBankCode(
    	String bankCode
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("bankCode" , bankCode );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	//end select
}
