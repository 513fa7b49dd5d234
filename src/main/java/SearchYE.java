/*
 * Counts records in the daily file for yymm whose policyType begins with the letter O and prints
 * the total.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchYE {
	SearchYE(String yymm, String rpno) throws Exception {
		Mrecord daily = CFile.opens("daily" + yymm + "@cunderwrite");
		boolean p = daily.first();
			int cnt =0;

		for (; p; p = daily.next()) {
			// An empty policyType makes charAt(0) throw, which main catches and prints as an
			// error.
			if(daily.get("policyType").charAt(0)=='O' ){	
				cnt++;
			}
		}
		System.out.println("count = "+cnt);

	}

	public static void main(String[] args) {
		try {
			SearchYE s = new SearchYE(args[0], args[1]);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
