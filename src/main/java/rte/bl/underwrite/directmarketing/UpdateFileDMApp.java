/*
 * Walks the monthly application files from 4501 up to the current month, skipping months with no
 * file, and rewrites each row's agent code.
 */
package rte.bl.underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class UpdateFileDMApp {
	public static void main(String[] args) {
		new UpdateFileDMApp();
	}
	
	UpdateFileDMApp() {
		Mrecord app = null;
		String sdate = "25450101";
		String YYMM = "4501";
		String sysDate = DateInfo.sysDate().substring(2,6);
		int j = 0;
		while (YYMM.compareTo(sysDate) < 0) {
			YYMM = DateInfo.nextMonth(sdate, j).substring(2, 6);
			System.out.println(YYMM);
			if (CFile.isFileExist("dmapplication" + YYMM + "@cunderwrite")) {
			    app = Masic.opens("dmapplication" + YYMM + "@cunderwrite");
			    for (boolean hasRow = app.first(); hasRow; hasRow = app.next()) {
					System.out.println(app.get("applicationNo"));
					// Keeps characters 1 to 6 of the agent code with 00 inserted after the third,
					// for example 0123456 becomes 12300456.
					app.set("agent",
							app.get("agent").substring(1, 4) + "00" + app.get("agent").substring(4,7)
							);
			    	app.update();
				}
			}
			j++;
		}
		
	}

}
