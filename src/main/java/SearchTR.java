/*
 * Scans the whole daily file for the month yymm and prints branch:policyNo for each record whose
 * trimmed planCode equals the planCode argument.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchTR {
	SearchTR(String yymm, String planCode) throws Exception {
		Mrecord daily = CFile.opens("daily" + yymm + "@cunderwrite");
		for (boolean p = daily.first(); p; p = daily.next()) {
			if (daily.get("planCode").trim().equals(planCode)) {
				System.out.println(daily.get("branch") + ":" + daily.get("policyNo"));
			}
		}
	}

	public static void main(String[] args) {
		try {
			SearchTR s = new SearchTR(args[0], args[1]);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
