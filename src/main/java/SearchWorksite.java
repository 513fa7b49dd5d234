/*
 * Prints tempPolicyNo:worksiteCode:purchaseType for every nbworksite record, then the value of
 * fileSize() on its own line.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchWorksite {
	SearchWorksite() throws Exception {
		Mrecord nbworksite = CFile.opens("nbworksite@cbranch");
		for (boolean p = nbworksite.first(); p; p = nbworksite.next()) {
			System.out.println(nbworksite.get("tempPolicyNo") + ":" + nbworksite.get("worksiteCode")+ ":" + nbworksite.get("purchaseType"));
		}
		// Printed once, after the loop, so it is the last line of output.
		System.out.println(nbworksite.fileSize());
	}

	public static void main(String[] args) {
		try {
			SearchWorksite s = new SearchWorksite();
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
