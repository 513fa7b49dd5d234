/*
 * Builds the same mode, sex and age-band summary tables for plan code "DA" only, with the branch
 * as the only filter parameter. execute opens the application and policy master files through
 * Masic and runs getValue to fill imode, isex and iage. It then returns those three arrays in that
 * order inside a Vector. Each table keeps three columns: count, lifeSum and lifePremium.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class SearchTaxMinusDA implements Task {
	Vector info = new Vector();
	Mrecord dmapp;
	Mrecord ordmast;
	String Year = "";
	String branch = "";
		
	/**
	 * params must be a String[] with at least two entries: year and branch. The entries are read
	 * before the try block, so a shorter array throws out of execute.
	 */
	public Result execute(Object params) {
		if (!(params instanceof String[])) {
			return new Result(M.stou("Parameter must be String [] !! "), -1);
		}
		
		String[] p = (String[]) params;

		Year = p[0];

		branch = p[1];

		try {		
			System.out.println(" ### Start SearchTaxMinusDA ###");

			// Characters 2 through 5 of Year form the file name, so Year needs at least six
			// characters. A shorter value throws inside the try and yields a -1 Result.
			dmapp = Masic.opens("dmapplication" + Year.substring(2,6) + "@unwmarkettrans");
			System.out.println(" openfile DMApplication = " + "dmapplication"
					+ Year.substring(2,6) + "@unwmarkettrans");
			ordmast = Masic.opens("ordmast@thailife");
				
			System.out.println(" step ==> 1 ");			
			getValue();
			System.out.println(" step ==> 2 ");
			info.addElement(imode);
			System.out.println(" step ==> 3 ");
			info.addElement(isex);
			System.out.println(" step ==> 4 ");
			info.addElement(iage);
			System.out
					.println("### finished insert Vector info !!!###");
		} catch (Exception ex) {
			// Open or scan failures become a -1 Result, with the exception message appended to the
			// fixed text.
			return new Result(
					M
							.stou("\u00e0\u00a1\u00d4\u00b4\u00a2\u00e9\u00cd\u00bc\u00d4\u00b4\u00be\u00c5\u00d2\u00b4\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00a4\u00e9\u00b9\u00cb\u00d2 : ")
							+ ex.getMessage(), -1);
		}
		
		return new Result(info, 0);
	}

	// columns: count, lifeSum, lifePremium
	int[][] imode = new int[5][3];
	int[][] isex = new int[3][3];
	int[][] iage = new int[14][3];

	int fpay = 0;

	/**
	 * Zeroes the tables, then scans forward from key "90000000" until next() returns false. Only
	 * applications with planCode "DA" whose policy is found in ordmast are considered.
	 */
	private void getValue() throws Exception {
		clearIntArray(imode, 0);
		clearIntArray(isex, 0);
		clearIntArray(iage, 0);

		dmapp.start(1);

		boolean loop = dmapp.equalGreat("90000000");
		while (loop) {
			String status = dmapp.get("status");
			String approve = dmapp.get("approve");

			if (dmapp.get("planCode").equals("DA")
					&& ordmast.equal(dmapp.get("policyNo"))) {
				System.out.println("policyNo = " + dmapp.get("policyNo"));
				// The equal call above has positioned ordmast on the policy, so the branch read
				// here belongs to it. Records with status "C" or approve "R" are skipped.
				if (ordmast.get("branch").equals(branch) && status.compareTo("C")!=0 && approve.compareTo("R")!=0) {

					String premium = dmapp.get("lifePremium");

					// Mode "0" doubles the life premium, e.g. "1200" is tallied scaled by 2. Every
					// other mode keeps it as is.
					if( dmapp.get("mode").compareTo("0")==0 )
						fpay = 2;
					else
						fpay = 1;
						
					premium = M.itoc(M.ctoi(premium) * fpay); 
					
					calMode(dmapp.get("mode"),dmapp.get("lifeSum"),premium);
					
					calSex(dmapp.get("sex"),dmapp.get("lifeSum"),premium);
					
					calAge(dmapp.get("insuredAge"),dmapp.get("lifeSum"),premium);					
				}
			}
			loop = dmapp.next();
		}

	}

	private void calMode(String mode, String sum, String premium)
			throws Exception {
		
		// Modes "0", "1", "2" and "4" map to rows 0 to 3. Any other mode skips this table but is
		// still counted by sex and age.
		if (mode.compareTo("0") == 0) {
			imode[0][0]++;
			imode[0][1] += M.ctoi(sum);
			imode[0][2] += M.ctoi(premium);
		} else if (mode.compareTo("1") == 0) {
			imode[1][0]++;
			imode[1][1] += M.ctoi(sum);
			imode[1][2] += M.ctoi(premium);
		} else if (mode.compareTo("2") == 0) {
			imode[2][0]++;
			imode[2][1] += M.ctoi(sum);
			imode[2][2] += M.ctoi(premium);
		} else if (mode.compareTo("4") == 0) {
			imode[3][0]++;
			imode[3][1] += M.ctoi(sum);
			imode[3][2] += M.ctoi(premium);
		}
	}

	private void calSex(String sex, String sum, String premium)
			throws Exception {
		// Anything not exactly "M" is tallied in row 1.
		if (sex.compareTo("M") == 0) {
			isex[0][0]++;
			isex[0][1] += M.ctoi(sum);
			isex[0][2] += M.ctoi(premium);
		} else {
			isex[1][0]++;
			isex[1][1] += M.ctoi(sum);
			isex[1][2] += M.ctoi(premium);
		}
	}

	private void calAge(String age, String sum, String premium)
			throws Exception {
		// The ranges are string comparisons, so "67" falls in row 10 because "67" lies between
		// "65" and "69" in character order.
		if (age.compareTo("0") >= 0 && age.compareTo("19") <= 0) {
			iage[0][0]++;
			iage[0][1] += M.ctoi(sum);
			iage[0][2] += M.ctoi(premium);
		} else if (age.compareTo("20") >= 0 && age.compareTo("24") <= 0) {
			iage[1][0]++;
			iage[1][1] += M.ctoi(sum);
			iage[1][2] += M.ctoi(premium);
		} else if (age.compareTo("25") >= 0 && age.compareTo("29") <= 0) {
			iage[2][0]++;
			iage[2][1] += M.ctoi(sum);
			iage[2][2] += M.ctoi(premium);
		} else if (age.compareTo("30") >= 0 && age.compareTo("34") <= 0) {
			iage[3][0]++;
			iage[3][1] += M.ctoi(sum);
			iage[3][2] += M.ctoi(premium);
		} else if (age.compareTo("35") >= 0 && age.compareTo("39") <= 0) {
			iage[4][0]++;
			iage[4][1] += M.ctoi(sum);
			iage[4][2] += M.ctoi(premium);
		} else if (age.compareTo("40") >= 0 && age.compareTo("44") <= 0) {
			iage[5][0]++;
			iage[5][1] += M.ctoi(sum);
			iage[5][2] += M.ctoi(premium);
		} else if (age.compareTo("45") >= 0 && age.compareTo("49") <= 0) {
			iage[6][0]++;
			iage[6][1] += M.ctoi(sum);
			iage[6][2] += M.ctoi(premium);
		} else if (age.compareTo("50") >= 0 && age.compareTo("54") <= 0) {
			iage[7][0]++;
			iage[7][1] += M.ctoi(sum);
			iage[7][2] += M.ctoi(premium);
		} else if (age.compareTo("55") >= 0 && age.compareTo("59") <= 0) {
			iage[8][0]++;
			iage[8][1] += M.ctoi(sum);
			iage[8][2] += M.ctoi(premium);
		} else if (age.compareTo("60") >= 0 && age.compareTo("64") <= 0) {
			iage[9][0]++;
			iage[9][1] += M.ctoi(sum);
			iage[9][2] += M.ctoi(premium);
		} else if (age.compareTo("65") >= 0 && age.compareTo("69") <= 0) {
			iage[10][0]++;
			iage[10][1] += M.ctoi(sum);
			iage[10][2] += M.ctoi(premium);
		} else if (age.compareTo("70") >= 0 && age.compareTo("74") <= 0) {
			iage[11][0]++;
			iage[11][1] += M.ctoi(sum);
			iage[11][2] += M.ctoi(premium);
		} else if (age.compareTo("75") >= 0) {
			iage[12][0]++;
			iage[12][1] += M.ctoi(sum);
			iage[12][2] += M.ctoi(premium);
		}
	}
	
	/**
	 * Fills every cell with def, taking the column count from row 0. The array must be non-empty
	 * and rectangular.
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
}
