/*
 * Hands out the next number from the monthly counter in `clinicreference` for the check type in
 * `key[0]`, creating the counter row with running "001" when the month has none. Types "C", "E"
 * and "L" return year plus month plus running. Type "H" returns every `sysDate` character from
 * index 2 onward, followed by running. "E" and "L" also insert an EKG or lab record built from
 * `detail[0]` and `detail[1]`. For any matched row the running value is advanced and saved after
 * the number is taken.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class InsertReferenceNo extends Mrte{
	Mrecord refFile;
	Mrecord labFile;
	Mrecord ekgFile;
	Mrecord insuredFile;
	
	public boolean paramOK(Object obj){
		
		System.out.println("Check param");
		
		return CheckParam.checkObjectArray(obj, 2);
	}
	
	public Object result(Object obj) throws Exception{
		
		System.out.println( "===================class INSERT ReferenceNo ===================" );
		String referenceNo;
		
		Object[] object = (Object[])obj;
		String[]  key= (String[])object[0];
		String[] detail =  (String[])object[1];
		
		System.out.println( "key = "+key[0] );
		referenceNo = "";
		
		insuredFile = Masic.opens( "clinic_insured@cunderwrite" );
		refFile = Masic.opens( "clinic_clinicreference@cunderwrite" );
		labFile = Masic.opens( "clinic_labfile@cunderwrite" );
		ekgFile = Masic.opens( "clinic_ekgfile@cunderwrite" );
		
		
		boolean ok;
		
		// The counter key joins the type code with `sysDate` characters 2 to 6, the same
		// characters stored as `year` and `month` when the row is created.
		ok = refFile.equal( key[0]+DateInfo.sysDate().substring(2,6) );
		
		System.out.println( "boolean ok = "+ok );
			
		if( ok== false ){
			System.out.println( "---  if(!ok)  ---" );
			refFile.set( "checkType" , key[0] );
			refFile.set( "year" , DateInfo.sysDate().substring(2,4) );
			refFile.set( "month" , DateInfo.sysDate().substring(4,6) );
			refFile.set( "running" , "001" );
			
			refFile.insert();
		}
		
		
		// The lookup repeats so that `refFile` is positioned on the counter row, including one
		// inserted just above.
		ok = refFile.equal( key[0]+DateInfo.sysDate().substring(2,6) );
		
		if( ok==true ){
						
			if( M.cmps( key[0] , "C" ) ==0 ){
				referenceNo = refFile.get("year")+refFile.get("month")+ refFile.get("running");
				System.out.println( "C "+ referenceNo );
			}else if( M.cmps(key[0] , "H" )== 0){
				// The "H" number uses the whole of `sysDate` from index 2, not just the year and
				// month, followed by the running value.
				referenceNo = DateInfo.sysDate().substring(2)+ refFile.get("running");
				System.out.println( "H "+ referenceNo );
			}else if( M.cmps( key[0] , "E" )== 0){
				referenceNo = refFile.get("year")+refFile.get("month")+ refFile.get("running");
			
				// Each new EKG or lab record is first given `set(' ')`, and then takes its number
				// and reference from `detail`, not from the counter.
				ekgFile.set( ' ' );
				ekgFile.set( "ekgNo" , detail[0] );
				ekgFile.set( "referenceNo" , detail[1] );
				ekgFile.insert();
				
				System.out.println( "E "+ referenceNo );
			}else if( M.cmps( key[0]  , "L" )== 0 ){
				referenceNo = refFile.get("year")+refFile.get("month")+ refFile.get("running");
			
				labFile.set( ' ' );
				labFile.set( "labNo" , detail[0] );
				labFile.set( "referenceNo" , detail[1] );
				labFile.insert();
				
				System.out.println( "L" );
			}
			
			// The counter is advanced for every type, including one that matches none of the four
			// branches; in that case `referenceNo` stays "" and "" is returned.
			refFile.set( "running" , M.inc( refFile.get("running") ) );
			refFile.update();
		}
		return referenceNo;
	}
	
}
