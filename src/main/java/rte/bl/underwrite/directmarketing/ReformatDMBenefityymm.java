/*
 * Rebuilds the beneficiary file for each month by copying every record of that month's
 * xdmbeneficiary file into a newly built dmbeneficiary file. Months run from 4511 up to and
 * including the month taken from the system date. Eight fields are copied as they are, and four
 * get fixed values: insuredAge "00", birthDate eight zeros, and idNo and reserve blank. Unlike
 * Reformat2011, a month that throws does not stop the run.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class ReformatDMBenefityymm {

	ReformatDMBenefityymm() {

		Mrecord newRec = null, old = null;

		String yymm = "4511";
		String fileName = "dmbeneficiary" + yymm + "@cunderwrite";

		while (true) {
			System.out.println("yymm=" + yymm);
			try {
				fileName = "dmbeneficiary" + yymm + "@cunderwrite";
				CFile.build(fileName);
				newRec = CFile.opens(fileName);

				// The build has already run by this point, so a month whose old file fails to open
				// still leaves its new file built.
				old = CFile.opens("xdmbeneficiary" + yymm + "@cunderwrite");

				for (boolean st = old.first(); st; st = old.next()) {
					
					 System.out.println( yymm+":---" +
					 old.get("applicationNo") + " " + old.get("sequence"));
					 
					 
					newRec.set("applicationNo",old.get("applicationNo")); 
					newRec.set("sequence",old.get("sequence")); 
					newRec.set("preName",old.get("preName")); 
					newRec.set("firstName",old.get("firstName"));
					newRec.set("lastName",old.get("lastName")); 
					newRec.set("personFlag",old.get("personFlag")); 
					newRec.set("relationshipCode",old.get("relationshipCode")); 
					newRec.set("percentShare",old.get("percentShare")); 
					newRec.set("insuredAge","00");
					newRec.set("birthDate","00000000");
					newRec.set("idNo",""); 
					newRec.set("reserve","");	

					// A failed insert is logged, and the copy carries on with the next record.
					if (!newRec.insert()) {
						System.out.println("Market:-- insert Fail" + fileName);
					} 
				}
				newRec.close();
				old.close();
			} catch (Exception e) {
				System.out.println("Market:-- " + e.getMessage());
			}

			// A month that failed is logged above and passed over like the others.
			yymm = M.inc(yymm);

			// Month 13 rolls over to month 01 of the stepped year: e.g. 4513 becomes M.inc("45") +
			// "01".
			if (M.cmps(yymm.substring(2), "13") == 0)
				yymm = M.inc(yymm.substring(0, 2)) + "01";
			// Characters 2 to 5 of the system date are compared with yymm. The loop ends only once
			// yymm is greater than that value, so the current month is still processed.
			if (M.cmps(yymm, DateInfo.sysDate().substring(2, 6)) > 0)
				break;
		}
	}

	public static void main(String[] args) {
		new ReformatDMBenefityymm();
	}
}
