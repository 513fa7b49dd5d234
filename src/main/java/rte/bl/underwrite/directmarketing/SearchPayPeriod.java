/*
 * Answers a task call with a two-element array of payment-period codes for the policy number
 * passed in. The policy's order master record decides which element is filled. Position 14 of
 * policyType and position 1 of premType pick a code from 1 to 6. execute returns result code 0
 * when element 0 is non-empty and 1 otherwise.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;

public class SearchPayPeriod implements TaskUsr {
	Vector vReturn = new Vector();
	UserInfo user;
	public Result execute(UserInfo user, Object obj) {
		Result result  = null;
		// Kept so that getPayPeriod can pass the caller to the PolicyData lookups.
		this.user = user;
		String[] payPeriod = {"",""};
		try {
			String policy = (String) obj;
			payPeriod = getPayPeriod(policy);
		} catch (Exception e) {
			result = new Result(e.getMessage(),-1);
		}
		System.out.println("May Be ERROR");
		// An unknown policy yields {"",""}, so it gets code 1. An exception also gets code 1,
		// because payPeriod keeps its empty initial value.
		if(!payPeriod[0].equals("")) {
			result = new Result(payPeriod,0);
		}else {
			result = new Result(payPeriod,1);
		}
		return result;
	}
	String[] getPayPeriod(String policy) throws Exception {
		// Returned unchanged when the record exists but no branch sets a code. Element 0 holds the
		// code for the first group and for the non-terminated second group; element 1 holds it
		// when a prepcmaster record exists.
		String[] period = new String[] {"1","0"};
		Record ord = new PolicyData().getOrdmastRecordByPolicyNo(user,policy);
		if(ord!=null) {
			String planCode = ord.get("planCode");
			// First group: prefix "7", "89" or "91" to "99". It also includes "04" when the
			// planCode's second character is N, and "05" when that character is J, K or D.
			if(planCode!=null && ( policy.substring(0,1).equals("7") || policy.substring(0,2).equals("91") || policy.substring(0,2).equals("92") || policy.substring(0,2).equals("93") || policy.substring(0,2).equals("94") || policy.substring(0,2).equals("95") || policy.substring(0,2).equals("96")|| policy.substring(0,2).equals("97") || policy.substring(0,2).equals("98") || policy.substring(0,2).equals("99") || ( policy.substring(0,2).equals("04") && ord.get("planCode").charAt(1)=='N') || (policy.substring(0,2).equals("05") && (ord.get("planCode").charAt(1)=='J' || ord.get("planCode").charAt(1)=='K' || ord.get("planCode").charAt(1)=='D')) || policy.substring(0,2).equals("89"))) {
				// For example, policyType char 14 'M' with premType char 1 '7' gives "1", and 'M'
				// with any other premType gives "2". P, H, Y and S give 3 to 6. Any other
				// character leaves the default "1".
				if(ord.get("policyType").charAt(14)=='M' && ord.get("premType").charAt(1)=='7') 
        				period[0]="1";  //-- จ่ายรายเดือน-ประจำ 
        			else if(ord.get("policyType").charAt(14)=='M' && ord.get("premType").charAt(1)!='7') 
        				period[0]="2"; //-- จ่ายรายเดือน-ไม่ประจำ 	  
        			else if(ord.get("policyType").charAt(14)=='P') 
        				period[0]="3"; //-- จ่ายรายสามเดือน
        			else if(ord.get("policyType").charAt(14)=='H') 
        				period[0]="4"; //-- จ่ายครึ่งปี	 
        			else if(ord.get("policyType").charAt(14)=='Y') 
        				period[0]="5"; //-- จ่ายทุกปี๊
        			else if(ord.get("policyType").charAt(14)=='S') 
        				period[0]="6"; //-- จ่ายครั้งเดียว	
        		}else if(policy.substring(0,1).equals("8")|| (planCode!=null && checkPlanCode(planCode))) {
        			// Second group: other policies starting with "8", or any policy whose planCode
        			// passes checkPlanCode.
        			String status = ord.get("policyStatus1");
					// When a prepcmaster record exists, the code goes into element 1 and element 0
					// stays "1".
					Mrecord premcp = new PolicyData().getPrepcmaster(user,policy);
        			if(premcp!=null) {
        				if(ord.get("policyType").charAt(14)=='M' && ord.get("premType").charAt(1)=='7')
        					period[1]="1";  //-- จ่ายรายเดือน-ประจำ 
        				else if(ord.get("policyType").charAt(14)=='M' && ord.get("premType").charAt(1)!='7') 
        					period[1]="2"; //-- จ่ายรายเดือน-ไม่ประจำ 	  
        				else if(ord.get("policyType").charAt(14)=='P') 
        					period[1]="3"; //-- จ่ายรายสามเดือน
        				else if(ord.get("policyType").charAt(14)=='H') 
        					period[1]="4"; //-- จ่ายครึ่งปี	 
        				else if(ord.get("policyType").charAt(14)=='Y') 
        					period[1]="5"; //-- จ่ายทุกปี๊
        				else if(ord.get("policyType").charAt(14)=='S') 
        					period[1]="6"; //-- จ่ายครั้งเดียว	
        			}else if(!status.equals("FS") && !status.equals("FE") && !status.equals("NS") && !status.equals("NE")  && !status.equals("VC")) {
        				// With no prepcmaster record and a status outside FS, FE, NS, NE and VC,
        				// the code goes into element 0 instead.
        				if(ord.get("policyType").charAt(14)=='M' && ord.get("premType").charAt(1)=='7') 
        					period[0]="1";  //-- จ่ายรายเดือน-ประจำ 
        				else if(ord.get("policyType").charAt(14)=='M' && ord.get("premType").charAt(1)!='7') 
        					period[0]="2"; //-- จ่ายรายเดือน-ไม่ประจำ 	  
        				else if(ord.get("policyType").charAt(14)=='P') 
        					period[0]="3"; //-- จ่ายรายสามเดือน
        				else if(ord.get("policyType").charAt(14)=='H') 
        					period[0]="4"; //-- จ่ายครึ่งปี	 
        				else if(ord.get("policyType").charAt(14)=='Y') 
        					period[0]="5"; //-- จ่ายทุกปี๊
        				else if(ord.get("policyType").charAt(14)=='S') 
        					period[0]="6"; //-- จ่ายครั้งเดียว	
        			}else if(ord.get("policyType").charAt(14)=='M' && ord.get("premType").charAt(1)!='7') {
        				// For the listed statuses, only a monthly policy without premType '7' is
        				// marked, as "2" in element 1; all others keep {"1","0"}.
        				period[1] = "2";
        			}
        		}
		}else period = new String[] {"",""};
		return period;
	}
	/**
	 * True for a second planCode character of D, H, J or K; a planCode shorter than two characters
	 * throws.
	 */
	private boolean checkPlanCode(String planCode) {
		char s = planCode.charAt(1);
		switch(s) {
			case 'D' : return true;
			case 'H' : return true;
			case 'J' : return true;
			case 'K' : return true;
			default	: return false;
		}
	}
}
