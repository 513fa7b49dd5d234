/*
 * Reads the sick-run record keyed by the given year plus the two-digit year and month taken from
 * the system date. It stores year+month+running in running and writes back M.inc of running. When
 * no record matches, running stays "" and nothing is updated; the file is closed either way.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class GetLabReference {

	String running = "";
	public GetLabReference(String year) throws Exception {
		
		Mrecord fSr = CFile.opens("clinic_sickrun@cunderwrite");
		try {
			String y = DateInfo.sysDate().substring(2, 4);
			String m = DateInfo.sysDate().substring(4, 6);
			System.out.println("sickrun="+year+y+m);
			if (fSr.equal(year+y+m)) {
				running = fSr.get("year") + fSr.get("month") + fSr.get("running");			
				fSr.set("running", M.inc(fSr.get("running")));
				fSr.update();
			}
		} finally {
			fSr.close();
		}
	}
}
