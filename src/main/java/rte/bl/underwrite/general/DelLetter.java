/*
 * Deletes one record from the lettertitle table of cunderwrite, keyed by the code string passed to
 * execute, and reports the outcome as a Result. execute checks the input type and delegates to
 * deleteRecord. It turns any thrown exception into status -1 carrying the exception message, and a
 * true outcome into status 1. deleteRecord reopens the table into the fileLetter field on every
 * call. It positions with equalGreat on the first two characters of the code, then needs an exact
 * equal match before it deletes.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class DelLetter implements Task {
	Mrecord fileLetter;
	public Result execute(Object input) {
		Result result = null;
		if (!(input instanceof String)) {
			// Input that is not a String, including null, is rejected with status -1 before any
			// file is opened.
			return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
		}
		boolean check = false;
		String code = (String) input;
		try {
			check = deleteRecord(code);
		}
		catch (Exception e){
			return new Result(e.getMessage(),-1);
		}
		if (check == true) {
			result = new Result("true",1);
		}
		else {
			result = new Result("false",0);
		}
		return result;
	}
	
	boolean deleteRecord(String code) throws Exception  {
		boolean check = false;
		int count = 0;
		fileLetter = CFile.opens("lettertitle@cunderwrite");
		if (fileLetter == null || fileLetter.lastError() != 0) {
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
		}
		// The two-character prefix probe runs first. A code shorter than two characters makes
		// substring throw, and execute turns that into a -1 Result. A missing prefix and a missing
		// exact key throw the same message, so callers cannot tell the two cases apart.
		if (fileLetter.equalGreat(code.substring(0,2)) == true){
			if (fileLetter.equal(code) == true){
				fileLetter.delete();
				check = true;
				fileLetter.close();
			}
			else {
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00c5\u00ba"));
			}
		}
		else {
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00c5\u00ba"));
		}
		return check;
	}


}
