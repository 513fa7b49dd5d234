/*
 * Returns the region code recorded for a policy number in its daily file. The policy is first
 * found in mstpolicy's firstissue file, and the first six characters of its policyDate name the
 * cunderwrite daily file to search. An empty string is returned when either lookup fails.
 */
package rte.bl.underwrite.urte;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetDailyByPolicyNo extends Mrte {

	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	public Object result(Object o) throws Exception {
		String pNo = (String)o;

		Mrecord first = CFile.opens("mstpolicy", "firstissue");
		Mrecord sgtb = CFile.opens("cunderwrite", "portbook");
		
		if (first.equal(pNo)){
			// The daily file name is "daily" plus the first six characters of policyDate, so each
			// distinct prefix has its own file.
			Mrecord dailyRec = Masic.opens("daily" + first.get("policyDate").substring(0,6) + "@cunderwrite");
			dailyRec.start(1);
			if(dailyRec.equal(pNo)){
				System.out.println("Region - "+dailyRec.get("regionCode"));
				return dailyRec.get("regionCode");
			}
		}
		
		System.out.println("NOt foune");
		// Reached when the policy is missing from firstissue or from its daily file; callers get
		// "" and not an exception.
		return "";
	}

	public static void main(String[] arg){
		try {
			new GetDailyByPolicyNo().result(arg[0]);
		} catch (Exception e) {
			System.out.println("Er - "+ e.getMessage());
		}
	}
}
