/*
 * Runs as a task that takes a policy number and returns the owner name of its credit-card record.
 * It answers with code 0 on success, or with the exception message and code -1 on failure.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmcreditcardBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class DMCreditCard implements TaskUsr{
	UserInfo user;

	public Result execute(UserInfo usr, Object obj) {
		System.out.println("DMCreditCard");
		user=usr;
		
		String holder = "";
		String param = (String)obj;
		try {
			// A null parameter fails this test and takes the error branch.
			if (param instanceof String) {
				holder = getHolder(param);
			}
			else {
				throw new Exception(M.stou("พารามิเตอร์ไม่ถูกต้อง"));
			}
		}
		catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		
		return new Result(holder, 0);
	}
	
	public String getHolder(String policyNo) throws Exception {
		
		String holder = "";
		DmcreditcardBean dmcredit = new CunderwriteCenter().getDmcreditcardByPolicyNo(user, policyNo);
		
		// When no record is found, holder stays empty and the result still carries code 0.
		if (dmcredit != null) {
			
			holder = dmcredit.getOwnerName();
		}
		return holder;
	}

}
