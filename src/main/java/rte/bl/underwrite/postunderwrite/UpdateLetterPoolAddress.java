/*
 * Overwrites the two address lines of one letter pool record. Its key is two strings joined with
 * no separator. execute first checks that it got four string parameters and returns -1 with
 * "Invalid Parameter" if not. Any exception becomes a -1 Result carrying its message.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;

public class UpdateLetterPoolAddress implements Task { 
	public Result execute(Object p) {
		Result r;
		Mrecord r1;
		
		r1 = null;
		try {
			String[] s;
			if (CheckParam.checkStringArray(p, 4) == false) {
				return new Result("Invalid Parameter", -1);		
			}
			s = (String[]) p;
			updateLetterPoolAddress(s[0], s[1], s[2], s[3]);
			r = new Result("OK", 0);
		} 
		catch (Exception e) {
			r = new Result(e.getMessage(), -1);
		}
		return r;
	}
	
	public void updateLetterPoolAddress(String os, String ots, String ad1, String ad2) throws Exception {
		Mrecord r;
																	   
		r = CFile.opens("letterpool@unwhbo");
		if (r == null || r.lastError() != 0) {
			throw new Exception("Open Fail Letterpool");
		}
		// A missing key is not an error: the record is left alone and execute still reports OK.
		if (r.equal(os+ots)) {
			r.set("address1", ad1);
			r.set("address2", ad2);
			if (r.update() == false) {
				throw new Exception("Update Fail Filename letterpool Error No. : " + r.lastError());
			}
		}
		r.close();
	}
}
