/*
 * Creates or refreshes the EKG record for a case. The parameter is "reference,name", and the
 * reference is cut to its first seven characters. A new record gets a number from the clinic
 * reference counter kept per month under "E" plus year and month digits. An existing record keeps
 * its number; only its name and date are rewritten, and the returned string is empty.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class InsertEKG extends  Mrte {
Mrecord refFile;
Mrecord labFile;
Mrecord eFile;

	public boolean paramOK(Object param) {
		System.out.println("Check param InsertEKG");
		return param instanceof String;
	}
	
	public Object result(Object param) throws Exception
	{
		System.out.println("*****------------- INSERT EKG --------------******");
		// The parameter must contain a comma, otherwise s[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] s = ((String)param).split(",");
		String newEkgNo = "";
		refFile = Masic.opens("clinic_clinicreference@cunderwrite");
		eFile = Masic.opens("clinic_ekgfile@cunderwrite");
		eFile.start(1);
		// Needs at least seven characters before the comma, otherwise substring throws
		// StringIndexOutOfBoundsException.
		s[0] = s[0].substring(0, 7);
		
		boolean havRefNo = eFile.equal(s[0]);
		// the monthly running number is kept under "E" + yymm
		if(!havRefNo && !refFile.equal("E"+ DateInfo.sysDate().substring(2, 6))){
		refFile.set("checkType", "E");
		refFile.set("year", DateInfo.sysDate().substring(2, 4));
		refFile.set("month", DateInfo.sysDate().substring(4, 6));
		refFile.set("running", "001");
		refFile.insert();
		}
		if(!havRefNo && refFile.equal("E"+ DateInfo.sysDate().substring(2, 6))){
			
			// The number is year (2) + month (2) + running, read before the counter is
			// incremented. An existing record keeps its number.
			newEkgNo = refFile.get("year") + refFile.get("month") + refFile.get("running");
		refFile.set("running", M.inc(refFile.get("running")));
		refFile.update();
		eFile.set("ekgNo", newEkgNo);
		eFile.set("referenceNo", s[0]);
		}
		  eFile.set("ekgName", s[1]);
		  eFile.set("ekgDate", DateInfo.sysDate());
		  if(!havRefNo){
			  eFile.insert();
		  }else{
			eFile.update();  
		  }
		return newEkgNo;
	}
}
