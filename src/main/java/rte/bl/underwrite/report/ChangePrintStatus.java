/*
 * Prints the letter numbers in the letter pool for one year from a start number up to an end
 * number, optionally limited to one letter type. The constructor does the whole scan: it positions
 * at the year plus start key and steps forward until the year changes or the number passes end.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class ChangePrintStatus {

	public ChangePrintStatus(String yyyy, String start, String end, String lt)
			throws Exception {
		Mrecord reCheck = CFile.opens("letterpool@cunderwrite");
		boolean b = reCheck.equalGreat(yyyy + start);
		while (b) {
			String year = reCheck.get("yyyy");
			String no = reCheck.get("letterNo");
			if (!year.equals(yyyy) || M.cmps(no, end) > 0)
				b = false;
			else {
				String lt2 = reCheck.get("letterType");
				// A type argument that starts with '-' matches every letter type.
				if (lt.charAt(0) == '-' || lt2.equals(lt)) {
					System.out.println("letterNo : "+reCheck.get("letterNo") );
				}
			}
			if (b)
				b = reCheck.next();
		}
	}

	public static void main(String[] args) {

		try {
			new ChangePrintStatus(args[0], args[1], args[2], args[3]);
		} catch (Exception e) {
			System.out.println("Error : "+e.getMessage());
		}
	}
}
