/*
 * Returns the code and name of every record in invareaname as string arrays, in file order.
 * execute opens the file and calls getElementAll. An empty file gives code 2, and a failed open or
 * read gives -1 with the error message.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteLoadArea implements Task {
	Mrecord invarea;

	public Result execute(Object object) {
		if (!(object instanceof String))
			return new Result("Parameter is not String !", -1);
		String text = (String) object;
		Vector ans = null;
		try {
			invarea = CFile.opens("invareaname@unwtable");
			ans = getElementAll(text);
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		if (ans.size() == 0)
			return new Result("Find not found name!", 2);
		else
			return new Result(ans, 0);
	}

	Vector getElementAll(String ID) throws Exception {
		Vector vec = new Vector();
		// A nonzero lastError after opening is turned into an exception whose message ends with
		// that error number, and execute reports it as code -1.
		if (invarea != null && invarea.lastError() == 0) {
			boolean flag = invarea.first();
			while (flag) {
				vec.addElement(getElementMatch(invarea.copy()));
				flag = invarea.next();
			}
		} else
			throw new Exception(M.stou("Can not Opens File employee@trainRojareak  Error = ")
				+ M.itoc(invarea.lastError()));
		return vec;
	}

	/**
	 * Builds a five-slot array with areaCode in slot 0 and areaName in slot 1; slots 2 to 4 stay
	 * null.
	 */
	String[] getElementMatch(Record data) {
		String[] element = new String[5];
		element[0] = data.get("areaCode");
		element[1] = data.get("areaName");
		return element;
	}
}
