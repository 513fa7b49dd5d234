/*
 * Counts ordmast records whose planCode, after trimming, is exactly YB, reading the whole file
 * once and printing the total.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchYB {
	SearchYB() throws Exception {
		Mrecord org = CFile.opens("ordmast@mstpolicy");
		boolean p = org.first();
			int cnt =0;

		for (; p; p = org.next()) {
			if(org.get("planCode").trim().equals("YB") ){
				cnt++;	
			}
		}
		System.out.println("count : " +cnt);

	}

	public static void main(String[] args) {
		try {
			SearchYB s = new SearchYB();
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
