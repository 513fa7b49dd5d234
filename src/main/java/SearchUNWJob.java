/*
 * Prints referenceNo:processNo for unwjobprocess records from the key start onward, keeping only
 * process numbers 52 and 35.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchUNWJob {
	SearchUNWJob(String start) throws Exception {
		Mrecord unwjob = CFile.opens("unwjobprocess@cunderwrite");
		// The loop has no upper key bound and reads to the end of the file.
		for (boolean p = unwjob.great(start); p; p = unwjob.next()) {
			if (unwjob.get("processNo").equals("52") || unwjob.get("processNo").equals("35")) {
				System.out.println(unwjob.get("referenceNo") + ":" + unwjob.get("processNo"));
			}
		}
	}

	public static void main(String[] args) {
		try {
			SearchUNWJob s = new SearchUNWJob(args[0]);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
