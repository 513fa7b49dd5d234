/*
 * Dispatches a request passed as an Object array on its first element. Option "0" reads policyNo,
 * payPeriod and mode from elements 1 to 3 and returns searchData's Vector. Option "1" passes the
 * Vector in element 1 to saveData and wraps its result in a Boolean. paramOK accepts any
 * parameter, so the casts in result are the only check on its shape.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.MrteUsr;

public class RteBillDetail extends MrteUsr {
	
	public boolean paramOK(Object param) {
		return true;
	}

	public Object result(Object o) throws Exception {
		Object[] obj = (Object[]) o;
		// index0 searchdata   = 0
		//        save data    = 1
		String option = (String) obj[0];
		String policyNo;
		String payPeriod;
		String mode;
		if (option.compareTo("0") == 0) {
			policyNo = (String) obj[1];
			payPeriod = (String) obj[2];
			mode = (String) obj[3];
			return searchData(policyNo, payPeriod, mode);
		} else if (option.compareTo("1") == 0) {
			return new Boolean(saveData((Vector) obj[1]));
		}
		// Reached for any option other than "0" or "1".
		return null;
	}

	private boolean saveData(Vector vData) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe method deleteDmbillpaymentdetail(UserInfo, String, String, String) is undefined for the type CunderwriteCenter\n\tThe method deleteDmbillpaymentdetail(UserInfo, String, String, String) is undefined for the type CunderwriteCenter\n\tThe method getDmbilloverRecordByPolicyNo(UserInfo, String, String, String) is undefined for the type CunderwriteCenter\n\tThe method deleteDmbillover(UserInfo, String, String, String) is undefined for the type CunderwriteCenter\n\tThe method deleteDmbillinterest(UserInfo, String, String, String, String) is undefined for the type CunderwriteCenter\n");
	}

	private Vector searchData(String policyNo, String payperiod, String mode)
		throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe method getDmbilloverRecordByPolicyNo(UserInfo, String, String, String) is undefined for the type CunderwriteCenter\n");
	}
}
