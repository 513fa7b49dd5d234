/*
 * Answers a payment-detail lookup. A String parameter of eight characters after trimming is
 * treated as a policy number, and any other as a credit card number. Each match adds a pair to the
 * returned Vector: a String array of payment details drawn from dmmaster and the card or account
 * transfer data, then a Vector of that policy's change-history lines from getDetailHistory. Policy
 * lookups throw when dmmaster has no such policy, and card lookups throw when no card row is
 * selected.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmcreditcardCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmhistoryCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchDetailPayment extends MrteUsr {

	/**
	 * Accepts only String parameters, matching the cast in result.
	 */
	public boolean paramOK(Object ob) {
		if (ob instanceof String)
			return true;
		else
			return false;
	}

	@Override
	public Object result(Object ob) throws Exception {
		String param = (String) ob;
		if (param.trim().length() == 8) {
			return getDetailByPolicy(param);
		}
		return getDetailByCredit(param);
	}

	/**
	 * Runs a policy-number lookup with a fixed eight-character policy number.
	 */
	public static void main(String[] args) throws Exception {
		new SearchDetailPayment().result("92006119");
	}

	/**
	 * Indexes 0 to 6 hold payment type, holder name, card or account number, bank code, card
	 * expiry or bank branch, a date, and policy number; index 7 stays empty. Payment types other
	 * than '1' and '3' leave indexes 1 to 4 empty.
	 */
	Vector getDetailByPolicy(String policyNo) throws Exception {
		Vector vResult = new Vector();
		String[] sResult = {"","","","","","","","",};
		XTempList dmmast = new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo);
		dmmast.addKey(new String[] {"policyNo"});
		if (!dmmast.equal(policyNo))
			throw new Exception(M.stou("ไม่พบข้อมูลกรมธรรม์นี้ในแฟ้ม ") + "dmmaster");

		sResult[0] = dmmast.get("paymentType");
		sResult[5] = dmmast.get("approveDate");
		sResult[6] = dmmast.get("policyNo");
		// The name built from dmmaster is a fallback, overwritten below when a card or account
		// record is found.
		if (dmmast.get("paymentType").charAt(0) == '1'){ //Credit Card
			sResult[1] = DMUtility.preNameFormat(dmmast.get("engPreName") + dmmast.get("engFirstName") + " " + dmmast.get("engLastName"));
		}else if (dmmast.get("paymentType").charAt(0) == '3'){ //Account Tranfer
			sResult[1] = DMUtility.preNameFormat(dmmast.get("preName") + dmmast.get("firstName") + " " + dmmast.get("lastName"));
		}

		if (dmmast.get("paymentType").charAt(0) == '1'){ //Credit Card
			XTempList credit =  new SelectDmcreditcardCunderwrite().selectByPolicyNo(policyNo);
			credit.addKey(new String[] {"policyNo"});
			if (credit.equal(policyNo)){
				sResult[1] = credit.get("ownerName");
				sResult[2] = credit.get("creditNo");
				sResult[3] = credit.get("bankCode");
				sResult[4] = credit.get("expiryDate");
				// The card request date replaces the approval date in index 5.
				sResult[5] = credit.get("requestDate");
			}
		}else if (dmmast.get("paymentType").charAt(0) == '3'){ //Account Tranfer
			// For account transfers, index 5 holds the transfer date instead.
			Record acc = new CunderwriteCenter().getDmaccpremiumRecordByPolicyNo(user ,policyNo);
			if (acc != null){
				sResult[1] = acc.get("accountName");
				sResult[2] = acc.get("accountNo");
				sResult[3] = acc.get("bankCode");
				sResult[4] = acc.get("bankBranch");
				sResult[5] = acc.get("transDate");
			}
		}
		vResult.addElement(sResult);
		vResult.addElement(getDetailHistory(policyNo,"1"));
		return vResult;
	}

	/**
	 * Every row returned by selectByCreditNo is visited, and each one whose policy is found in
	 * dmmaster adds a pair of entries, so two matched policies give four elements. The array here
	 * has seven slots, and the approval date at index 5 is overwritten by the request date.
	 */
	Vector getDetailByCredit(String creditNo) throws Exception {
		Vector vResult = new Vector();
		XTempList credit = new SelectDmcreditcardCunderwrite().selectByCreditNo(creditNo);
		credit.addKey(new String[] {"creditNo"});
		// This first call only tests for an empty selection; the loop repositions with its own
		// call to first.
		if (!credit.first()) throw new Exception(M.stou("ไม่พบเลขที่บัตรเครดิตนี้ในระบบ"));
		boolean st = credit.first();
		while (st) {
			XTempList dmmast = new SelectDmmasterCunderwrite().selectByPolicyNo(credit.get("policyNo"));
			dmmast.addKey(new String[] {"policyNo"});
			if (dmmast.equal(credit.get("policyNo"))){
				String[] sResult = {"","","","","","","",};
				sResult[0] = dmmast.get("paymentType");
				sResult[5] = dmmast.get("approveDate");
				//Credit Card Detail
				sResult[1] = credit.get("ownerName");
				sResult[2] = credit.get("creditNo");
				sResult[3] = credit.get("bankCode");
				sResult[4] = credit.get("expiryDate");
				sResult[5] = credit.get("requestDate");
				sResult[6] = credit.get("policyNo");
				vResult.addElement(sResult);
				vResult.addElement(getDetailHistory(credit.get("policyNo"),"1"));
			}
			st = credit.next();
		}
		return vResult;
	}

	/**
	 * Keeps history rows whose typeOfChange starts with the same character as the argument. A
	 * header line of policy number, formatted change date and user name is added whenever it
	 * differs from the previous header, so consecutive rows from one change share a single header.
	 * Each row then adds policy number, edited sequence number and remark. With no matching rows,
	 * the Vector is empty.
	 */
	public Vector<String> getDetailHistory(String policyNo,String typeOfChange) throws Exception{
	Vector<String> vRemark = new Vector<String>();
		String sysDate ="00000000";
    XTempList xtl =  new SelectDmhistoryCunderwrite().selectBypolicyNo(policyNo);
    boolean con = xtl.first();
    String header = "";
    while (con) {
			if (xtl.get("typeOfChange").charAt(0) == typeOfChange.charAt(0)) {
				String sheader = xtl.get("policyNo") + DateInfo.formatDate(1,xtl.get("sysDate")) + "   " + M.stou("user name ผู้แก้ไข :") + xtl.get("userName");
				if(header.trim().length() == 0 || header.compareTo(sheader) != 0){
					header = sheader;
					vRemark.addElement(header);
				}
				vRemark.addElement(xtl.get("policyNo") + M.edits(xtl.get("seqNo")) + " " + xtl.get("remark"));
			}
			con = xtl.next();
		}
		return vRemark;
	}
}
