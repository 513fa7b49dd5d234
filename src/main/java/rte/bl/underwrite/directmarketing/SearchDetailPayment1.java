/*
 * Answers payment-detail lookups: a parameter of eight characters after trimming is a policy
 * number, and anything else is a credit card number. Each match adds a details array and its
 * history Vector to the result. The details array has eleven slots, adding the ID number plus
 * effective date, plan code and first policy status, taken from the ordmast record or otherwise
 * the indmast one. result creates the CunderwriteCenter used for account transfer lookups, so the
 * lookup methods rely on result having run first.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmcreditcardCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmhistoryCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchDetailPayment1 extends MrteUsr {
	/**
	 * Set on each call to result and null until then.
	 */
	CunderwriteCenter unw ;

	public boolean paramOK(Object ob) {
		if (ob instanceof String)
			return true;
		else
			return false;
	}

	/**
	 * Runs a policy-number lookup with a fixed eight-character policy number.
	 */
	public static void main(String[] args) throws Exception {
		new SearchDetailPayment1().result("92006119");
	}

	@Override
	public Object result(Object ob) throws Exception {
		String param = (String) ob;
		unw = new CunderwriteCenter();
		if (param.trim().length() == 8) {
			return getDetailByPolicy(param);
		}
		return getDetailByCredit(param);
	}

	/**
	 * Created once per instance and shared by both lookup methods.
	 */
	PolicyData policyData = new PolicyData();
	Vector getDetailByPolicy(String policyNo) throws Exception {
		Vector vResult = new Vector();
		// Indexes 0 to 6 follow the card and account layout, 7 is the ID number, and 8 to 10 hold
		// effective date, plan code and policy status.
		String[] sResult = {"","","","","","","","","","","",};
		XTempList dmmast = new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo);
		dmmast.addKey(new String[] {"policyNo"});
		if (!dmmast.equal(policyNo))
			throw new Exception(M.stou("ไม่พบข้อมูลกรมธรรม์นี้ในแฟ้ม ") + "dmmaster");
		sResult[0] = dmmast.get("paymentType");
		sResult[5] = dmmast.get("approveDate");
		sResult[6] = dmmast.get("policyNo");
		sResult[7] = dmmast.get("idNo");

		Record ord =  policyData.getOrdmastRecordByPolicyNo(user, policyNo);
		Record ind =  policyData.getIndmastRecordByPolicyNo(user, policyNo);
		// ordmast takes precedence and indmast is used only when no ordmast record exists; with
		// neither, indexes 8 to 10 stay empty.
		if (ord != null){
			sResult[8] = ord.get("effectiveDate");
			sResult[9] = ord.get("planCode");
			sResult[10] = ord.get("policyStatus1");
		}else if (ind != null){
			sResult[8] = ind.get("effectiveDate");
			sResult[9] = ind.get("planCode");
			sResult[10] = ind.get("policyStatus1");
		}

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
				sResult[5] = credit.get("requestDate");
			}
		}else if (dmmast.get("paymentType").charAt(0) == '3'){ //Account Tranfer
			Record acc = unw.getDmaccpremiumRecordByPolicyNo(user ,policyNo);
			if (acc != null){
				sResult[1] = acc.get("accountName");
				sResult[2] = acc.get("accountNo");
				sResult[3] = acc.get("bankCode");
				sResult[4] = acc.get("bankBranch");
				// Only a two-character transfer date is kept; any other length, including blank,
				// is stored as "00".
				if(acc.get("transDate").trim().length() == 2)
					sResult[5] = acc.get("transDate");
				else
					sResult[5] = "00";
			}
		}
		vResult.addElement(sResult);
		vResult.addElement(getDetailHistory(policyNo,"1"));
		return vResult;
	}

	/**
	 * Walks card rows in order while the credit number still equals the argument under M.cmps. For
	 * each one whose dmmaster selection is non-empty, it adds a details array and its history, so
	 * the result alternates arrays and Vectors.
	 */
	Vector getDetailByCredit(String creditNo) throws Exception {
		Vector vResult = new Vector();
		XTempList credit = new SelectDmcreditcardCunderwrite().selectByCreditNo(creditNo);
		credit.addKey(new String[] {"creditNo"});
		if (!credit.first()) throw new Exception(M.stou("ไม่พบเลขที่บัตรเครดิตนี้ในระบบ"));
		// Starts true because the first call above already rejected an empty selection and
		// positioned the list on the first row.
		boolean st = true;
		while (st) {
			XTempList dmmast = new SelectDmmasterCunderwrite().selectByPolicyNo(credit.get("policyNo"));
			dmmast.addKey(new String[] {"policyNo"});
			// Takes the first row of the policy's selection rather than a keyed match on the
			// policy number.
			if (dmmast.first()){
				String[] sResult = {"","","","","","","","","","","",};
				sResult[0] = dmmast.get("paymentType");
				sResult[5] = dmmast.get("approveDate");
				//Credit Card Detail
				sResult[1] = credit.get("ownerName");
				sResult[2] = credit.get("creditNo");
				sResult[3] = credit.get("bankCode");
				sResult[4] = credit.get("expiryDate");
				// The request date overwrites the approval date in index 5, as in the policy
				// lookup's card branch.
				sResult[5] = credit.get("requestDate");
				sResult[6] = credit.get("policyNo");
				sResult[7] = dmmast.get("idNo");

				Record ord =  policyData.getOrdmastRecordByPolicyNo(user, credit.get("policyNo"));
				Record ind =  policyData.getIndmastRecordByPolicyNo(user, credit.get("policyNo"));
				if (ord != null){
					sResult[8] = ord.get("effectiveDate");
					sResult[9] = ord.get("planCode");
					sResult[10] = ord.get("policyStatus1");
				}else if (ind != null){
					sResult[8] = ind.get("effectiveDate");
					sResult[9] = ind.get("planCode");
					sResult[10] = ind.get("policyStatus1");
				}
				vResult.addElement(sResult);
				vResult.addElement(getDetailHistory(credit.get("policyNo"),"1"));
			}
			st = credit.next() && M.cmps(credit.get("creditNo"),creditNo) == 0;
		}
		return vResult;
	}

	/**
	 * Filters rows by the first character of typeOfChange. A header of policy number, formatted
	 * date and user name is added whenever it differs from the previous header, followed by one
	 * line per row with policy number, edited sequence number and remark. Returns an empty Vector
	 * when nothing matches.
	 */
	public Vector getDetailHistory(String policyNo,String typeOfChange) throws Exception{
	Vector vRemark = new Vector();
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
