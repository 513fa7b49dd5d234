/*
 * Builds an underwriting turnaround-time report by summing the monthly turnaround files into a
 * temporary file keyed by marker, employee, inform and medical. makeReport calls startSearch,
 * which creates the temp file and runs getPerformance first for the requested month under "C",
 * then for January through that month under "A". Each pass reads one file per month, adds count,
 * outlineCount and totalTime to the matching row, and copies employee details when the ID is
 * found. A section beginning with '0' reads every row of each month; any other section reads only
 * its own rows.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteUnderwritingTurnAroundTime  implements UnwRpt{
	Mrecord emp, fturn;
	TempMasicFile tmp;
	
	/**
	 * pro and uw only label the copy and the status, and the section drives the search. Status 2
	 * means the temp file stayed empty; status 1 follows a completed recToTemp.
	 */
	public void makeReport(String param[])throws Exception{
		String pro = param[0], 
		uw  = param[1],
		yyyymm = param[2],
		section = param[3];
		startSearch(yyyymm, section);
		if( tmp.fileSize() == 0){
			RteRpt.insertReportStatus( pro, uw, 2);	
			return;
		}
		System.out.println("size = "+tmp.fileSize());
		RteRpt.recToTemp( tmp, uw);		
		System.out.println("write record ---------complete------------");
		RteRpt.insertReportStatus( pro, uw, 1);	
		System.out.println("write status report =====complete=====");
	}
	private void startSearch( String yyyymm, String uw)throws Exception{
		System.out.println("yyyymm="+yyyymm+"   section="+uw);
		String field[] = { "month", "empID", "empName", "class",
				"position", "inform", "medical", "count", "outlineCount",
				"totalTime" };
		// Widths follow the field order, limiting count and outlineCount to 5 characters and
		// totalTime to 6.
		int size[] = { 1, 7, 90, 1, 2, 1, 1, 5, 5, 6 };
		tmp = new TempMasicFile( "rptcunw", field, size);
		System.out.println("build temp file -------");
		tmp.keyField(false, true, new String[]{"month","empID","inform","medical"});
		tmp.buildTemp();
		System.out.println("start search to temp");
		getPerformance(1, yyyymm, yyyymm, uw);
		// For yyyy04 this pass covers yyyy04 down to yyyy01, so each "A" row holds year-to-date
		// totals next to the single-month "C" row.
		getPerformance(2, yyyymm.substring( 0, 4) + "01", yyyymm, uw);
	}

	void getPerformance( int s, String tt, String yyyymm, String uw)throws Exception{
		String key = "";
		emp = CFile.opens("employee@cunderwrite");
		System.out.println("start=" + tt + "    yyyymm=" + yyyymm);
		// The loop moves backwards with previousMonth and ends once the month is earlier than tt.
		for( ; M.cmps(tt,yyyymm)<=0;yyyymm = DateInfo.previousMonth( yyyymm)){
			System.out.println("yyyymm="+yyyymm);
			fturn = CFile.opens("mispre_turnaround"+yyyymm+"@cunderwrite");
			boolean b ;
			// A '0' section starts at the first record; any other section starts from its key
			// through great.
			if(uw.charAt(0)=='0')
				b = fturn.first();
			else
				b = fturn.great(uw);
			String h = s == 1 ?"C":"A";
			System.out.println(h);
			while (b) {
				if(uw.charAt(0) !='0')
				// Only rows whose whichUnderwrt equals the section are summed; the first other row
				// ends that month. A '0' section sums every row of the month.
				if( M.cmps( fturn.get("whichUnderwrt"), uw) !=0){
					break;
				}
				// A hit means the row already holds totals from earlier rows or months; a miss
				// gets a row cleared to '0' with its key fields set.
				boolean a = tmp.equal( key = h + fturn.get("employeeID") + fturn.get("inform") + fturn.get("medical"));
				if( !a ){
					tmp.set('0');
					tmp.set( "month", h);
					tmp.set( "empID", fturn.get("employeeID"));
					tmp.set( "inform", fturn.get("inform"));
					tmp.set( "medical", fturn.get("medical"));
				}
				// Employee details are overwritten on every matching row, so the last lookup wins.
				if( emp.equal( fturn.get("employeeID"))){
					tmp.set( "class", emp.get("class"));
					tmp.set( "empName", emp.get("preName") + emp.get("firstName") + " "+ emp.get("lastName"));
					tmp.set( "position", emp.get("position"));

				}
				System.out.println( "key = "+h+ fturn.get("employeeID")+fturn.get("inform")+fturn.get("medical")+"   "+tmp.get( "count")+"  "+ fturn.get("count"));
				System.out.println( M.addnum( tmp.get( "count"), fturn.get("count")));

				tmp.set( "count", M.addnum( tmp.get( "count"), fturn.get("count")));
				tmp.set( "outlineCount", M.addnum( tmp.get( "outlineCount"), fturn.get("outlineCount")));
				tmp.set( "totalTime", M.addnum( tmp.get( "totalTime"), fturn.get("totalTime")));

				// New keys are inserted and existing ones updated, which leaves one row per key.
				if( !a ) tmp.insert();
				else     tmp.update();
				b = fturn.next(); 
			}
		}
	}
}
