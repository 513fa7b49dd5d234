/*
 * Saves a sick lab record for the first seven characters of `key[0]`, with name `key[1]` and
 * disease `key[2]`. A reference with no record gets a new number from `GetLabReference("L")`; a
 * found one keeps its stored `labNo`. As in `InsertLabFile`, a record is updated on the same day
 * and a new record is inserted on another day. The lab number is returned.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class InsertSickLabFile extends Mrte{
	Mrecord labFile;
	
	public boolean paramOK(Object obj){
		
		return CheckParam.checkStringArray(obj, 3);
	}
	
	public Object result(Object obj) throws Exception{
		
		String labNo;
		
		String[] key = (String[])obj;
		
		key[0] = key[0].substring(0,7);
		
		labFile = Masic.opens( "clinic_sicklabfile@cunderwrite" );

		labFile.start( 1 );
		
		boolean ok = labFile.equal( key[0] );
				
		if( ok == false ){ // Not found insured in labFile
			labNo = (new GetLabReference("L")).running;
			
		}else{
			labNo = labFile.get( "labNo" );
		}
		
		// Unlike `InsertLabFile`, `labNo` and `referenceNo` are set on every path, so an inserted
		// record always carries them.
		labFile.set( "labNo" , labNo );
		labFile.set( "referenceNo" , key[0] );
		labFile.set( "Name" , key[1] );
		labFile.set( "disease" , key[2] );
		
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
