/*
 * Walks region_informbook in key order, starting from region P01 and year 2552, and prints each
 * book whose netFlag is Y; the file is opened through CFile and closed in finally.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class TestSearchUnwBook {
	public static void main(String[] args) {
		new TestSearchUnwBook();
	}
	
	TestSearchUnwBook() {
		Mrecord informBook = null;
		try {
			informBook = CFile.opens("region_informbook@cunderwrite");
			String regionCode = "P01";
			String year = "2552";
			String bookNo = "";
			boolean retVal = informBook.equalGreat(regionCode + year + "000000");
			while (retVal) {
				// When the region or year changes, the tracked key is reset to that region and
				// year with book number 000000, so the next great call lands on the first book of
				// the new group instead of printing this row now.
				if (!M.match(3, regionCode, 0, informBook.get("regionCode"), 0)) {
					regionCode = informBook.get("regionCode");
					year = informBook.get("yyyy");
					bookNo = "000000";
				} else if (!M.match(4, year, 0, informBook.get("yyyy"), 0)) {
					year = informBook.get("yyyy");
					bookNo = "000000";
				} else {
					bookNo = informBook.get("bookNo");

					if (informBook.get("netFlag").charAt(0) == 'Y') {
		System.out.println(">>>> " + informBook.get("regionCode") + " to bra" + informBook.get("branch") + "  year : " + 
		informBook.get("yyyy") + "  bookNo : " + informBook.get("bookNo") + " sendDate : " + informBook.get("sendDate") + 
		"  receiveDate : " + informBook.get("receiveDate"));
					}
				}
				retVal = informBook.great(regionCode + year + bookNo);
			}
			
		} catch (Exception ex) {
			System.out.println("ERROR : " + ex.getMessage());
		} finally {
			try {
				informBook.close();
			} catch (Exception ex) {}
		}		
		
	}
	
}
