/*
 * Looks up one area in the areaname table of cunderwrite by key 0 and returns its areaCode and
 * areaName as a two-element array. A missing record leaves both elements null, which execute
 * reports as status 0 instead of 1. Input that is not a String, or a failure to open the file or
 * select the key, gives -1 with a message.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteAreaName implements Task {
	Mrecord fileArea;
	public Result execute(Object input) {
		Result result = null;
		Object data = null;
		String[] info={null,null};
		if (!(input instanceof String)) {
			return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
		}
		
		try {
			info= getAreaName((String) input);
		}
		catch (Exception e){
			return new Result(e.getMessage(),-1);
		}
		if (info[0] != null) {
			result = new Result(info,1);
		}
		else {
			result = new Result(info,0);	
		}
		return result;
	}
	
	String[] getAreaName(String data) throws Exception {
		String[] info=new String[2];
		fileArea = CFile.opens("areaname@cunderwrite");
		
		if (fileArea == null || fileArea.lastError() != 0) {
			throw new Exception(M.stou("Can not connect file"));
		}
		// start(0) must succeed before the lookup; the second call selects the same key again.
		boolean check = fileArea.start(0);
		if(!check) throw new Exception(M.stou("Can not start key 0"));
		fileArea.start(0);
		// No match is not an error here; info keeps both elements null.
		if (fileArea.equal(data)) {
			info[0] = fileArea.get("areaCode");
			info[1] = fileArea.get("areaName");
		}
		return info;
	}
}
