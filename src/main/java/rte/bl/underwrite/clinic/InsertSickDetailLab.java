/*
 * Adds one `sickdetaillab` record for each test name in a `Vector`. Every record gets the same lab
 * number and today's date, and its result and other columns start empty.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class InsertSickDetailLab extends Mrte{
	Mrecord sLab;
	
	public boolean paramOK(Object obj){
		
		return CheckParam.checkObjectArray(obj, 2);
	}
	
	public Object result(Object obj) throws Exception{
		System.out.println( "============  Insert DetailLab (Sick) =============" );
		
		String labNo;
		Vector<String> v;
		Object[] object = (Object[])obj;
		labNo = (String)object[0];
		// The second element is cast to `Vector<String>` without a check of its element type; a
		// non-`Vector` argument throws `ClassCastException`.
		v = (Vector<String>)object[1];
		System.out.println( "v.size() = "+v.size() );
		
		sLab = Masic.opens( "clinic_sickdetaillab@cunderwrite" );
		
		boolean b=false;
		
			for(int i=0;i<v.size();i++){
				System.out.println( "list  = "+v.elementAt(i));
				sLab.set( "labNo" , labNo );
				sLab.set( "labDate" ,DateInfo.sysDate() );
				sLab.set( "list" , v.elementAt( i ) );
				sLab.set( "result" , "" );
				sLab.set( "labPlus" , "" );
				sLab.set( "KSC" , "" );
				sLab.set( "MERIE" , "" );
				sLab.set( "BRIA" , "" );
				sLab.set( "cancel" , "" );
				sLab.set( "diagnosis" , "" );
				
				b=sLab.insert();
				System.out.println("boolean  = "+b);
			}
		
			// `b` holds only the last insert's result, so earlier failures do not change the
			// return value. An empty vector returns false.
			if(b)
				return new Boolean(true);
		return new Boolean(false);
	}
}
