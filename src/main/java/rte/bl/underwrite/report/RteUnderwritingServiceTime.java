/*
 * Sums underwriting service time for each employee and medical flag in one section into a
 * temporary file, then hands it to RteRpt. makeReport runs startSearch, which builds the temp file
 * and calls getPerformance twice over the monthly performance files: first the requested month
 * under marker "C", then January through that month under "A". Each source row adds its count,
 * outlineCount and totalTime to the matching temp row, which is created when absent. A section
 * whose first character is '0' reads whole files instead of one section's rows.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

// เวลาที่ใช้ในการบันทึกเคสประกัน
public class RteUnderwritingServiceTime  implements  UnwRpt{
	Mrecord emp, fturn;
	TempMasicFile tmp;
	/**
	 * If nothing was summed, status 2 is recorded and the copy is skipped. Otherwise the rows are
	 * copied for uw and status 1 follows.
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
		String field[] = {"month", "empID", "empName", "class", "position", 
				"medical", "count", "outlineCount", "totalTime" };
		// Nine widths, one for each field in order; the three sums are held to 5, 5 and 6
		// characters.
		int size[] = {1, 7, 90, 1, 2, 1, 5, 5, 6};
		tmp = new TempMasicFile( "rptcunw", field, size);
		System.out.println("build temp file -------");
		// Rows are unique per marker, employee and medical, so inform is not split out in this
		// report.
		tmp.keyField(false, true, new String[]{"month","empID","medical"});
		tmp.buildTemp();
		System.out.println("start search to temp");
		getPerformance(1, yyyymm, yyyymm, uw);
		getPerformance(2, yyyymm.substring( 0, 4) + "01", yyyymm, uw);
	}

	void getPerformance( int s, String tt, String yyyymm, String uw)throws Exception{
		String key = "";
		emp = CFile.opens("employee@cunderwrite");
		System.out.println("start=" + tt + "    yyyymm=" + yyyymm);
		// Steps from yyyymm back to tt one month at a time. For example, tt yyyy01 with yyyymm
		// yyyy03 reads 03, then 02, then 01.
		for( ; M.cmps(tt,yyyymm)<=0;yyyymm = DateInfo.previousMonth( yyyymm)){
			System.out.println("yyyymm="+yyyymm);
			fturn = CFile.opens("mispre_performance"+yyyymm+"@cunderwrite");
			boolean b ;
			// Only the first character of the section is checked. A section not starting with '0'
			// begins at its own key with great.
			if(uw.charAt(0)=='0')
				b = fturn.first();
			else
				b = fturn.great(uw);
			String h = s == 1 ?"C":"A";
			System.out.println(h);
			while (b) {
				if(uw.charAt(0) !='0')
				// Reading stops at the first record of another section; a '0' section reads
				// every record of the month.
				if( M.cmps( fturn.get("whichUnderwrt"), uw) !=0){
					break;
				}
				// When the key is new, the record is cleared with '0' and its key fields are set,
				// so addnum sums from zero.
				boolean a = tmp.equal( key = h + fturn.get("employeeID") + fturn.get("medical"));
				if( !a ){
					tmp.set('0');
					tmp.set( "month", h);
					tmp.set( "empID", fturn.get("employeeID"));
					tmp.set( "medical", fturn.get("medical"));
				}
				// Name, class and position are filled only when the employee ID is found in the
				// employee file.
				if( emp.equal( fturn.get("employeeID"))){
					tmp.set( "class", emp.get("class"));
					tmp.set( "empName", emp.get("preName") + emp.get("firstName") + " "+ emp.get("lastName"));
					tmp.set( "position", emp.get("position"));

				}
				System.out.println( "key = "+h+ fturn.get("employeeID")+fturn.get("medical")+"   "+fturn.get("count"));
				tmp.set( "count", M.addnum( tmp.get( "count"), fturn.get("count")));
				tmp.set( "outlineCount", M.addnum( tmp.get( "outlineCount"), fturn.get("outlineCount")));
				tmp.set( "totalTime", M.addnum( tmp.get( "totalTime"), fturn.get("totalTime")));

				// The earlier lookup decides between inserting a new row and updating the existing
				// totals.
				if( !a ) tmp.insert();
				else     tmp.update();
				b = fturn.next(); 
			}
		}
	}
}
