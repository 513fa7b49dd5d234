/*
 * Saves a sick EKG record keyed by the first seven characters of the reference in a
 * comma-separated string "reference,name,disease". It gives a new record a number from
 * `GetLabReference("K")` and inserts it. An existing record has its name, date and disease
 * overwritten and is updated.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class InsertSickEKG extends Mrte{
	Mrecord labFile;
	Mrecord eFile;
	
	public boolean paramOK(Object obj){
		boolean b = false;
		
		if( obj instanceof String )
			b = true;
		
		return b;
	}
	
	public Object result(Object obj) throws Exception{
		
		System.out.println( "------------ INSERT EKG (Sick) --------------" );
		
		// The string is not trimmed; it needs at least three comma-separated parts, and the first
		// part needs at least seven characters.
		String[] key = ((String)obj).split(",");
		
		String ekgNo="";
		
		 eFile = Masic.opens("clinic_sickekgfile@cunderwrite");
		 
		 eFile.start(1);
		 key[0] = key[0].substring(0,7);
		 
		boolean b = eFile.equal(key[0]); // (referenceNo,name,disease)
		
		if( b==false ){
			eFile.set(' ');
			
			ekgNo = (new GetLabReference("K")).running;
			
			eFile.set( "ekgNo" , ekgNo );
			eFile.set( "referenceNo" , key[0] );
		}
		
		eFile.set( "ekgName" , key[1] ); //name
		eFile.set( "ekgDate" , DateInfo.sysDate() );
		eFile.set("disease", key[2] ); //disease
						
	    if( b==false ){
			eFile.insert();
		}else{
			eFile.update();
		}
	
		// For an existing record `ekgNo` is never read from the file, so the call returns "".
		return ekgNo;
	}
}
