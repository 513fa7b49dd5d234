/*
 * Replaces the detail text of one post comment record, keyed by os, ots and seq joined together.
 * execute requires four string parameters and returns -1 with "Invalid Parameter" otherwise.
 * Exceptions become -1 results with their message, and success gives "OK" with 0.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;

public class UpdatePostCommentFile implements Task {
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
			updatePostCommentFile(s[0], s[1], s[2], s[3]);
			r = new Result("OK", 0);
		} 
		catch (Exception e) {
			r = new Result(e.getMessage(), -1);
		}
		return r;
	}
	
	public void updatePostCommentFile(String os, String ots, String seq, String de) throws Exception {
		Mrecord r;
																	   
		r = CFile.opens("postcomment@unwpost");
		if (r == null || r.lastError() != 0) {
			throw new Exception("Open Fail Postcomment");
		}
		// With no matching key, nothing changes and the result is still OK.
		if (r.equal(os+ots+seq)) {
			r.set("detail", de);
			if (r.update() == false) {
				throw new Exception("Update Fail Filename postcomment Error No. : " + r.lastError());
			}
		}
		r.close();
	}
}
