/*
 * Builds today's clinic queue for the doctor view. result keeps queue records dated today whose
 * referenceNo exists in both the insured and name files, and makes a seven-field row from each.
 * The second field joins the English name with the name-file name. The returned Vector holds the
 * rows first, then the count of rows with a blank doctor as a string.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class CheckQueueDoctor extends Mrte{
	Vector frmQueue;
	String [] queue;
	
	public boolean paramOK(Object param01) {
		return true;
	}

	public Object result(Object param01) throws Exception {
		int noDoctor = 0, total = 0;
		System.out.println("================== Method Check Doctor  ===================");
		frmQueue=new Vector();		
		Mrecord fQue = Masic.opens("clinic_clinicqueue@cunderwrite");
		Mrecord fIn = Masic.opens("clinic_insured@cunderwrite");
		Mrecord fNam = Masic.opens("clinic_insuredname@cunderwrite");
		Mrecord fEng = Masic.opens("clinic_engname@cunderwrite");

		Vector vQueue = new Vector();
		int ins=0,emp=0, dep=0;
		for (boolean chk = fQue.first(); chk; chk = fQue.next()){
			if (M.cmps(fQue.get("checkDate"), DateInfo.sysDate()) == 0){
				System.out.println(fQue.get("referenceNo"));
				if (fIn.equal (fQue.get("referenceNo"))){
					boolean found = fNam.equal(fQue.get("referenceNo"));
					System.out.println("nok - "+found);
					if (found){
						// A doctor field that is empty after trimming counts toward noDoctor. The
						// count is taken only for rows that are added.
						if (fIn.get("doctor").trim().length() == 0) noDoctor++;
						String eng="";						if (fEng.equal(fQue.get("referenceNo")))						
							 eng = fEng.get("firstName")+" "+fEng.get("lastName");
						
						String thai = fNam.get("preName")+fNam.get("firstName")+" "+fNam.get("lastName");
						String id = eng+" : "+thai;
						String sta = fQue.get("status").charAt(0) == 'N' ? "Waiting" : "Completed";						
						queue= new String[7];
						queue[0]= M.itoc(++total);
						// Field 1 is "English : name". When no engname record exists the English
						// part is empty, so a name "Mr.A B" shows as " : Mr.A B".
						queue[1]= id;
						queue[2]= fIn.get("insuredType");
						queue[3]= getTime(fQue.get("time"));
						queue[4]= sta;
						queue[5]= fIn.get("referenceNo");
						queue[6]= fIn.get("doctor");
						System.out.println("---- befor Insert element");
						vQueue.addElement(queue);
						System.out.println("---- addElemtent(queue)");
					}
				}	
			}
		}
			Vector dt = new Vector();
		dt.addElement(vQueue);
		dt.addElement(M.itoc(noDoctor));
	
		return dt;
	}
	
	/**
	 * Formats a time such as "143000" as "14:30:00". The input needs at least four characters.
	 */
	String getTime(String t) {		return t.substring(0, 2) + ":"+t.substring(2, 4)+":"+ t.substring(4);	}
}
