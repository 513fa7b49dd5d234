/*
 * Prints branch:policyNo for each record in the daily file of the given branch whose planCode is
 * blank after trimming, scanning from the first record to the last.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchTE01 {
	SearchTE01(String branch) throws Exception { // dailyxxxx@cunderwrite
		Mrecord fileappln = CFile.opens("daily"+branch+"@cunderwrite");
		boolean found = fileappln.first();
		while (found) {
			if (fileappln.get("planCode").trim().equals("")) {
				System.out.println(fileappln.get("branch")+":"+fileappln.get("policyNo"));
			}
			found = fileappln.next();
		}
	}

	public static void main(String[] args) {
		try {
			SearchTE01 searchte01 = new SearchTE01(args[0]);
		} catch (Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
