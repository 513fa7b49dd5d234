/*
 * Creates a new post-underwriting job for a policy, dated today with status NEW_RECORD, and
 * returns the stored record as bytes. The execute method needs exactly seven strings, in the order
 * of insertCallList's arguments. It saves the caller's UserInfo, which the insert uses, so
 * insertCallList relies on execute having been called first.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;
import utility.underwrite.StatusID;

public class InsertCallList implements TaskUsr {
	/**
	 * Set by execute before each call and passed to CunderwriteCenter for the insert.
	 */
	UserInfo user;

	public InsertCallList() {
	}
	
	public Result execute(UserInfo user,Object param){
		this.user = user;
		Result result = null;
		byte [] bResult = null;
		try{
			if (!CheckParam.checkStringArray(param,7))
				return new Result ("Invalid Parameter",-1);
			String [] str = (String[])param;
			bResult = insertCallList (str[0], str[1], str[2], str[3], str[4], str[5], str[6]);
			if (bResult != null) {
				// Non-null bytes give code 0, a null return gives code 1, and any exception gives
				// its message with code -1.
				result = new Result(bResult,0);
			} else {
				result = new Result (bResult, 1);
			}
		} catch (Exception e) {
			result= new Result (e.getMessage(), -1);
		} 
		return result;		
	
	}
	
	public byte[] insertCallList(String employeeID, String policyNo, String jobID, String typeOfPolicy, 
								 String preName, String firstName, String lastName) throws Exception {
		String sysdate = DateInfo.sysDate();

		if(! DBFactory.isExist("postunderwrt", "cunderwrite"))
		{
			throw new Exception("Open Fail Postunderwrt");
		}
		
		CunderwriteCenter cunwCenter = new CunderwriteCenter();
		PostunderwrtBean postBean = PostunderwrtBean.newInstance();
		postBean.setEmployeeID(employeeID);
		postBean.setPolicyNo(policyNo);
		postBean.setReceiveDate(sysdate);
		postBean.setJobNo(jobID);
		postBean.setTypeOfPolicy(typeOfPolicy);
		postBean.setPreName(preName);
		postBean.setFirstName(firstName);
		postBean.setLastName(lastName);
		// Policy period and score start as zero-filled placeholders of six and two characters.
		postBean.setPolicyPeriod(M.clears('0',6));
		postBean.setPostStatus(StatusID.NEW_RECORD);
		postBean.setPostStatusDate(sysdate);
		postBean.setScore(M.clears('0',2));
		postBean.setFlagPrintTabian("0");
		try{cunwCenter.insertPostunderwrt(user,postBean);} catch (Exception ex) {
			throw new Exception("Insert Fail Filename postunderwrt Error No. : "+ex.getMessage());
		}
		Record postRec = PostunderwrtRecord.getRecord(postBean);
		// The caller gets the bytes of a copy of the record built from the inserted bean.
		return postRec.copy().getBytes();
	}
}
