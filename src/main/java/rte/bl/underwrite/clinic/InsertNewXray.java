/*
 * Gives an x-ray a number from a yearly counter in `xrayreference` and inserts an `xrayfile`
 * record. The counter row is keyed by two `sysDate` characters and is created with running "0001"
 * when missing. The input is a comma-separated string: reference, size, organ and name. The x-ray
 * number (year characters plus running value) is returned.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class InsertNewXray extends Mrte{
	Mrecord xFile;
	Mrecord xRefer;
	Mrecord insured;
	
	
	public boolean paramOK(Object obj){
		System.out.println( "check parameter InsertXray" );
		return obj instanceof String;
	}
	
	public Object result(Object obj) throws Exception{
		
		System.out.println( "============  InsertNewXray  =============" );
		String referenceNo;
		
		// The input is trimmed and then split on commas; it needs at least four parts, and the
		// first part needs at least seven characters.
		String[] key = ((String)obj).trim().split(",");
		key[0] = key[0].substring(0,7);
		
		xFile = Masic.opens( "clinic_xrayfile@cunderwrite" );
		
		xRefer = Masic.opens( "clinic_xrayreference@cunderwrite" );
		
		insured = Masic.opens("clinic_insured@cunderwrite");
		
		boolean ok ;
		ok = xRefer.equal( DateInfo.sysDate().substring(2,4) );
		System.out.println( "boolean ok = "+ok );
		
		if( ok== false ){
			xRefer.set( "year" , DateInfo.sysDate().substring(2,4) );
			xRefer.set( "running" , "0001" );
			xRefer.insert();
		}

			// The counter is read again so that the year and running values come from the stored
			// row, including one created just above.
			xRefer.equal( DateInfo.sysDate().substring(2,4) );
			// With running "0001" the number is the two year characters followed by "0001"; the
			// counter is advanced and saved before the x-ray record is inserted.
			referenceNo = xRefer.get("year")+xRefer.get("running");
			xFile.set( "xrayNo" , referenceNo );
			xFile.set( "referenceNo" , key[0].substring(0,7) );
			
			// `insuredType` is copied only when the insured record exists; otherwise the field is
			// left unset.
			if(insured.equal( key[0].substring(0,7) ))
				xFile.set( "insuredType" , insured.get("insuredType") );
			
			xRefer.set( "running" , M.inc( xRefer.get("running") ) );
			xRefer.update();
			
			xFile.set( "xraySize" , key[1] );
			xFile.set( "xrayDate" , DateInfo.sysDate() );
			xFile.set( "organ" , key[2] );
			xFile.set( "xrayName" , key[3] );
			xFile.set( "cancel" , " " );
		
			xFile.insert();
		
		
		
		System.out.println( "xNo ----------->> "+referenceNo );
		return referenceNo;
	}
	
}
