/*
 * Declares fields for user, policy and communication data access, but every member, the
 * constructor included, throws java.lang.Error as soon as it runs. No field is ever assigned and
 * no message is produced.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmrenewstoreCunderwrite;

public class SMSDMPaymentSpecial{
	UserInfo user;
	PolicyData policyData;
	CommunicationData commData;
	CunderwriteCenter cunCenter;
	SelectDmrenewstoreCunderwrite selStore;

	public SMSDMPaymentSpecial(){
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}
	
	public void sendCashByMode(String mode) throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	public void sendCashWarning (String date) throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}	

	public void sendSMSSpecial(Vector records) throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Because main throws at once, running the class ends with an uncaught Error rather than a
	 * printed message.
	 */
	public static void main(String[]arg){
		throw new Error("Unresolved compilation problem: \n");
	}
}
