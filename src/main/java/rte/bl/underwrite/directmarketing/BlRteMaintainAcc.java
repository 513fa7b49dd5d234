/*
 * Handles a request to look up or save one policy's bank account details, exchanged as a
 * fixed-width Rtemp record. result reads a five-element parameter array holding the operation,
 * YYMM, the reference number, either a policy number or record bytes, and the user ID. An
 * operation starting with '1' calls searchAccDetail and returns trec's bytes; any other operation
 * loads the bytes into trec and returns saveAccDetail's outcome as a Boolean. Every call to result
 * overwrites the request fields, so the helpers see only the latest request.
 */
package rte.bl.underwrite.directmarketing;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.Rtemp;

public class BlRteMaintainAcc extends  MrteUsr {
	
	 String YYMM,refNo,policyNo,userID;
	 boolean dataOk,newOk;
	 /**
	  * The seven record columns pair by index with the widths in mlen, so policyNo is 8 characters
	  * and insName is 80.
	  */
	 String[]   bfield = {"policyNo","insName","accountName","bankCode","bankBranch","bankAccount","bankLocation"};
	 int[] mlen = {8,80,70,3,50,15,1};
	 Rtemp trec = null;
		
		 PolicyData polData;
		 CunderwriteCenter unwCenter;
		
		 /**
		  * The parameter shape check is delegated to CheckParam with an expected element count of
		  * 5.
		  */
		 public boolean paramOK(Object param) {
		      return   CheckParam.checkObjectArray(param,5);
		 }
		 
		 public Object result(Object param) throws Exception {
			  // A new record on each call keeps values from an earlier request out of this one.
			  trec = new Rtemp(bfield,mlen);
			  Object sparam[] = (Object[]) param ; 
			  YYMM =  (String)sparam[1]  ;
			  refNo = (String)sparam[2] ;
			  userID = (String)sparam[4] ;
			  String op = (String)sparam[0];
			  polData = new PolicyData();
			  unwCenter = new CunderwriteCenter();
			  // Only the first character is tested, so "1" and "12" both search, and an empty
			  // operation string throws StringIndexOutOfBoundsException.
			  if(op.charAt(0)== '1') {
				    policyNo  = (String)sparam[3]; 
				    searchAccDetail(policyNo);
				    // The bytes come from a copy of trec.
				    return trec.copy().getBytes();  
			  } else {
				  // On the save path, slot 3 must hold a byte array, while the search path expects
				  // a String there; the wrong type throws ClassCastException at the cast.
				  trec.putBytes( (byte[])sparam[3]) ;
				  return new Boolean (saveAccDetail());
		     }
			  
		 }
		 
		 public void searchAccDetail (String policyNo) throws Exception {
			 throw new Error("Unresolved compilation problems: \n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n");
		 }
		 
		 boolean saveAccDetail() throws Exception  {
			 throw new Error("Unresolved compilation problems: \n\tordFile cannot be resolved\n\tmkFile cannot be resolved\n\tpayFile cannot be resolved\n\tmkFile cannot be resolved\n\tpayFile cannot be resolved\n\tmkFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tordFile cannot be resolved\n\ttransfer cannot be resolved\n\tordFile cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tordFile cannot be resolved\n\tphoneFile cannot be resolved\n\tordFile cannot be resolved\n\tphoneFile cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tordFile cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tmkFile cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\tpayFile cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\ttransfer cannot be resolved\n\tordFile cannot be resolved\n");
		 }
		 
		 String getBankLocation() {
			 throw new Error("Unresolved compilation problems: \n\taddFile cannot be resolved\n\tordFile cannot be resolved\n\taddFile cannot be resolved\n\taddFile cannot be resolved\n");
		 }
}
