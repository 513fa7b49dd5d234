/*
 * Copies every record of the alter file chosen by param[2] into a temporary rptcunw file, sorted
 * on company, account, reType, cession, sequence and policy number. It then passes that file to
 * RteRpt.recToTemp under the report period and records status 1 for the report code and period.
 */
package rte.bl.underwrite.reinsurance;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteReportAA implements UnwRpt {
	static final long serialVersionUID = 25550720001L;
	Mrecord alt;
	TempMasicFile temp;
	
	public RteReportAA() {
		super();
	}

	public void makeReport(String[] param) throws Exception {
		alt = CFile.opens("alter"+param[2]+"@cunderwrite");
		
		String reportCode    = param[0];
		String reportPeriod  = param[1];
		
		startSearch(param[2]);
		
		// An empty result marks status 2 and ends the run.
		if (temp.fileSize()==0) {
			RteRpt.insertReportStatus(reportCode,reportPeriod,2);
			return;
		} 
		
		RteRpt.recToTemp(temp,reportPeriod);

		RteRpt.insertReportStatus(reportCode,reportPeriod,1);
	}
	
	private void startSearch(String param) throws Exception {
		boolean found;
		
		// The temp file reuses alt's layout, so alt must be opened before this runs, as makeReport
		// does.
		temp = new TempMasicFile("rptcunw",alt.layout());
		temp.keyField(
			false,
			false,
			new String[] {
				"companyCode",
				"accountCode",
				"reType",
				"cession",
				"sequence",
				"policyNo"} );
		temp.buildTemp();
		
		found = alt.first();
		while (found) {
			temp.insert(alt.copy());
			found = alt.next();
		}
	}
}
