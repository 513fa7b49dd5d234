/*
 * Scans the appln file for the month given as the argument and writes applicationNo:agent lines,
 * ending in CR LF, to branchAppln_<yymm>.txt. Only branch 804 applications whose trimmed agent
 * code is longer than three characters and starts with 022 are written.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchBranchCodeAgent {

	FileOutputStream fout = null;

	public SearchBranchCodeAgent(String yymm) throws Exception {
		int x = 0;
		fout = new FileOutputStream("branchAppln_" + yymm + ".txt");

		Mrecord appln = CFile.opens("appln" + yymm + "@cunderwrite");
		boolean achk = appln.first();
		while (achk) {
			if (appln.get("branch").equals("804")) {
					if (appln.get("agent").trim().length() > 3 && appln.get("agent").substring(0, 3).equals("022")) {
					String str = appln.get("applicationNo") + ":" + appln.get("agent");
					fout.write(M.utos(str));
					fout.write((byte) '\r');
					fout.write((byte) '\n');
				}
			}
			achk = appln.next();
		}
	}

    public static void main(String[] args) {

		try {
			// args[0] is the yymm; if the argument is missing, the call throws and only the error
			// message is printed.
			SearchBranchCodeAgent o = new SearchBranchCodeAgent(args[0]);
	  	} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
    }
}
