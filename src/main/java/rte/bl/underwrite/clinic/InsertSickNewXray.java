/*
 * Builds one new X-ray record from a comma-separated string and returns the X-ray number it was
 * filed under. The string is trimmed and split. The first part is cut to its first seven
 * characters and stored as the reference number. The next four parts become size, organ, name and
 * disease. The number itself comes from the "X" running counter read through GetLabReference.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class InsertSickNewXray extends Mrte{
	Mrecord xFile, emp ;
	
	public boolean paramOK(Object obj){
		System.out.println("check parameter InsertXray");
		return (obj instanceof String);
	}


	public Object result(Object obj) throws Exception{
                System.out.println("============  InsertSickNewXray  =============");
		String ss = (String) obj;
                ss = ss.trim(); // clean blank
                String[] para = ss.split(",");
                // The string needs at least five comma-separated parts, and the first part needs
                // at least seven characters. Otherwise the indexing or substring throws before
                // anything is written. For example, "1234567890,14x17,chest,PA,cough" stores
                // reference "1234567".
                para[0]= para[0].substring(0,7);
                String xNo = null;
                GetLabReference xRef = new GetLabReference("X");
                xNo = xRef.running;
                System.out.println("running=" + xNo);
		emp = Masic.opens("clinic_employee@cunderwrite");
		xFile = Masic.opens("clinic_sickxrayfile@cunderwrite");
		// The record is blanked with ' ' first, so no field keeps a value from an earlier use of
		// the record.
		xFile.set(' ');
		xFile.set("xrayNo",xNo);
		xFile.set("referenceNo",para[0].substring(0,7));
		xFile.set("xraySize",para[1]);
		xFile.set("xrayDate",DateInfo.sysDate());
		xFile.set("organ",para[2]);
		xFile.set("xrayName", para[3]);
		xFile.set("cancel", " ");
                xFile.set("disease",para[4]);
		xFile.insert();
		System.out.println("xNo ----------->> "+xNo);
                return xNo; 
	}

}
