/*
 * Creates a clinic_sick record for a company and an employee id and returns its new sickCode.
 * sickCode() reads the clinic_sickrun row keyed by "E" plus characters 2–5 of the system date. It
 * builds the code from that row's year, month and running fields, then writes the incremented
 * running value back, all before the sick record is inserted.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteInsertSick extends Mrte  {

	Mrecord sick ;

	public RteInsertSick () {
	}

	public boolean paramOK (Object param) {
		//  company + employeeID
		return CheckParam.checkStringArray (param ,2 ) ;
	}

	public Object result (Object param) throws Exception {
		String []paramStr = (String []) param ;
		sick = CFile.opens ("clinic_sick@cunderwrite") ;
		String s = sickCode () ;
		sick.set (' ') ;
		sick.set ("sickCode" ,s) ;
		sick.set ("company" ,paramStr [0]) ;
		sick.set ("employeeID" ,paramStr [1]) ;
		sick.set ("checkDate" ,DateInfo.sysDate()) ;
		sick.set ("checkType" ,"") ;
		sick.set ("disease" ,"") ;
		sick.set ("checker" ,"") ;
		if (!(sick.insert()))
			throw new Exception (M.stou ("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8")) ;
		return  s ;
	}
	String sickCode () throws Exception {
		// get sickcode from file clinic_sickrun (E + year + month) then add 1 to field running
		Mrecord sickrun = CFile.opens ("clinic_sickrun@cunderwrite") ;
		String s = "" ;
		String year = DateInfo.sysDate ().substring (2,4) ;
		String month = DateInfo.sysDate ().substring (4,6) ;
		System.out.println ("sickrun=E"+year+month) ;
		if (sickrun.equal ("E"+year+month)) { // setindex
			s = sickrun.get("year")+sickrun.get("month")+sickrun.get("running") ;
			// The code uses the running value read before the increment, and the counter is stored
			// before the insert in result runs.
			sickrun.set ("running" ,M.inc (sickrun.get("running"))) ;
			sickrun.update () ;
		}
		else
			throw new Exception ("clinic_sickrun record E"+year+month+" not found") ;
		return s ;
	}
}
