/*
 * Lists the other temporary receipt numbers of an application, leaving out the one passed in. The
 * input string packs the application number in characters 0–8 and the temporary receipt number in
 * 9–20. When the string is longer than 21 characters, the policy number starts at index 22.
 * getData finds the application's temporary policy number, then collects distinct rpNo values from
 * the dsubmit selection. It then appends rpNo values from the trpctrl selection for the policy
 * number. An unknown application raises an exception, reported as status -1.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.underwrite.NewTransactionClient;

public class RteCheckTempRpNo implements TaskUsr {
	String in,app,tmpNo,policyNo;
	TempFile temp;
	Vector tempRpNos = new Vector();
	UserInfo user = UserInfo.getInstance();
	BillingCollectionData bill = new BillingCollectionData();
	
	public Result execute(UserInfo user,Object obj){
		this.user = user;
		in = (String)obj;
		app = in.substring(0,9);
		tmpNo = in.substring(9,21);
		// Character 21 is skipped, and a string of exactly 22 characters gives an empty policyNo.
		if (in.length()>21) policyNo = in.substring(22).trim();
		else  policyNo = "";
		try {
			getData();
		} catch (Exception e) {
			return new Result (e.getMessage(),-1);
		}
		if (tempRpNos.size()!= 0) 
			return new Result(tempRpNos,1);
		else
			return new Result(tempRpNos,0);
	}
	void getData() throws Exception {
		System.out.println(">>> Get Data <<<");
		boolean eof = false;
		// A one-field, 12-wide keyed temp file serves as a set: equal tests whether an rpNo is
		// already stored, and reading it back with first/next returns the numbers in key order.
		TempFile tempRpNo = new TempFile(new String[]{"tempRpNo"},new int[]{12});
		tempRpNo.setNoOfKey(1);
		tempRpNo.setKey(0,new String[]{"tempRpNo"});
		
		Vector vector = NewTransactionClient.searchByApplicationNo(app);
		if  (!vector.isEmpty()){
			// Takes the second element of the search result, so the vector needs at least two
			// entries; a single entry throws from elementAt.
			Record record = (Record)vector.elementAt(1);
			XTempList xTemp = bill.selectDsubmitByTempPolicyNo(record.get("tempPolicyNo")); 
			eof = xTemp.first();
			while (eof) {
					// Skips the rpNo equal to the requested tmpNo and any rpNo already stored, so
					// repeated dsubmit rows add it once.
					if (((tmpNo.compareTo(xTemp.get("rpNo"))) != 0 && !tempRpNo.equal(xTemp.get("rpNo")))) {
							tempRpNo.newRecord();
							tempRpNo.set("tempRpNo",xTemp.get("rpNo"));
							tempRpNo.add();
					}
				eof = xTemp.next();
			}
			eof = tempRpNo.first();
			while (eof) {
					tempRpNos.add(tempRpNo.get("tempRpNo"));
					eof = tempRpNo.next();
			}
			
			// These numbers go straight into the result after the sorted dsubmit ones, with no
			// duplicate check against them, so a number present in both sources appears twice.
			XTempList trpList = bill.selectTrpctrlByPolicyNo(policyNo); 
			eof = trpList.first();
			while (eof) {
				if (M.cmps(tmpNo,trpList.get("rpNo")) != 0){
					tempRpNos.add(trpList.get("rpNo"));
					}
				eof = trpList.next();
			}
		} else throw new Exception(M.stou("File not found !!"));
	}
}
