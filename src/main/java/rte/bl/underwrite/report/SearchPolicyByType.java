/*
 * Counts, for each of twelve consecutive monthly daily files starting at month "01" of the given
 * year, the records of one policy type whose attachment field is not blank, then prints each
 * month's count and the total.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchPolicyByType {
	FileOutputStream	fout = null;
	
	public SearchPolicyByType(String yyyy, String policyType) throws Exception {
		String key = yyyy + "01";
		int count, cSum = 0;
		Mrecord fu;
		for (int i=0; i < 12; i++) {
			count = 0;
			fu = CFile.opens("daily" + key + "@cunderwrite");
			fu.start(4);
			System.out.print("YYYYMM=" + key);			
			// Index 4 groups records by policy type, so the scan stops at the first record of
			// another type.
			boolean res = fu.great(policyType);
			while (res) {
				if (fu.get("policyType").equals(policyType)) {
					if (fu.get("attachment").trim().length() != 0) {
						count++;
					}
				} else {
					break;
				}
				res = fu.next();
			}
			System.out.println("  : " + count);
			cSum += count;
			key = M.inc(key);
		}
		System.out.println("SUM  : " + cSum);			
	}

	public static void main(String[] args) {
		try {
			new SearchPolicyByType(args[0],args[1]);
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}
}
