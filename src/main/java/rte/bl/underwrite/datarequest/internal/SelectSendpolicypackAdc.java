/*
 * Reads rows of the "sendpolicypack" table in schema "adc". Each method fills ByKey objects with
 * column values and a key number, wraps them in a Where, and hands that to SelectorOneTable with
 * the table and schema names. The list from select() is returned as is, and any exception passes
 * straight to the caller.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSendpolicypackAdc {
    private final String TABLE = "sendpolicypack";
    private final String SCHEMA = "adc";
    
	//start select
	public XTempList selectBetweenRetrieveDate(
    	String retrieveDate1, 
		String retrieveDate2
	)throws java.lang.Exception{
        // Both keys name retrieveDate at key number 1, so the pair differs only in value.
        ByKey k1 = new ByKey(); 
        k1.addKey("retrieveDate" , retrieveDate1 );
        k1.setKeyNumber(1);
        ByKey k2 = new ByKey(); 
        k2.addKey("retrieveDate" , retrieveDate2 );
        k2.setKeyNumber(1);

		// The keys reach Where in parameter order, retrieveDate1 first, so swapping the arguments
		// swaps their order.
		Where wh = new Where(k1, k2);
		SelectorOneTable s = new SelectorOneTable(TABLE , SCHEMA, wh);
		XTempList out = s.select();
		return out;

	}
	public XTempList selectByRound(
    	String sendDate, 
		String round
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("sendDate" , sendDate );
		k.addKey("round" , round );
		// Key number 2 goes with the sendDate and round pair; the range lookup uses 1.
		k.setKeyNumber(2);

		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE , SCHEMA, wh);
		XTempList out = s.select();
		return out;

	}
	//end select
}
