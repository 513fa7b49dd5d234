/*
 * Looks up a doctor by the ID string and returns null if none is found; otherwise it returns three
 * strings: name, place, and amphur, province, zip and phone joined by spaces.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class DoctorDetail extends Mrte {

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object obj) throws Exception {
		String id = obj.toString();

		Mrecord doctor = CFile.opens("cunderwrite","doctor");
		if (!doctor.equal(id)) return null;

		String detail[] =new String[3];
		// preName is joined to firstName with no space.
		detail[0]= doctor.get("preName") + doctor.get("firstName") + " " + doctor.get("lastName");
		detail[1]= doctor.get("place");
		detail[2]= doctor.get("amphur") + " " + doctor.get("province") + " " + doctor.get("zipCode") + " " + doctor.get("phoneNumber");

		return detail;
	}
}
