/*
 * Builds today's clinic queue list. result reads every queue record and keeps those whose
 * checkDate equals the system date and whose referenceNo exists in both the insured and name
 * files, turning each into a seven-field row. The returned Vector holds the Vector of rows first,
 * then the count of kept rows with a blank doctor as a string.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class CheckQueue extends Mrte{
	Vector frmQueue;
	String [] queue;
	
	public boolean paramOK(Object param01) {
		return true;
	}
	
	public Object result(Object param01) throws Exception {
		int noDoctor = 0, total = 0;
		System.out.println("================== Method Check Queue  ===================");
		frmQueue=new Vector();		
		Mrecord fQue = Masic.opens("clinic_clinicqueue@cunderwrite");
		Mrecord fIn = Masic.opens("clinic_insured@cunderwrite");
		Mrecord fNam = Masic.opens("clinic_insuredname@cunderwrite");
		Mrecord fEng = Masic.opens("clinic_engname@cunderwrite");

		Vector vQueue = new Vector();
		int ins=0,emp=0, dep=0;
		// total grows only for kept rows, so row numbers run on without gaps over the rows
		// actually returned.
		for (boolean chk = fQue.first(); chk; chk = fQue.next()){
			if (M.cmps(fQue.get("checkDate"), DateInfo.sysDate()) == 0){
				System.out.println(fQue.get("referenceNo"));
				if (fIn.equal (fQue.get("referenceNo"))){

					boolean found = fNam.equal(fQue.get("referenceNo"));
					System.out.println("nok - "+found);
					if (found){
						// A doctor made only of spaces counts as blank, because of the trim.
						if (fIn.get("doctor").trim().length() == 0) noDoctor++;
						String eng="";
						if (fEng.equal(fQue.get("referenceNo")))						
							 eng = fEng.get("firstName")+" "+fEng.get("lastName");
						
						String thai = fNam.get("preName")+fNam.get("firstName")+" "+fNam.get("lastName");
						String id = eng+" : "+thai;
						// Status 'N' shows as Waiting, and any other first character shows as
						// Completed.
						String sta = fQue.get("status").charAt(0) == 'N' ? "Waiting" : "Completed";						
						queue= new String[7];
						queue[0]= M.itoc(++total);
						queue[1]= thai;
						queue[2]= fIn.get("insuredType");
						queue[3]= getTime(fQue.get("time"));
						queue[4]= sta;
						queue[5]= fIn.get("referenceNo");
						queue[6]= fIn.get("doctor");
						
						vQueue.addElement(queue);
					}
					
				System.out.println("vQueue.size() = "+vQueue.size());
				}	
			}
		}
			Vector dt = new Vector();
		dt.addElement(vQueue);
		dt.addElement(M.itoc(noDoctor));
	
		return dt;
	}
	
	/**
	 * Splits a time string into HH:MM:rest; for example "093045" becomes "09:30:45". The string
	 * needs at least four characters or substring throws.
	 */
	String getTime(String t) {		return t.substring(0, 2) + ":"+t.substring(2, 4)+":"+ t.substring(4);	}
}
