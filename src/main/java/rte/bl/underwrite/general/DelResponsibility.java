/*
 * Deletes one record from the responsibility table of cunderwrite whose key under index 1 equals
 * the code string given to execute. execute rejects input that is not a String with status -1 and
 * delegates to deleteRecord. It turns any exception into a -1 Result carrying the message, and a
 * true outcome into status 1. deleteRecord reopens the table into the fileResp field on each call.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class DelResponsibility implements Task {
	Mrecord fileResp;
	public Result execute(Object input) {
		Result result = null;
		if (!(input instanceof String)) {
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
		fileResp = CFile.opens("responsibility@cunderwrite");
		if (fileResp == null || fileResp.lastError() != 0) {
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
		}
		boolean check = false;
		int count = 0;
		
		// Key 1 is selected before the lookup, so equal matches code against that index. A miss
		// throws rather than returning false.
		fileResp.start(1);
		if (fileResp.equal(code) == true){
			fileResp.delete();
			check = true;
			fileResp.close();
		}
		else {
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00c5\u00ba"));
		}
		return check;

	}


}
