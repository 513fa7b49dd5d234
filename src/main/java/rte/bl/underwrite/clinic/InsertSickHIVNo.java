/*
 * Finds or creates the sick HIV record for the first seven characters of `key[0]`. A new record
 * gets its number from `GetLabReference("H")`, together with `key[1]` as `fillCodeName` and empty
 * result columns. An existing record is left unchanged, and its stored `hivNo` is returned.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class InsertSickHIVNo extends Mrte{
	Mrecord hFile;
	
	public boolean paramOK(Object obj){		
		return CheckParam.checkStringArray( obj, 2 );
	}
	
	public Object result(Object obj) throws Exception{
		
		System.out.println( "============  Insert HIVNo.(Sick) =============" );
		String hivNo = "";
		
		String[] key = (String[])obj;
		key[0] = key[0].substring(0,7);
		
		hFile = Masic.opens( "clinic_sickhivfile@cunderwrite" );
		
		hFile.start( 1 );
		
		boolean ok = hFile.equal( key[0] );
				
		if( ok == false ){ // Not found insured in hivFile
			System.out.println( "!ok" );
			// `set(' ')` runs before the fields are set, so a new record starts from that state,
			// not from whatever the failed lookup left in the buffer.
			hFile.set( ' ' );
			hivNo = (new GetLabReference("H")).running;
			hFile.set( "hivNo" , hivNo );
			hFile.set( "referenceNo" , key[0] );
			hFile.set( "result" , "" );
			hFile.set( "informName", "" );
			hFile.set( "fillCodeName" , key[1] );
			hFile.set( "labPlus" , "" );
			hFile.set( "KSC" , "" );
			hFile.set ( "MERIE" , "" );
			
			boolean b = hFile.insert();
			System.out.println( "boolean insert hivfile = "+b +"   "+hivNo );
		}else{
			hivNo = hFile.get( "hivNo" );
			
			System.out.println( "--------insured hivNo = "+hivNo );
		}
		
		return hivNo;
	}
	
}
