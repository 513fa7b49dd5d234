/*
 * Returns the time field of the clinic-queue record that exactly matches the reference number, or
 * "0" when there is no match.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchTime extends Mrte{

	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	public Object result(Object obj) throws Exception {
		String refNo = (String) obj;
		String str = "0";
		Mrecord rs = Masic.opens("clinic_clinicqueue@cunderwrite");
		rs.start(1);
		if(rs.equal(refNo)){
			str = rs.get("time");
		}
		System.out.println("time = "+str);
		return str;
	}

}
