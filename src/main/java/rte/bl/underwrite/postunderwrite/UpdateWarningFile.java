/*
 * Stores a consult value on one warning-file entry and returns that entry's old status. execute
 * expects a String[] of warn date, warn number, policy number and consult value. updateWarningFile
 * scans the entries keyed by warn date + warn number until it finds the policy, then updates and
 * stops.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class UpdateWarningFile implements Task {

	public Result execute(Object obj) {
		Result result = null;
		String error = null;

		try {
			String[] s = (String[]) obj;
			error = updateWarningFile(s[0], s[1], s[2], s[3]);
			// Status 1 is returned for an empty string, meaning no entry matched or its oldStatus
			// was empty; 0 is returned otherwise, and -1 on any exception.
			if (error.length() == 0) {
				result = new Result(error, 1);
			} else {
				result = new Result(error, 0);
			}
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	public String updateWarningFile(String warnDate, String warnNo,
			String polNo, String consult) throws Exception {
		String oldStatus = "";
		Mrecord wrnPolicy;
		wrnPolicy = CFile.opens("warnpolicy@unwhbo");
		if (wrnPolicy != null && wrnPolicy.lastError() == 0) {
			boolean result = wrnPolicy.equal(warnDate + warnNo);
			if (result) {
				do {
					if (M.cmps(wrnPolicy.get("policyNo"), polNo) == 0) {
						wrnPolicy.set("consult", consult);
						if (!wrnPolicy.update())
							throw new Exception(
									"Update Fail Filename warnpolicy Error No. : "
											+ wrnPolicy.lastError());
						oldStatus = wrnPolicy.get("oldStatus");
						break;
					}
				} while (wrnPolicy.next()
						&& M.cmps(wrnPolicy.get("warnDate"), warnDate) == 0
						&& M.cmps(wrnPolicy.get("warnNo"), warnNo) == 0);
			}
		} else
			throw new Exception("Open Fail Warnpolicy");
		wrnPolicy.close();
		return oldStatus;
	}
}
