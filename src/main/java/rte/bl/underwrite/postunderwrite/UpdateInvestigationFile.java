/*
 * Sets the status field to "N" on one investigation record. As a Task, execute takes a String
 * array, passes its first two strings to updateInvestigationFile, and returns "OK" with 0, or the
 * exception's message with -1.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class UpdateInvestigationFile implements Task {
	public Result execute(Object p) {
		Result r;
		Mrecord r1;

		r1 = null;
		try {
			String[] s;
			s = (String[]) p;
			updateInvestigationFile(s[0], s[1]);
			r = new Result("OK", 0);
		} 
		catch (Exception e) {
			r = new Result(e.getMessage(), -1);
		}
		return r;
	}
	
	public void updateInvestigationFile(String os, String ots) throws Exception {
		Mrecord r;
																	   
		r = CFile.opens("investigation@unwinvestigation");
		// A null handle and a nonzero error code after opening both count as an open failure.
		if (r == null || r.lastError() != 0) {
			throw new Exception("Open Fail Investigation");
		}
		// the key is tried with prefix "S" first, then with prefix "P"
		if (r.equal("S"+os+" "+ots)) {
			r.set("status", "N");
			if (r.update() == false) {
				throw new Exception("Update Fail Filename investigation Error No. : " + r.lastError());
			}
		}
		else if (r.equal("P"+os+" "+ots)) {
			r.set("status", "N");
			if (r.update() == false) {
				throw new Exception("Update Fail Filename investigation Error No. : " + r.lastError());
			}
		}
		r.close();
	}
}
