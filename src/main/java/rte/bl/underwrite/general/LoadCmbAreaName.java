/*
 * Produces combo-box entries from the areaname table of cunderwrite as "areaCode : areaName"
 * strings, one per record in the order given by first and next. execute ignores its input. It
 * returns the Vector with status 1 when it is non-empty, 0 when it is empty, and -1 with the
 * message when the table cannot be opened. Example: areaCode "05" and areaName "East" become "05 :
 * East".
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class LoadCmbAreaName implements Task {
	public Result execute(Object input) {
		Result result = null;
		Object data = null;
		Vector info = new Vector();
		try {
			info= getAreaName();
		}
		catch (Exception e){
			result = new Result(e.getMessage(),-1);
			return result;
		}
		if (info.size() != 0) {
			result = new Result(info,1);
		}
		else {
			result = new Result(info,0);	
		}
		return result;
	}
	Vector getAreaName() throws Exception{
		Vector info = new Vector();
		Mrecord fileAreaName = CFile.opens("areaname@cunderwrite");
		if (fileAreaName == null || fileAreaName.lastError() != 0) {
			throw new Exception(M.stou("Can not open file"));
		}
		boolean check = fileAreaName.first();
		while (check) {
			String name = fileAreaName.get("areaCode") +" : "+fileAreaName.get("areaName");
			info.addElement(name);
			check = fileAreaName.next();
		}
		fileAreaName.close();
		return info;
	}

}
