/*
 * For each daily policy it finds the insured person through indmast for type I, or through ordmast
 * for types O and P, then through name and person. It prints the policy and referenceID whenever
 * CitizenID.isCorrectID rejects a type-"01" reference. Records with no policy, name or person
 * match are skipped.
 */
import manit.Masic;
import manit.Mrecord;

import utility.support.CitizenID;
import utility.support.DateInfo;

class CheckInvalidID {
	public static void main( String[] args) {
		Mrecord om = Masic.opens("ordmast@mstpolicy");
		Mrecord im = Masic.opens("indmast@mstpolicy");
		Mrecord nm = Masic.opens("name@mstperson");
		Mrecord pm = Masic.opens("person@mstperson");
		String cur = DateInfo.sysDate().substring(0,6);
		Mrecord nba = Masic.opens("daily"+args[0]+"@cunderwrite");
		int i = 0;
		for (boolean b1 = nba.first();b1;b1 = nba.next()) {
			String p1 = "";
			if (nba.get("policyType").charAt(0)=='I') {
				if (im.equal(nba.get("policyNo")) && nm.equal(im.get("nameID")))
					p1 = nm.get("personID");
			}
			else if (nba.get("policyType").charAt(0)=='O' || nba.get("policyType").charAt(0)=='P') {
				if (om.equal(nba.get("policyNo")) && nm.equal(om.get("nameID")))
					p1 = nm.get("personID");
			}
			if (p1.length()>0) {
				if (pm.equal(p1)) {
					// References starting with "COMP" and reference types other than "01" are not
					// checked as citizen IDs.
					if (pm.get("referenceID").substring(0,4).compareTo("COMP")==0) continue;
					if (pm.get("referenceType").compareTo("01")!=0) continue;
					if (!CitizenID.isCorrectID(pm.get("referenceID")))
						System.out.println(nba.get("policyNo")+" "+pm.get("referenceID"));
				}
			}
		}
		System.out.println("count - "+i);
		om.close(); im.close(); nm.close(); pm.close();
	}
}
