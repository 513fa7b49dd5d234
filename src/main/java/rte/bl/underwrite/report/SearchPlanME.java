package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchPlanME {
	/**
	 * Counts ME and MF plans among type 'I' rows in the daily files from the given month back to
	 * month 1 of the same year.
	 */
	public SearchPlanME(String yyyy,String mm) throws Exception {
		boolean w_daily;
		int line=0;
		
		int loop = M.ctoi(mm);
		for (int i=0;i < loop; ++i) {
			System.out.println("yyyymm : "+yyyy+mm);						
			Mrecord daily= CFile.opens("daily"+yyyy+mm+"@cunderwrite");
			daily.start(4);
			w_daily = daily.great("I");
			while (w_daily && daily.get("policyType").charAt(0) == 'I') {
				if (daily.get("planCode").trim().equals("ME") || daily.get("planCode").trim().equals("MF")) ++line;
				w_daily = daily.next();
			}
			// Steps back one month per pass; the final print shows mm after the last decrement.
			mm = M.dec(mm);
		}
		System.out.println(yyyy+mm+"   plan ME && MF : "+line);
	}

	
	public static void main(String[] arg) {
		try {
			new SearchPlanME(arg[0],arg[1]);
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}	
}
