/*
 * Inserts one record into the addpremium file at unwpost, describing an old and new sum assured
 * and premium for a policy rider. execute checks that the parameter is a seven-element string
 * array, then passes the elements in order to insertAddPremiumFile. Success returns Result "OK"
 * with code 0. A bad parameter returns code -1, and so does any exception, which also carries the
 * exception message.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;

public class InsertAddPremiumFile implements Task {

	public Result execute(Object param) {
		Result res;
		Mrecord r = null;
		try {
			if (!CheckParam.checkStringArray(param, 7))
			{
				return new Result("Invalid Parameter", -1);
			}
			// Order: policyNo, riderCode, old sum, new sum, old premium, new premium, reserve.
			String[] ss = (String[]) param;
			insertAddPremiumFile(ss[0], ss[1], ss[2], ss[3], ss[4], ss[5], ss[6]);
			return new Result("OK", 0);
		} catch (Exception ex) {
			res = new Result(ex.getMessage(), -1);
			return res;
		}
	}

	public void insertAddPremiumFile(String policyNo, String riderCode, String oldSumAssued, String newSumAssured, String oldPremium, String newPremium, String Reserve) throws Exception
	{
		Mrecord mrecord = CFile.opens("addpremium@unwpost");
		if (mrecord != null && mrecord.lastError() == 0) {
			mrecord.set(' ');
			mrecord.set("policyNo", policyNo);
			mrecord.set("riderType", riderCode);
			mrecord.set("oldSum", oldSumAssued);
			mrecord.set("newSum", newSumAssured);
			mrecord.set("oldPrem", oldPremium);
			mrecord.set("newPrem", newPremium);
			mrecord.set("reserve", Reserve);
				
			// A failed insert is reported with the file's lastError number so execute can return
			// it as the message.
			if (mrecord.insert() == true) {
					
			} else {
				throw new Exception("Insert Fail Filename addpremium Error No. : "+ mrecord.lastError());
			}
			mrecord.close();
		} else {
			throw new Exception("Open Fail Addpremium");
		}
	} 
	
}
