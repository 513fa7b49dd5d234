/*
 * Returns, as byte arrays, every record in the yearly updnewcasefy file whose submitNo equals the
 * requested one. The year parameter is appended to the file name, so each year is read from its
 * own file.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteFindFyRecord extends Mrte {

	@Override
	public boolean paramOK(Object obj) {
		return (CheckParam.checkStringArray(obj, 0));
	}
	@Override
	public Object result(Object obj) throws Exception {
		String[] param = (String[])obj;
		String fyYear = param[0];
		String submitNo = param[1];
		Vector vData = new Vector();
		Mrecord fy = CFile.opens("manisa", "updnewcasefy" + fyYear);
		// The scan stops at the first key with another submitNo; each row is copied before its
		// bytes are stored.
		for (boolean flag = fy.great(submitNo); flag && fy.get("submitNo").compareTo(submitNo) == 0; flag = fy.next())
			vData.add(fy.copy().getBytes());
		return vData;
	}

}
