/*
 * Adds a receipt row, with date, receipt number, reference, detail and total, to a receipt file
 * named after the first six `sysDate` characters. The handle is opened, reopened when `fileStatus`
 * is below 2, written once and closed. The call returns `Boolean.TRUE` whatever the insert
 * reports. Positions 0 to 3 of the string array are all read.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class InsertReceiptFile extends Mrte{
	
	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj, 4);
	}
	
	public Object result(Object obj) throws Exception{
		
		System.out.println( "================= class InsertReceiptFile ================" );
		
		
		String[] key = (String[])obj;
		
		Mrecord rFile = Masic.opens("clinic_rp"+DateInfo.sysDate().substring(0,6)+"@cunderwrite");
		
		// A status below 2 causes the handle to be closed and opened again before the fields are set.
		if( Masic.fileStatus( "clinic_rp"+DateInfo.sysDate().substring(0,6)+"@cunderwrite" )<2 ) {
			rFile.close();
			rFile = Masic.opens("clinic_rp"+DateInfo.sysDate().substring(0,6)+"@cunderwrite");
		}

			rFile.set( "useDate" , DateInfo.sysDate() );
			rFile.set( "rpNo" , key[0] ); //No.
			rFile.set( "referenceNo" , key[1] );
			rFile.set( "detail" , key[2] );
			// The total is passed through `M.setlen` with width 5 before it is stored.
			rFile.set( "total" , M.setlen(key[3] , 5) );
			
			rFile.insert();
			
			rFile.close();
		
		
		
		return new Boolean(true);
	}
}
