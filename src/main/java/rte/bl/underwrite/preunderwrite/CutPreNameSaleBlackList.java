/*
 * A batch run from main walks every salesblacklist record, strips fixed leading prefixes from
 * saleFirstName and writes each record back, changed or not.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class CutPreNameSaleBlackList {

	CutPreNameSaleBlackList() throws Exception {

		readText();

	}

	public void readText() throws Exception {

		Mrecord fBack = CFile.opens("salesblacklist@cunderwrite");

		boolean b = fBack.first();
		while (b) {

			String fName = fBack.get("saleFirstName");

			// Three-character prefixes are checked first, then four, then six, each behind a
			// length guard that keeps substring in range, so one pass can remove more than one
			// prefix.
			if (fName.length() > 2) {

				if (fName.substring(0, 3).equals(M.stou("¹ÒÂ"))) {
					fName = fName.substring(3);
				} else if (fName.substring(0, 3).equals(M.stou("¹Ò§")) && !fName.startsWith(M.stou("¹Ò§ÊÒÇ"))) {
					fName = fName.substring(3);
				} else if (fName.substring(0, 3).equals(M.stou("¹Ê."))) {
					fName = fName.substring(3);
				} else if (fName.substring(0, 3).equals(M.stou("\u00a4\u00d8\u00b3"))) {
					fName = fName.substring(3);
				}

			}

			if (fName.length() > 3) {

				if (fName.substring(0, 4).equals(M.stou("¹.Ê."))) {
					fName = fName.substring(4);
				} else if (fName.substring(0, 4).equals(M.stou("´.µ."))) {
					fName = fName.substring(4);
				}

			}
			
			if (fName.length() > 5 && fName.substring(0, 6).equals(M.stou("¹Ò§ÊÒÇ"))) fName = fName.substring(6);

			fBack.set("saleFirstName", fName);
			fBack.update();

			b = fBack.next();

		}

	}

	public static void main(String args[]) {

		try {

			new CutPreNameSaleBlackList();

		} catch (Exception e) {

			System.out.println(e.getMessage());

		}

	}

}
