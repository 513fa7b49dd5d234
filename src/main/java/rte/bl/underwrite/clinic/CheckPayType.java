/*
 * Returns two strings for a reference number. The first is the insuredType when payType starts
 * with '1', otherwise "-"; the second is prefix, first and last name joined from the name file.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class CheckPayType extends Mrte {
	Mrecord fIn;
	Mrecord fNm;
	
	
	public boolean paramOK(Object param01) {
		return (param01 instanceof String);
	}
	
	public Object result(Object param01) throws Exception {
		String ref = (String) param01;
		String[] ok = new String[2];
		fIn = Masic.opens("clinic_insured@cunderwrite");
		fNm = Masic.opens("clinic_insuredname@cunderwrite");
		
		if (fIn.equal(ref) && fIn.get("payType").charAt(0) == '1')
			ok[0] = fIn.get("insuredType");
		else
			ok[0] = "-";
		// ok[1] stays null when the name file has no record for ref.
		if(fNm.equal(ref)) {
			ok[1]= fNm.get("preName")+ fNm.get("firstName")+"  "+fNm.get("lastName");
		}
		return ok;
	}
}
