/*
 * Assigns a lab number to an insured, keyed by the first seven characters of `key[0]`, and saves a
 * `labfile` record with the name in `key[1]`. When the insured has no lab record yet, the number
 * is built from the `"L"` counter row of the month in `clinicreference`, and that counter is then
 * advanced. When a record exists, its stored `labNo` is reused. The record is updated on the same
 * day, or added as a new record on another day. The lab number is returned.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class InsertLabFile extends Mrte{
	Mrecord refFile;
	Mrecord labFile;
	
	public boolean paramOK(Object obj){
		boolean ok;
		System.out.println("Check parameter");
		System.out.println("obj = "+obj);
		
		ok = CheckParam.checkStringArray(obj, 2);
		return ok;
	}
	
	public Object result(Object obj) throws Exception{
		
		System.out.println( "============  Insert New LabFile  =============" );
		String labNo = "";
		
		
		String[] key = (String[])obj;
		// Writes the truncated reference back into the caller's array, so `key[0]` must have at
		// least seven characters or `substring` throws; for example "ABCDEFGHI" becomes "ABCDEFG".
		key[0] = key[0].substring(0,7);
		
		refFile = Masic.opens( "clinic_clinicreference@cunderwrite" );
		
		labFile = Masic.opens( "clinic_labfile@cunderwrite" );

		labFile.start( 1 );
		
		boolean ok = labFile.equal( key[0] );
				
		if( ok == false ){ // Not found insured in labFile
			// The counter row's key is "L" plus `sysDate` characters 2 to 6, which are the same
			// characters later stored as `year` (2 to 4) and `month` (4 to 6); a missing row is
			// created with running "001".
			boolean check = refFile.equal( "L"+DateInfo.sysDate().substring(2,6) );
			if( check == false ){
				refFile.set( "checkType" , "L" );
				refFile.set( "year" , DateInfo.sysDate().substring(2,4) );
				refFile.set( "month" , DateInfo.sysDate().substring(4,6) );
				refFile.set( "running" , "001" );
				refFile.insert();
			}
			// The lookup runs again after the possible insert, so `refFile` is positioned on the
			// row whose fields are read below.
			check = refFile.equal( "L"+DateInfo.sysDate().substring(2,6) );
			if( check == true ){
				// With running "001" the lab number is the year characters, then the month
				// characters, then "001"; the counter is stored back before the lab record is
				// written.
				labNo = refFile.get("year")+refFile.get("month")+ refFile.get("running");
				refFile.set( "running" , M.inc( refFile.get("running") ) );
				refFile.update();
				labFile.set( "labNo" , labNo );
				labFile.set( "referenceNo" , key[0] );
			}
		}else{
			labNo = labFile.get( "labNo" );
		}
		
		labFile.set( "Name" , key[1] );
		
		if( ok == false ){
			labFile.set( "labDate" , DateInfo.sysDate() );
			 boolean b = labFile.insert();
			 System.out.println( "if boolean = "+b );
		}else if( M.cmps( labFile.get("labDate") , DateInfo.sysDate() ) != 0 ){
			labFile.set( "labDate" , DateInfo.sysDate() );
			boolean b = labFile.insert();
			System.out.println( "else if boolean = "+b );
		}else{
			boolean b =  labFile.update();
			System.out.println( "else boolean = "+b );
		}
		return labNo;
	}
	
}
