/*
 * Fetches "tcrbpayment" rows in schema "cunderwrite" whose payinNo matches the argument. It builds
 * a one-column ByKey at the default key number and returns SelectorOneTable's list without further
 * processing.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTcrbpaymentCunderwrite {
    private final String TABLE = "tcrbpayment";
    private final String SCHEMA = "cunderwrite";
    
	//start select
	public XTempList selectByPayinNo(
    	String payinNo
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("payinNo" , payinNo );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	//end select
}
