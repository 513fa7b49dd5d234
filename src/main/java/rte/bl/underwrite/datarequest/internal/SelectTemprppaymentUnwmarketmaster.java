/*
 * Reads "temprppayment" in schema "unwmarketmaster" by policyNo at the default key number. A main
 * method runs that lookup once and prints what comes back.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTemprppaymentUnwmarketmaster {
    private final String TABLE = "temprppayment";
    private final String SCHEMA = "unwmarketmaster";
    
	//start select
	public XTempList selectByPolicyNo(
    	String policyNo
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("policyNo" , policyNo );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	//end select
	
	public static void main(String[] arg) {
		// Runs selectByPolicyNo with an empty policy number and prints every record of the list.
		// Any exception from the query or the printing is caught and its stack trace written to
		// standard error, so main never throws.
		try {
			XTempList list = new SelectTemprppaymentUnwmarketmaster().selectByPolicyNo("");
			list.printAllRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
