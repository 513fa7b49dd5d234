/*
 * Looks up a doctor by ID and returns doctorNo, a space and the trimmed doctorName. It returns an
 * empty string when no record matches.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GetClinicName extends Mrte{
	Mrecord fdc;

	public boolean paramOK(Object param01) {
		return (param01 instanceof String);
	}

	public Object result(Object param01) throws Exception {
		Vector<String> vDoc = new Vector<String>();
		String id= (String) param01;
		fdc= Masic.opens("clinic_doctor@cunderwrite");
		if (fdc.equal(id)){
			return fdc.get ("doctorNo")+" "+fdc.get("doctorName").trim();
		}
		return "";
	}
}
