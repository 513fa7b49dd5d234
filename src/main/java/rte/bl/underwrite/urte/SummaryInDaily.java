/*
 * For each application in a given list that also appears in the month's daily file, builds a row
 * of flags from the hrid, hdpd and imp files and from daily's own fields, then checks their total
 * against an expected count. execute unpacks an Object[] holding the application Vector and the
 * policy date, and calls summaryInDaily. It wraps the outcome in a Result: status 0 with the rows,
 * the exception's own status for UnwException, or -1 for any other failure. Every row is also
 * printed.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

/**
 * Summarizes the daily applications and also writes the result to the console.
 */
public class SummaryInDaily implements Task {
	public Result execute(Object obj) {
		System.out.println("** SummaryInDaily **");
		Object args = null;
		Result rs = null;	
		
		try {
			Object[] objAry = (Object[]) obj;
			args = summaryInDaily((Vector) objAry[0], (String) objAry[1]);
			rs = new Result(args, 0);
		} catch (UnwException ue) {
			System.out.println("U SummaryInDaily : ue = " + ue.getMessage());
			rs = new Result(ue.getMessage(), ue.getStatus());
		} catch (Exception ex) {
			System.out.println("X SummaryInDaily  : ex = " + ex.getMessage());
			rs = new Result(ex.getMessage(), -1);
		}
		System.out.println("== SummaryInDaily --> " + rs.status() + " ==");
		return rs;
	}
	
	/**
	 * Each input element is a String[] holding a key and an expected total. The output row has the
	 * key, six flag slots set to 0 or 2, their sum in slot 7, and 1 in slot 8 when the sum equals
	 * the expected total. Applications not found in daily produce no row.
	 */
	Vector summaryInDaily(Vector fromUnwApp, String policyDate) throws Exception {
		Vector vDetail = new Vector();
		
		String polDateDD = policyDate.substring(6, 8);
		// policyDate is split by position; its first six characters pick the daily file.
		String yearMonth = policyDate.substring(0, 6);
		Mrecord daily = Masic.opens("daily" + yearMonth + "@cunderwrite");
		daily.start(1);
		int dailyCnt = 0;
		
		int j = 0;
		System.out.println("fromUnwApp = " + fromUnwApp.size());
		// Scan from application list
		for (int i = 0; i < fromUnwApp.size(); i++) {
			String[] appInfo = (String[]) fromUnwApp.elementAt(i);
			if (daily.equal(appInfo[0])) {
				String[] outDetail = { appInfo[0], "0", "0", "0", "0", "0", "0", "0", "0" };
				outDetail[1] = "2";
				dailyCnt++;
				Mrecord hrid = Masic.opens("hrid" + daily.get("yymm") + "@cunderwrite");
				Mrecord hdpd = Masic.opens("hdpd" + daily.get("yymm") + "@cunderwrite");
				Mrecord imp = Masic.opens("imp" + daily.get("yymm") + "@cunderwrite");
				
				boolean retVal = false;
				boolean typeOfSG = false;
				// Visits hrid rows after the application key for as long as they keep the same
				// application number; a row with status T sets slot 6 and marks the case, so the
				// later extra-premium and imp checks are skipped.
				for (retVal = hrid.great(daily.get("applicationNo")); 
					retVal && M.cmps(daily.get("applicationNo"), hrid.get("applicationNo")) == 0;
					retVal = hrid.next()) {
						// Check exist in hrid
						if (M.match(2, hrid.get("riderType"), 0, M.stou("\u00a4\u00ba"), 0)
							&& hrid.get("status").charAt(0) != 'T') {
									outDetail[2] = "2";
						}
										
						if (M.match(2, hrid.get("riderType"), 0, M.stou("\u00ca\u00c3"), 0) 
							&& hrid.get("status").charAt(0) != 'T') {
							// Check exist in hdpd
							if (hdpd.great(hrid.get("applicationNo")) 
								&& M.cmps(hdpd.get("applicationNo"), hrid.get("applicationNo")) == 0) {
									outDetail[3] = "2";
							}
						}
						if (hrid.get("status").charAt(0) == 'T') {
							typeOfSG = true;
							outDetail[6] = "2";
						}						
					}
				
				// Slot 6 is also set when extraPremium is exactly the single character Y.
				if (!typeOfSG 
					&& daily.get("extraPremium").length() == 1 	
					&& daily.get("extraPremium").charAt(0) == 'Y') {
						outDetail[6] = "2";
						typeOfSG = true;
				}
				if (!typeOfSG) {
					// Check exist in imp
					if (imp.great(daily.get("policyNo"))
						&& M.cmps(daily.get("policyNo"), imp.get("applicationNo").trim()) == 0) {
							outDetail[6] = "2";
					}
				}
				// Medical cases M or B set slot 4 for ages 15 and up, and slot 5 below that.
				if (daily.get("medical").charAt(0) == 'M' 
					|| daily.get("medical").charAt(0) == 'B') {
						if (M.ctoi(daily.get("age")) >= 15) outDetail[4] = "2";
						else outDetail[5] = "2";
				}
				// Sums slots 1 to 6 into slot 7. With slot 1 always 2, a matching rider in slot 2
				// and an adult medical case in slot 4, slot 7 becomes 6, and slot 8 is set to 1 if
				// the expected count is 6.
				for (int m = 1; m < outDetail.length - 2; m++) {
					outDetail[7] = M.addnum(outDetail[m], outDetail[7]);
				}
				System.out.println("cnt[7] = " + appInfo[0] + " " + outDetail[7] + " " + appInfo[1]);
				if (M.ctoi(outDetail[7]) == M.ctoi(appInfo[1]))
					outDetail[8] = "1";
				vDetail.addElement(outDetail);
			}
		}	// endfor
		
		// Show to screen
		for (int l = 0; l < vDetail.size(); l++) {
			String[] outDetail = (String[]) vDetail.elementAt(l);
			for (int n = 0; n < outDetail.length; n++) {
				System.out.print("i=" + n + " " + outDetail[n]);
				if (n == outDetail.length - 1) System.out.println();
			}
		}
		return vDetail;

	}

}
