/*
 * Builds an underwriting performance report for one section by summing the monthly turnaround
 * files into a temporary file. makeReport calls startSearch, which creates and keys the temp file
 * and then runs getPerformance twice: first for the requested month alone under the row marker
 * "C", then for every month from January of that year up to the requested month under "A". Each
 * pass adds count, outlineCount and totalTime for each employee, inform and medical combination,
 * and fills in names from the employee file. The filled temp file is then copied out through
 * RteRpt and a status is recorded.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteUnderwritingPerformance  implements  UnwRpt{
	Mrecord emp, fturn;
	TempMasicFile tmp;
	/**
	 * param holds pro, uw, the yyyymm month and the section. The search runs on the section, while
	 * pro and uw only label the copy and the status. An empty temp file records status 2 and skips
	 * the copy; otherwise status 1 is written after recToTemp.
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
		// Widths follow the field order, so the three sums are held to 5, 5 and 6 characters.
		int size[] = { 1, 7, 90, 1, 2, 1, 1, 5, 5, 6 };
		tmp = new TempMasicFile( "rptcunw", field, size);
		System.out.println("build temp file -------");

		tmp.keyField(false, true, new String[]{ "month","empID","inform","medical"});

		tmp.buildTemp();
		System.out.println("start search to temp");
		getPerformance(1, yyyymm, yyyymm, uw);
		// For month yyyy05 this second pass starts at yyyy01, so it adds months 05, 04, 03, 02 and
		// 01 under the "A" marker.
		getPerformance(2, yyyymm.substring( 0, 4) + "01", yyyymm, uw);
	}

	void getPerformance( int s, String tt, String yyyymm, String uw)throws Exception{
		String key = "";
		emp = CFile.opens("employee@cunderwrite");
		System.out.println("start=" + tt + "    yyyymm=" + yyyymm);
		// Walks backwards from yyyymm by previousMonth until it passes tt. With s equal to 1, tt
		// is yyyymm, so only one month is read.
		for( ; M.cmps(tt,yyyymm)<=0;yyyymm = DateInfo.previousMonth( yyyymm)){
			System.out.println("yyyymm="+yyyymm);
			fturn = CFile.opens("mispre_turnaround"+yyyymm+"@cunderwrite");
			// Reading starts from the section key and stops at the first row whose whichUnderwrt
			// differs from uw.
			boolean b = fturn.great(uw);
			String h = s == 1 ?"C":"A";
			System.out.println(h);
			while (b && M.cmps( fturn.get("whichUnderwrt"), uw) ==0) {
				// The key order matches keyField: marker, employee, inform, medical. A miss means
				// a new row, which is cleared to '0' so that addnum starts from zero.
				boolean a = tmp.equal( key = h + fturn.get("employeeID") + fturn.get("inform") + fturn.get("medical"));
				if( !a ){
					tmp.set('0');
					tmp.set( "month", h);
					tmp.set( "empID", fturn.get("employeeID"));
					tmp.set( "inform", fturn.get("inform"));
					tmp.set( "medical", fturn.get("medical"));
				}
				// Employee details are rewritten on every row, so an ID missing from the employee
				// file keeps the cleared values.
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

				// The lookup result decides between insert and update, so each key gets one row
				// holding its running totals.
				if( !a )tmp.insert();
				else    tmp.update();
				b = fturn.next(); 
			}
		}
	}
}
