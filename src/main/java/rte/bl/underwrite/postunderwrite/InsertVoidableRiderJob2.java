/*
 * Declares a user-aware task that takes user info and a parameter object, a record lookup helper
 * over a temporary list, and a voidable-rider job insert method that accepts the post-underwrite
 * inputs plus plan, insured, clerk, branch, receipt and other-policy values. Each body throws an
 * Error as soon as it is reached, so constructing the class already throws, and no file is read or
 * written.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import utility.cfile.XTempList;

public class InsertVoidableRiderJob2 implements TaskUsr{

	UserInfo uiClass; 

	public InsertVoidableRiderJob2() {

		throw new Error("Unresolved compilation problems: \n\tThe import layout.universal cannot be resolved\n\tThe import rte.bl.master cannot be resolved\n\tRuniversallife cannot be resolved to a type\n\tRuniversallife cannot be resolved to a type\n");

	}

	public Result execute(final UserInfo uiClass,Object pram) {

		throw new Error("Unresolved compilation problem: \n");

	}

	Record getRecord(Record key,XTempList data) {

		throw new Error("Unresolved compilation problem: \n");

	}


	public void insertVoidableRiderJob(boolean approveRider,boolean isConclude,boolean isFromSsc,
			boolean fromFTP,byte[] postRequestStream,Vector detailRider,String employeeID,String policyNo, 
			String receiveDate, String jobNo, String commandID, String consultName, String remark,String bookType,
			String addr2, String addr3, String addr4,String studentID, String payDate,
			String planCode,String planName,String insuredName,String clerkName,String branch_p,
			String receiptNo,String receiptDate,String []otherPolicy,String []premType) throws Exception{

		throw new Error("Unresolved compilation problems: \n\tRuniversallife cannot be resolved to a type\n\tRuniversallife cannot be resolved to a type\n");

	}




}
