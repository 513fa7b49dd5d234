/*
 * Adds a receipt-number range to `rprange`, marked "*" in `use`, with min, max and current taken
 * from `key[0]` to `key[2]`, so the array needs three entries; it returns `Boolean.TRUE` whatever
 * the insert reports.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class InsertReceipt extends Mrte{
	Mrecord rp;
	
	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj, 1);
	}
	
	public Object result(Object obj) throws Exception{
		
		String[] key = (String[])obj;
		
		rp = Masic.opens( "clinic_rprange@cunderwrite" );
		
		rp.set( "use" , "*" );
		rp.set( "min" , key[0] );
		rp.set( "max" , key[1] );
		rp.set( "current" , key[2] );
		
		rp.insert();
		
		return new Boolean(true);
	}
}
