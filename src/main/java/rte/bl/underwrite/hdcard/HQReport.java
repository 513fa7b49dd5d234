/*
 * Builds a year-to-date summary per branch from the monthly hdcard_stat tables and returns it as a
 * Vector of record strings. result calls getReport, which fills a temp file keyed by branch.
 * result then walks that file from first to last and converts each record with CFile.toString.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.hdcard.TmpReport;

public class HQReport extends Mrte {

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		String budat = param.toString();
		TempFile temp = getReport(budat);
		
		Vector report = new Vector();
		for (boolean more = temp.first(); more; more = temp.next())
			report.addElement(CFile.toString(temp.tempRecord()));
		return report;
	}
	
	public TempFile getReport(String budat) throws Exception {
		Mrecord brafile = CFile.opens("commontable", "brafile");
		TempFile temp = TmpReport.tempfile();
		
		// budat is read as year then month, so the month value sets how many monthly tables are
		// read, counting back from budat. For example, 200503 gives month 3, so i runs 0 to 2 and
		// reads hdcard_stat200503, hdcard_stat200502 and hdcard_stat200501.
		int month = M.ctoi(budat.substring(4, 6));
		for (int i=0; i < month; ++i) {
			String tablename = DateInfo.nextMonth(budat + "01", -i).substring(0, 6);
			Mrecord report = CFile.opens("cunderwrite", "hdcard_stat" + tablename);
			for (boolean more = report.first(); more; more = report.next()) {
				// A branch gets a zero-filled row the first time it appears, and only if brafile
				// has it. Branches not in brafile never get a row and are skipped by the continue
				// below.
				if (!temp.equal(report.get("branch")) && brafile.equal(report.get("branch"))) {
					temp.newRecord();
					temp.initRecord('0');
					temp.set("branch", report.get("branch"));
					temp.set("branchName", brafile.get("branchName"));
					temp.add();
				}
				
				if (!temp.equal(report.get("branch")))
					continue;
				// The acc columns add up every month read. The plain newcase, fee and free columns
				// hold only the figures of the requested month, where i is 0.
				temp.set("accNewcase", M.addnum(temp.get("accNewcase"), report.get("newcase")));
				temp.set("accFee", M.addnum(temp.get("accFee"), report.get("fee")));
				temp.set("accFree", M.addnum(temp.get("accFree"), report.get("free")));
				
				if (i == 0) {
					temp.set("newcase", report.get("newcase"));
					temp.set("fee", report.get("fee"));
					temp.set("free", report.get("free"));
				}
				
				temp.update();
			}
		}
		
		return temp;
	}
}
