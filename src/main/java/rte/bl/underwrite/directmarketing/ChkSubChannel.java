/*
 * A TaskUsr task class holding a Dmsalename_oldDAO, a DmsalechannelDAO and a Vector. The
 * constructor and every method, main included, throw an Error on entry, so no instance can be
 * built, the fields are never set and execute never returns a Result.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.cunderwrite.DmsalechannelDAO;
import rte.bl.dataaccess.cunderwrite.Dmsalename_oldDAO;

import utility.cfile.TempFile;

public class ChkSubChannel implements TaskUsr {
	Dmsalename_oldDAO salename;
	DmsalechannelDAO salechannel;
	Vector vData;

	public ChkSubChannel() {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tThe import rte.bl.underwrite.datarequest.internal.SelectDmsalechannel cannot be resolved\n"
				+ "\tSelectDmsalechannel cannot be resolved\n");
	}

	public Result execute(UserInfo userInfo, Object obj) {
		throw new Error("Unresolved compilation problem: \n");
	}

	Vector loadData(UserInfo userInfo) throws Exception {
		throw new Error("Unresolved compilation problem: \n"
				+ "\tSelectDmsalechannel cannot be resolved\n");
	}

	String getSubCode(UserInfo userInfo, String oldsubNo) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void insertVector(TempFile xSalename) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] args) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}
}
