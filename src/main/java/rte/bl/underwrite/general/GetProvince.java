/*
 * Builds a list of provinces with one String[3] per row of the area table: province code, province
 * name, and a "code : name" label looked up in the areaname table. The input string picks which
 * area column keys that lookup: exactly "true" uses areaGroup, and anything else uses
 * invAreaGroup. execute returns the Vector with status 1 when it is non-empty, 0 when it is empty,
 * and -1 with the exception message on failure. getArea walks area from first to last under key 0
 * and calls getElementMatch for each row, which reopens areaname each time.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetProvince implements Task {
	Mrecord fileArea,fileAreaName;
	public Result execute(Object input) {
		Result result = null;
		// check type input param
		if (!(input instanceof String)) {
			return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
		}
		String flag = (String) input;
		Object data = null;
		
		Vector info = new Vector();
		try {
			info= getArea(flag);
		}
		catch (Exception e){
			return new Result(e.getMessage(),-1);
		}
		if (info.size() != 0) {
			result = new Result(info,1);
		}
		else {
			result = new Result(info,0);	
		}
		return result;
	}
	Vector getArea(String add) throws Exception {
		Vector info = new Vector();
		fileArea = CFile.opens("area@cunderwrite");
		if (fileArea == null || fileArea.lastError() != 0) {
			throw new Exception(M.stou("Can not open file"));
		}
		// A false return from start(0) aborts the whole listing with an exception.
		boolean check = fileArea.start(0);
		if(!check) throw new Exception(M.stou("Can not start key 0"));
		fileArea.start(0);

		boolean cond = fileArea.first();
		while (cond) {
			// An exception from any single row, such as a null provinceCode, ends the loop and
			// discards the rows already collected.
			String[] line = getElementMatch(fileArea.copy(),add);
			info.addElement(line);
			cond = fileArea.next();
		}
		return info;
	}
	String[] getElementMatch(Record db,String add) throws Exception {
		String[] data = new String[3];
		String addKey="";
		fileAreaName = CFile.opens("areaname@cunderwrite");
		
		if (fileAreaName == null || fileAreaName.lastError() != 0) {
			throw new Exception(M.stou("Can not open file"));
		}
		boolean check = fileAreaName.start(0);
		if(!check) throw new Exception(M.stou("Can not start key 0"));
		data[0] = db.get("provinceCode");
		data[1] = db.get("provinceName");
		if (add.compareTo("true") == 0){
			addKey = db.get("areaGroup");
		}
		else {
			addKey = db.get("invAreaGroup");
		}
		fileAreaName.start(0);
		// With no matching areaname record the third column becomes three spaces rather than null.
		// Example: areaGroup "01" matching areaCode "01" with areaName "North" gives "01 : North".
		if (fileAreaName.equal(addKey)) 
			data[2] = fileAreaName.get("areaCode") +" : "+fileAreaName.get("areaName");
		else 
			data[2] = "   ";
		// The provinceCode check runs after the areaname lookup, so a row without a code has
		// already queried areaname before it fails the whole request.
		if (data[0] == null) { 
			throw new Exception(M.stou("data have no file"));
		}
		else {
			return data;
		}
	}

}
