/*
 * Prints every unitlink register record as colon-separated fields under one header line.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchULIPRegister {
	SearchULIPRegister() throws Exception {
		Mrecord ulip = CFile.opens("unitlink_register@unitlink");
		// Index 5 is chosen before first(), so first and next walk the file in that key's order.
		ulip.start(5);
		int cnt = 0;
		System.out.println("IllustrationNo:branchCode:ID:yymm:applicationNo");
		for (boolean p = ulip.first(); p; p = ulip.next()) {
			System.out.println(ulip.get("saleIllusCode") + ":" + ulip.get("branchCode") + ":" + ulip.get("idNo") + ":" + ulip.get("yymm") + ":" + ulip.get("applicationNo"));
		}
	}

	public static void main(String[] args) {
		try {
			SearchULIPRegister s = new SearchULIPRegister();
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
