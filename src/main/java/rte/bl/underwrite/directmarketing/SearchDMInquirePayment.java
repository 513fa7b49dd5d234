/*
 * Returns the payment detail Vector for one direct-marketing policy. result hands the policy
 * number to getDetail, which first needs a dmmaster record for it. getDetail then looks the policy
 * up in the ordmast record and then the indmast record, setting the type to O or I. Finally it
 * calls the remote CheckPayPremium service with today's date and returns element 1 of that
 * service's result. A missing record or a failed service call raises an Exception with a message.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class SearchDMInquirePayment extends MrteUsr {
	public boolean paramOK(Object param) {
		// Any parameter is accepted here, but result casts it to String, so a non-String value
		// fails there.
		return true;		
	}
	public Object result(Object param) throws Exception {
		String policyNo = (String)param;
		Vector vData = getDetail(policyNo);
		return vData;
	}

	private Vector getDetail(String policyNo) throws Exception{
 		XTempList dmmaster =new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo);
 		System.out.println(" dmmaster SelectDmmaster.searchByPolicyNo(" +policyNo + ") >>> " + (dmmaster.recordSize()));
 	
 		// With no dmmaster record, the same not-found exception is thrown as when neither master
 		// record exists.
 		if(dmmaster.first()){
			PolicyData policyData = new PolicyData();
			String payDate = DateInfo.sysDate();
			String policyType = "O";
			Record ms = null;
				
			Record ord = policyData.getOrdmastRecordByPolicyNo(user,policyNo);
			Record ind = policyData.getIndmastRecordByPolicyNo(user,policyNo);
			
			// When both records exist the ordmast record is used and policyType stays "O".
			if(ord != null){
				 ms = ord.copy();
			}else if(ind != null){
				 ms = ind.copy();
				 policyType = "I";
			}else{
				throw new Exception(M.stou("ไม่พบกรมธรรม์เลขที่ : " + policyNo));
			}

			String[] parameters = new String[] {policyType, policyNo, payDate, "N","P"};
			// Calls rte.bl.service.renew.CheckPayPremium on blservice; a non-zero status means the
			// value is the error message.
			Result res = PublicRte.getResult("blservice","rte.bl.service.renew.CheckPayPremium",parameters);
			if(res.status()!=0) throw new Exception((String)res.value());
			Vector vChkPremium = (Vector)res.value();
			Vector vPrem = (Vector)vChkPremium.elementAt(2);
			Vector vPm = (Vector)vChkPremium.elementAt(1);
			// Element 1 of the service's Vector is what the caller receives.
			return vPm;
		}else
			throw new Exception(M.stou("ไม่พบกรมธรรม์เลขที่ : " + policyNo));
	}

	public static void main(String[] args) throws Exception {
		try{
		SearchDMInquirePayment pay = new SearchDMInquirePayment();
		// Sample run for one policy number; it prints the Vector size or the error message.
		Vector v = (Vector)pay.result("92006217");
			System.out.println( "1 >>>>>>>>>>>>>>>>>>>>>>> " + v.size());
		}catch(Exception e){				
			System.out.println("Error : " + e.getMessage());
		}
		}
}
