/*
 * Service task that changes a carebranch record's name and bank, and rewrites the bank part of its
 * account number to match.
 */
package rte.bl.underwrite.arthorn;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class UpdateBranch implements Task {

	public Result execute(Object param) {
		Result rs = null;

		try {
			// The parameter must be a String array of branch, branchName and bankCode. A missing
			// branch changes nothing and still returns code 0.
			String[] str = (String[])param;
			updateBranch(str[0],str[1],str[2]);
			rs = new Result(null,0);
		}
		catch (ClassCastException e) {
			rs = new Result(e.getMessage(),-2);
		}
		catch (Exception e) {
			rs = new Result(e.getMessage(),-3);
		}
		return(rs);
	}

	private void updateBranch(String branch, String branchName, String bankCode ) throws Exception {
		Mrecord branchf = CFile.opens("cunderwrite","carebranch");
		if (branchf.equal(branch)) {
			branchf.set("branchName",branchName);
			branchf.set("bankCode",bankCode);
			// The account number keeps its first six characters and everything from index 9
			// onward, and bankCode is put in between. A three-character bankCode keeps the length
			// the same; for example, "123456XYZ7890" with "002" becomes "1234560027890".
			branchf.set("accountNo",branchf.get("accountNo").substring(0,6)+bankCode + branchf.get("accountNo").substring(9));
			CFile.update(branchf);
		}
	}
}
