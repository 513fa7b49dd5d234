/*
 * Creates or refreshes the EKG record for a reference number and returns its EKG number. The input
 * is "reference,name", and the reference is cut to seven characters. A new EKG takes its number
 * from the "E" counter for the current year and month. That counter starts at "001" when absent
 * and is incremented after each use. An existing EKG keeps its number and only gets a new name and
 * date.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class RteCreateEKG extends Mrte{
	Mrecord refFile,labFile,eFile;
	public boolean paramOK(Object obj){
		System.out.println("Check param Create EKG");
		return (obj instanceof String);
	}


	public Object result(Object obj) throws Exception{
		System.out.println("*****------------- INSERT EKG --------------******");
		String[] para = ((String)obj).split(",");
		String ekgNo = "";
		refFile = Masic.opens("clinic_clinicreference@cunderwrite");
		eFile = Masic.opens("clinic_ekgfile@cunderwrite");
		// Key 1 is selected before looking up the EKG file by reference number.
		eFile.start(1);
		para[0] = para[0].substring(0,7);
		boolean ok = eFile.equal(para[0]);
		// The counter key is "E" plus characters 2–6 of the system date. Year and month are those
		// same characters split in two.
		if(!ok && !refFile.equal("E"+DateInfo.sysDate().substring(2,6))){
			refFile.set("checkType","E");
			refFile.set("year",DateInfo.sysDate().substring(2,4));
			refFile.set("month",DateInfo.sysDate().substring(4,6));
			refFile.set("running","001");
			refFile.insert();
		}
		if(!ok && refFile.equal("E"+DateInfo.sysDate().substring(2, 6))){
			// The number is year, month and running joined. For example, year "54", month "02" and
			// running "001" give "5402001", and the counter is then saved as the value M.inc
			// gives.
			ekgNo = refFile.get("year") + refFile.get("month")
							+ refFile.get("running");
			refFile.set("running",M.inc(refFile.get("running")));
			refFile.update();
			eFile.set("ekgNo",ekgNo);
			eFile.set("referenceNo",para[0]);
		}
		else if(ok)
			ekgNo = eFile.get("ekgNo");
		eFile.set("ekgName",para[1]);
		eFile.set("ekgDate",DateInfo.sysDate());
		boolean ok2 = false;
		// A new reference is inserted and an existing one updated. The success flag is not checked
		// before ekgNo is returned.
		if(!ok)
			ok2 = eFile.insert();
		else{
			ok2 = eFile.update();

		}
		
		return ekgNo;
	}

}
