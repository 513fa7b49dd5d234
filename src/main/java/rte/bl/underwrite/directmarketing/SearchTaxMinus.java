/*
 * Tallies direct-marketing applications for one plan code and branch into three summary tables: by
 * payment mode, by sex and by insured-age band. execute takes the year, branch and plan code and
 * opens the year's application file and the policy master. It then calls getValue, which scans the
 * applications and feeds each qualifying record to calMode, calSex and calAge. Those three methods
 * add to the shared imode, isex and iage arrays. The arrays are then returned in that order inside
 * a Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchTaxMinus implements Task {
	Vector info = new Vector();
	Mrecord dmapp;
	Mrecord ordmast;
	String Year = "";
	String branch = "";
	String planCode = "";
	
	/**
	 * params must be a String[] holding at least three entries: year, branch and plan code. Any
	 * other type returns code -1 at once. On success the Result carries the info Vector with code
	 * 0.
	 */
	public Result execute(Object params) {
		if (!(params instanceof String[])) {
			return new Result(M
					.stou("Parameter must be String [] !! "), -1);
		}
		
		String[] p = (String[]) params;

		// The parameters are read before the try block. An array shorter than three entries
		// therefore throws out of execute rather than becoming a -1 Result.
		Year = p[0];
		System.out.println(" parameter [0] = " + Year);

		branch = p[1];
		System.out.println(" parameter [1] = " + branch);

		planCode = p[2];
		System.out.println(" parameter [2] = " + planCode);

		try {
			System.out.println(" ### StartSearchTaxMinus ###");

			// The file name drops the first two characters of Year, so a year of "2550" opens
			// "dmapplication50@cunderwrite". A Year shorter than two characters throws here,
			// inside the try, and yields a -1 Result.
			dmapp = CFile.opens("dmapplication" + Year.substring(2)
					+ "@cunderwrite");
			System.out.println(" openfile DMApplication = " + "dmapplication"
					+ Year.substring(2) + "@cunderwrite");
			ordmast = CFile.opens("ordmast@mstpolicy");
		
			System.out.println(" step ==> 1 ");			
			getValue();
			System.out.println(" step ==> 2 ");
			// Callers read the tables by position: element 0 is imode, 1 is isex, 2 is iage.
			info.addElement(imode);
			System.out.println(" step ==> 3 ");
			info.addElement(isex);
			System.out.println(" step ==> 4 ");
			info.addElement(iage);
			System.out
					.println("### finished insert Vector info !!!###");
		} catch (Exception ex) {
			// Any exception from opening the files or scanning is turned into a -1 Result, with
			// the exception message appended to the fixed text.
			return new Result(
					M
							.stou("\u00e0\u00a1\u00d4\u00b4\u00a2\u00e9\u00cd\u00bc\u00d4\u00b4\u00be\u00c5\u00d2\u00b4\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00a4\u00e9\u00b9\u00cb\u00d2 : ")
							+ ex.getMessage(), -1);
		}
		return new Result(info, 0);
	}

	// columns: count, lifeSum, lifePremium, riderPremium
	int[][] imode = new int[5][4];
	int[][] isex = new int[3][4];
	/**
	 * Rows 0 to 12 hold age bands; calAge writes no other row.
	 */
	int[][] iage = new int[14][4];

	/**
	 * Premium multiplier, reset for every accepted record: 2 for mode "0", otherwise 1.
	 */
	int fpay = 0;

	/**
	 * Clears the three tables first, so each run starts from zero. Each accepted record then adds
	 * exactly once to every table it matches.
	 */
	private void getValue() throws Exception {
		clearIntArray(imode, 0);
		clearIntArray(isex, 0);
		clearIntArray(iage, 0);

		dmapp.start(1);

		System.out.println(" palnCode = " + planCode);
		
		// The scan starts at the first record equalGreat finds for key "90000000". It walks
		// forward with next() until next() returns false.
		boolean loop = dmapp.equalGreat("90000000");
		while (loop) {
			String status = dmapp.get("status");
			String approve = dmapp.get("approve");
			
			System.out.println(" --------- ");

			System.out.println(" condition = " + (dmapp.get("planCode").equals(planCode) && ordmast.equal(dmapp.get("policyNo"))));
			
			// Because && short-circuits, the policy master is only looked up for matching plan
			// codes. A successful equal also positions ordmast, so the branch check below reads
			// that policy's record.
			if (dmapp.get("planCode").equals(planCode)
					&& ordmast.equal(dmapp.get("policyNo"))) {
				System.out.println("policyNo = " + dmapp.get("policyNo"));
				// A record is counted only if its policy's branch matches, its status is not "C"
				// and its approve flag is not "R".
				if (ordmast.get("branch").equals(branch) && status.compareTo("C")!=0 && approve.compareTo("R")!=0) {
					
					System.out.println(" *************************** innerLoop **************");
					
					String lifePremium = dmapp.get("lifePremium");
					System.out.println(" lifePremium = " + lifePremium);
					String riderPremium = dmapp.get("riderPremium");
					System.out.println(" riderPremium = " + riderPremium);

					// For mode "0" both premiums are doubled before tallying, e.g. lifePremium
					// "1500" is passed on scaled by 2. lifeSum is never scaled.
					if( dmapp.get("mode").compareTo("0")==0 )
						fpay = 2;
					else
						fpay = 1;
						
					lifePremium = M.itoc(M.ctoi(lifePremium) * fpay); 
					riderPremium = M.itoc(M.ctoi(riderPremium) * fpay);
					
					calMode(dmapp.get("mode"),dmapp.get("lifeSum"),lifePremium,riderPremium);
					
					calSex(dmapp.get("sex"),dmapp.get("lifeSum"),lifePremium,riderPremium);
					
					calAge(dmapp.get("insuredAge"),dmapp.get("lifeSum"),lifePremium,riderPremium);					
				}
			}
			loop = dmapp.next();
		}

	}

	private void calMode(String mode, String sum, String lifePremium, String riderPremium)
			throws Exception {
		System.out.println(" mode = " + mode + "| sum = " + sum +  " | lifepremium = " + lifePremium + " | riderpremium = " + riderPremium);
		
		// A mode other than "0", "1", "2" or "4" adds nothing here. The same record is still
		// counted by calSex and calAge.
		if (mode.compareTo("0") == 0) {
			imode[0][0]++;
			imode[0][1] += M.ctoi(sum);
			imode[0][2] += M.ctoi(lifePremium);
			imode[0][3] += M.ctoi(riderPremium);
		} else if (mode.compareTo("1") == 0) {
			imode[1][0]++;
			imode[1][1] += M.ctoi(sum);
			imode[1][2] += M.ctoi(lifePremium);
			imode[1][3] += M.ctoi(riderPremium);
		} else if (mode.compareTo("2") == 0) {
			imode[2][0]++;
			imode[2][1] += M.ctoi(sum);
			imode[2][2] += M.ctoi(lifePremium);
			imode[2][3] += M.ctoi(riderPremium);
		} else if (mode.compareTo("4") == 0) {
			imode[3][0]++;
			imode[3][1] += M.ctoi(sum);
			imode[3][2] += M.ctoi(lifePremium);
			imode[3][3] += M.ctoi(riderPremium);
		}
	}

	private void calSex(String sex, String sum, String lifePremium, String riderPremium)
			throws Exception {
		// Any sex value other than exactly "M", including an empty one, lands in row 1.
		if (sex.compareTo("M") == 0) {
			isex[0][0]++;
			isex[0][1] += M.ctoi(sum);
			isex[0][2] += M.ctoi(lifePremium);
			isex[0][3] += M.ctoi(riderPremium);
		} else {
			isex[1][0]++;
			isex[1][1] += M.ctoi(sum);
			isex[1][2] += M.ctoi(lifePremium);
			isex[1][3] += M.ctoi(riderPremium);
		}
	}

	private void calAge(String age, String sum, String lifePremium, String riderPremium)
			throws Exception {
		// The bands compare text, not numbers: "42" goes to row 5 because "42" >= "40" and "42" <=
		// "44" by character order.
		if (age.compareTo("0") >= 0 && age.compareTo("19") <= 0) {
			iage[0][0]++;
			iage[0][1] += M.ctoi(sum);
			iage[0][2] += M.ctoi(lifePremium);
			iage[0][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("20") >= 0 && age.compareTo("24") <= 0) {
			iage[1][0]++;
			iage[1][1] += M.ctoi(sum);
			iage[1][2] += M.ctoi(lifePremium);
			iage[1][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("25") >= 0 && age.compareTo("29") <= 0) {
			iage[2][0]++;
			iage[2][1] += M.ctoi(sum);
			iage[2][2] += M.ctoi(lifePremium);
			iage[2][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("30") >= 0 && age.compareTo("34") <= 0) {
			iage[3][0]++;
			iage[3][1] += M.ctoi(sum);
			iage[3][2] += M.ctoi(lifePremium);
			iage[3][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("35") >= 0 && age.compareTo("39") <= 0) {
			iage[4][0]++;
			iage[4][1] += M.ctoi(sum);
			iage[4][2] += M.ctoi(lifePremium);
			iage[4][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("40") >= 0 && age.compareTo("44") <= 0) {
			iage[5][0]++;
			iage[5][1] += M.ctoi(sum);
			iage[5][2] += M.ctoi(lifePremium);
			iage[5][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("45") >= 0 && age.compareTo("49") <= 0) {
			iage[6][0]++;
			iage[6][1] += M.ctoi(sum);
			iage[6][2] += M.ctoi(lifePremium);
			iage[6][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("50") >= 0 && age.compareTo("54") <= 0) {
			iage[7][0]++;
			iage[7][1] += M.ctoi(sum);
			iage[7][2] += M.ctoi(lifePremium);
			iage[7][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("55") >= 0 && age.compareTo("59") <= 0) {
			iage[8][0]++;
			iage[8][1] += M.ctoi(sum);
			iage[8][2] += M.ctoi(lifePremium);
			iage[8][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("60") >= 0 && age.compareTo("64") <= 0) {
			iage[9][0]++;
			iage[9][1] += M.ctoi(sum);
			iage[9][2] += M.ctoi(lifePremium);
			iage[9][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("65") >= 0 && age.compareTo("69") <= 0) {
			iage[10][0]++;
			iage[10][1] += M.ctoi(sum);
			iage[10][2] += M.ctoi(lifePremium);
			iage[10][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("70") >= 0 && age.compareTo("74") <= 0) {
			iage[11][0]++;
			iage[11][1] += M.ctoi(sum);
			iage[11][2] += M.ctoi(lifePremium);
			iage[11][3] += M.ctoi(riderPremium);
		} else if (age.compareTo("75") >= 0) {
			iage[12][0]++;
			iage[12][1] += M.ctoi(sum);
			iage[12][2] += M.ctoi(lifePremium);
			iage[12][3] += M.ctoi(riderPremium);
		}
	}
	
	/**
	 * Sets every cell to def. The column count is taken from row 0, so s must be rectangular and
	 * non-empty, and an empty outer array throws.
	 */
	private void clearIntArray(int[][] s, int def) {
		int numr = s.length;
		int numc = s[0].length;
		
		for(int i=0; i<numr; i++) {
			for(int j=0; j<numc; j++) {
				s[i][j] = def;
			}
		}		
	}

	private void clearIntArray(String[][] s, String def) {
		int numr = s.length;
		int numc = s[0].length;
		
		for(int i=0; i<numr; i++) {
			for(int j=0; j<numc; j++) {
				s[i][j] = def;
			}
		}		
	}	
	
}
