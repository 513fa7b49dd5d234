/*
 * Selects "temprppayment" rows from schema "dmapp" using two ByKey objects on payDate, start then
 * end, both at key number 1. The keys are combined in one Where and run by SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTemprppaymentDmapp {
    private final String TABLE = "temprppayment";
    private final String SCHEMA = "dmapp";
    
	//start select
	public XTempList selectBetweenPayDate(
    	String payDateStart, 
		String payDateEnd
	)throws java.lang.Exception{

		ByKey k1 = new ByKey(); 
		k1.addKey("payDate" , payDateStart );
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey(); 
		k2.addKey("payDate" , payDateEnd );
		k2.setKeyNumber(1);
		// The argument order to Where mirrors the parameter order, so passing the end before the
		// start hands the Where its keys reversed.
		Where wh = new Where( k1, k2 );
		SelectorOneTable select = new SelectorOneTable(TABLE , SCHEMA, wh);
		XTempList out = select.select();

		return out;
	}
	//end select
}
