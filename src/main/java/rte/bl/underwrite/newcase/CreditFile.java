/*
 * Records credit-card payments in the branch credit file and reads them back as payment-detail
 * rows. insertCreditRecord unpacks a raw buffer and skips card type "0". It then either adds the
 * amounts into the existing record with the same composite key or inserts a new record with status
 * "N". getPaymentDetail walks the records for one branch and payment ID on index 3 and turns each
 * into an Rpaydet row. Both methods use the single Mrecord opened in the constructor, so its
 * current index and position carry over between calls.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import layout.branch.Rtempcredit;
import layout.underwrite.newcase.Rpaydet;

import manit.M;
import manit.Mrecord;

import utility.branch.PayBy;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class CreditFile {
	/**
	 * Opened once per instance; its cursor and selected index are shared by both public methods.
	 */
	private Mrecord credit;
	
	public CreditFile() throws Exception{
		credit = CFile.opens("cbranch","credit"); 
	}
	
	public void insertCreditRecord(String submitNo,String paymentID,String chequeNo,byte[] buf) throws Exception{
		Rtempcredit tempCredit = new Rtempcredit(); 
		tempCredit.putBytes(buf);
		String key;
		
		// A card type of "0", after trimming, writes nothing and leaves the favour cheque
		// untouched.
		if(tempCredit.get("cardType").trim().compareTo("0") == 0) return; 
		 
		// The key is submit branch, system date, payment ID, reference padded to 15, approval
		// number padded to 6, then the print-fee flag; an exact match sums the new amounts into
		// that record.
		key = tempCredit.get("submitBranch") + tempCredit.get("sysDate") + paymentID;
		key = key+TextUtility.fillString(tempCredit.get("reference"),15,false);
		key = key+TextUtility.fillString(tempCredit.get("approvedNo"),6,false);
		key = key+tempCredit.get("printCRFee");
		
		// Each amount is given two decimal places so addnum can add it to the stored value.
		String amount = M.endot(tempCredit.get("amount"),2);
		String feeAmount = M.endot(tempCredit.get("feeAmount"),2);
		String vatAmount = M.endot(tempCredit.get("vatAmount"),2);
		
		if(credit.equal(key)){	
			credit.set("amount",M.addnum(credit.get("amount"),amount)); 
			credit.set("feeAmount",M.addnum(credit.get("feeAmount"),feeAmount));
			credit.set("vatAmount",M.addnum(credit.get("vatAmount"),vatAmount));
			if(!credit.update()) throw new Exception("Credit Update Fail : error = "+credit.lastError()); 
		} else{ 
			// Blanks the whole record so fields left unset do not keep values from the last record
			// read.
			credit.set(' '); 
			credit.set("branch",			tempCredit.get("submitBranch"));
			credit.set("sysDate",			tempCredit.get("sysDate")); 
			credit.set("paymentID",			paymentID);
			credit.set("reference",			tempCredit.get("reference"));
				
			credit.set("approvedNo",		tempCredit.get("approvedNo"));
			
			credit.set("cardName",			tempCredit.get("cardName"));	
			credit.set("cardType",			tempCredit.get("cardType"));
			credit.set("ownerName",			tempCredit.get("ownerName"));
				
			credit.set("relation",			tempCredit.get("relation")); 
			credit.set("amount",			amount);
			credit.set("extraPrem",			tempCredit.get("extraPremium")); 
			credit.set("rpNo",				tempCredit.get("rpNo"));
				
			credit.set("forBranch",			tempCredit.get("forBranch")); 
			credit.set("submitBranch",		tempCredit.get("submitBranch"));
			credit.set("feeAmount",			feeAmount);	
			credit.set("vatAmount",			vatAmount);
					
			credit.set("cardForm",			tempCredit.get("cardForm")); 
			credit.set("payinDate",			DateInfo.sysDate());	
			credit.set("accountFlag",		"");	
			credit.set("userID",			tempCredit.get("userID"));
				
			credit.set("submitNo",			submitNo); 
			credit.set("printCRFee",		tempCredit.get("printCRFee")); 
			credit.set("requestDate",		tempCredit.get("sysDate"));
				
			credit.set("approveDate",		tempCredit.get("approveDate"));
			credit.set("status",			"N"); 
			
			if(!credit.insert()) throw new Exception("Credit Insert Fail : error = "+credit.lastError());
							
			// Only newly inserted records with HQ approval and a non-null cheque number update the
			// favour cheque; merged records never do.
			if(tempCredit.get("approvedHQ").compareTo("Y") == 0 && chequeNo!= null) new FavourCheque().updateFavourCheque(chequeNo,submitNo);
		} 
	}
	
	public Vector getPaymentDetail(String branch, String paymentID, String submitNo) throws Exception{
		Vector creditDetail = new Vector();
		Rpaydet dt = null;
		String key;
		boolean ok;
		// Index 3 is used for the lookup by branch and payment ID; it is reset to 0 before
		// returning so other callers see the default index.
		credit.start(3);
		key = branch+paymentID;
		ok = credit.equal(key);
		// The loop stops at the first record whose branch plus payment ID no longer equals the
		// key.
		while(ok && key.compareTo(credit.get("branch")+credit.get("paymentID")) == 0){
			dt = new Rpaydet();
			dt.set("complete",     "Y");
			dt.set("paymentType",  "C");
			dt.set("status",       credit.get("status"));
			dt.set("statusDate",   credit.get("sysDate"));
			dt.set("clearRecord",  "N");
			dt.set("faceAmount",   this.undot(credit.get("amount")));
			dt.set("realAmount",   this.undot(credit.get("amount")));
			dt.set("cashAmount",   "0");
			dt.set("description",  PayBy.getCreditType(credit.get("cardType"))+" "+credit.get("creditNo"));
			// Status "C" zeroes the real amount; otherwise reserve "X" zeroes the face amount.
			if(credit.get("status").compareTo("C") == 0) dt.set("realAmount",  "0");
			else if(credit.get("reserve").compareTo("X") == 0){dt.set("faceAmount",   "0");}
			creditDetail.addElement(dt);
			ok = credit.next(); 
		}
		credit.start(0);
		return creditDetail;
	}
	
	/**
	 * Removes the decimal point from the amount with undot and rshift, then sets the result to a
	 * length of 9 for the detail row.
	 */
	private String undot(String value){
		int len = 9;
		value = M.rshift(M.undot(value),2,'0');
		value = M.setlen(value,len);
		return value;
	}
}
