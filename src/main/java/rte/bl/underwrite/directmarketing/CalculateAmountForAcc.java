/*
 * Totals the passed direct-marketing recurring payments for one transaction date and bank, splits
 * them into first-year and renewal premiums, and books each non-zero total as a ledger row under
 * part code 801. result puts fresh data-access helpers into the fields. calculateAndInsertAcc then
 * selects the payment rows and looks up each policy's master record. It adds amount, fee and VAT
 * to running totals and flags each counted row with accFlag 'Y', so a later run skips it. Policy
 * type 'I' sends every lookup, layout and update to the individual tables; any other type uses the
 * ordinary ones.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmrecuringBean;
import layout.bean.cunderwrite.DmrecuringRecord;
import layout.bean.cunderwrite.DmrecuringindBean;
import layout.bean.cunderwrite.DmrecuringindRecord;
import layout.bean.cunderwrite.GlaccBean;
import layout.bean.cunderwrite.GlaccRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringindCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectGlaccCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class CalculateAmountForAcc extends MrteUsr {
	/**
	 * Shared by the helper methods below; all five are assigned anew in result, so the helpers
	 * only work after result has run.
	 */
	PolicyData polData;
	CunderwriteCenter unwCenter;
	SelectDmrecuringCunderwrite selDmrec;
	SelectDmrecuringindCunderwrite selDmrecind;
	SelectGlaccCunderwrite selGlacc;

	/**
	 * Accepts only what CheckParam.checkStringArray passes with the argument 4; result reads
	 * indexes 0 to 3 with no further checks.
	 */
	public boolean paramOK(Object ob) {
		return CheckParam.checkStringArray(ob, 4);
	}

	@Override
	public Object result(Object ob) throws Exception {
		// Parameter order is transaction date, policy type, payment type, bank code; later code
		// looks only at the first character of the policy and payment types.
		String params[] = (String []) ob;
		String transactionDate = params[0];
		String policyType = params[1];
		String paymentType = params[2];
		String bankCode = params[3];

		System.out.println("before Result");

		polData = new PolicyData();
		unwCenter = new CunderwriteCenter();
		selGlacc = new SelectGlaccCunderwrite();
		selDmrec = new SelectDmrecuringCunderwrite();
		selDmrecind = new SelectDmrecuringindCunderwrite();

		// The helper takes the bank code first, unlike the order of the parameter array.
		calculateAndInsertAcc(bankCode, transactionDate, policyType, paymentType);

		// The caller gets an empty string whatever was booked; failures show up only as
		// exceptions.
		return "";
	}

	/**
	 * Only rows picked up when paymentType begins with '1' feed the totals; for any other payment
	 * type the totals keep their zero start values and the insert guards below see them untouched.
	 */
	void calculateAndInsertAcc(String bankCode,String transactionDate, String policyType, String paymentType) throws Exception {
		System.out.println("ACC: after openFile");
		
		String amount801F = "0000000000000000";
		String amount801R = "0000000000000000";
		String fee801F = "00000000";
		String fee801R = "00000000";
		String amount802F = "0000000000000000";
		String amount802R = "0000000000000000";
		String fee802F = "00000000";
		String fee802R = "00000000";

//	to set fee and vat	
		if(paymentType.charAt(0) == '1') {
			System.out.println("ACC: 111111111111111");
			XTempList xdmpay = selectDmrecuringByType(policyType, transactionDate, bankCode);
			// A row counts only if accFlag is not 'Y', status is 'P', the policy is in the DM plan
			// family for policyType ('O', 'P' or 'I'; other types skip this test) and a master
			// record exists; a row that fails any test is left unflagged.
			for(boolean st = xdmpay.first(); st; st = xdmpay.next()) {
				System.out.println("---- policyNo Y-----" + xdmpay.get("policyNo"));
				if(xdmpay.get("accFlag").charAt(0) != 'Y') {	// not Processing yet
					System.out.println("---- policyNo P-----" + xdmpay.get("policyNo"));
					if(xdmpay.get("status").charAt(0) == 'P') { 	// status Pass
						if(policyType.charAt(0) == 'O') {
							if(!DMUtility.isDMOrdPlanByPolicy(xdmpay.get("policyNo"))) continue;
						} else if(policyType.charAt(0) == 'P') {
							if(!DMUtility.isDMPAPlanByPolicy(xdmpay.get("policyNo"))) continue;
						} else if(policyType.charAt(0) == 'I') {
							if(!DMUtility.isDMIndPlanByPolicy(xdmpay.get("policyNo"))) continue;
						}
						Record mast = getMasterPolicy(policyType, xdmpay.get("policyNo"));
						if(mast != null) {
							String premiumType = "F";
							// An individual row is a renewal when payPeriod sorts after the
							// master's effective year-month moved on one year: effective month
							// 201903, if nextYear yields 202003, makes 202004 an 'R' while 202003
							// stays 'F'. For other types, any payPeriod whose second character is
							// not '1' is a renewal.
							if(policyType.charAt(0) == 'I') {	// Individual
								// check first year renew
								if(xdmpay.get("payPeriod").compareTo(DateInfo.nextYear(mast.get("effectiveDate").substring(0,6),1)) > 0)
									premiumType = "R";
							} else
								if((policyType.charAt(0) != 'I') && (xdmpay.get("payPeriod").charAt(1) != '1')) {	// not first time
									premiumType = "R";
								}
						
							System.out.println("----- 801 policy " + mast.get("policyNo") + " " + premiumType.charAt(0) + " " + premiumType.charAt(0) == "F " + xdmpay.get("amount"));
							
							// Amounts are added as given, while fee and VAT both go into one fee
							// total after M.undot, so the ledger fee column holds fee plus VAT
							// together.
							if(premiumType.charAt(0) == 'F') {	// first premium
								amount801F = M.addnum(amount801F, xdmpay.get("amount"));
								System.out.println("PolicyNO:" + xdmpay.get("policyNo") + "**add Fee:" + fee801F + "+" + M.undot(xdmpay.get("feeAmount")));
								fee801F = M.addnum(fee801F, M.undot(xdmpay.get("feeAmount")));
								System.out.println("**add vat:" + fee801F + "+" + M.undot(xdmpay.get("vatAmount")));
								fee801F = M.addnum(fee801F, M.undot(xdmpay.get("vatAmount")));
							}
							else	{
								amount801R = M.addnum(amount801R, xdmpay.get("amount"));
								fee801R = M.addnum(fee801R, M.undot(xdmpay.get("feeAmount")));
								System.out.println("PolicyNO:" + xdmpay.get("policyNo") + "**add Fee:" + fee801R + "+" + M.undot(xdmpay.get("feeAmount")));
								fee801R = M.addnum(fee801R, M.undot(xdmpay.get("vatAmount")));
								System.out.println("**add vat:" + fee801R + "+" + M.undot(xdmpay.get("vatAmount")));
							}
							// The images taken before and after setting accFlag give the update an
							// old and a new copy of the same row; the layout must match the table
							// chosen in selectDmrecuringByType, which is why both use the same
							// policyType test.
							Record payRec = getLayoutDmrecuringRecord(policyType);
							Record oPay = xdmpay.getRecord(payRec);

							xdmpay.set("accFlag", "Y");
							Record nPay = xdmpay.getRecord(payRec);
							
							// Flagging happens row by row inside the loop, so rows already updated
							// stay flagged even if a later row or a ledger insert throws.
							updateDmrecuring(policyType, oPay, nPay);
						}
					}
				}
			}	
		}

		System.out.println("ACC: amount801F:" + amount801F);
		System.out.println("ACC: amount801R:" + amount801R);
		System.out.println("set 1: fee:" + fee801F);
		System.out.println("policyType:" + policyType);
		
		// One glacc record serves both inserts; the renewal branch sets the same eleven fields
		// again, so nothing from the first-premium row carries over.
		Record glacc = GlaccRecord.getRecord(GlaccBean.newInstance());
		// Guarded by M.itis against '0', so a total still at its all-zero start value writes no
		// row.
		if(!M.itis(amount801F, '0')) {
			// For an unrecognised bank, getAccCode returns the empty payment type and all-zero
			// account, and these are still written.
			String[] acc = getAccCode(bankCode);
			String seqNo = getSeqNo(acc[0], transactionDate);
			
			glacc.set("paymentType", acc[0]);
			glacc.set("transactionDate", transactionDate);
			glacc.set("seqNo", seqNo);
			glacc.set("policyType", policyType);
			glacc.set("premiumType", "F");
			// Amounts were added as whole digits, are cut to 14 with M.setlen and get a literal
			// ".00"; fees added after M.undot get their two decimal places back from M.endot.
			glacc.set("amount", M.setlen(amount801F, 14) + ".00");
			glacc.set("fee", M.endot(fee801F, 2));
			glacc.set("docDate", "00000000");
			glacc.set("docNo", "00000");
			glacc.set("accode", acc[1]);
			glacc.set("partCode", "801");
			System.out.println("before insert");
			GlaccBean bean = GlaccRecord.getGlaccBean(glacc);
			unwCenter.insertGlacc(user, bean);
			
		}
		
		if(!M.itis(amount801R, '0')) {
			// get sequence no.
			System.out.println("ACC: before getSeqNo amount801R");
			// The sequence is looked up again here, after the first-premium insert, rather than
			// reusing the earlier number.
			String[] acc = getAccCode(bankCode);
			String seqNo = getSeqNo(acc[0], transactionDate);
			System.out.println("ACC: amount801R seqNo:" + seqNo);
			
			glacc.set("paymentType", acc[0]);
			glacc.set("transactionDate", transactionDate);
			glacc.set("seqNo", seqNo);
			glacc.set("policyType", policyType);
			glacc.set("docDate", "00000000");
			glacc.set("docNo", "00000");
			glacc.set("premiumType", "R");
			glacc.set("amount", M.setlen(amount801R, 14) + ".00");
			glacc.set("fee", M.endot(fee801R, 2));
 			glacc.set("accode", acc[1]);
			glacc.set("partCode", "801");
			GlaccBean bean = GlaccRecord.getGlaccBean(glacc);
			unwCenter.insertGlacc(user, bean);
		}	
	}

	/**
	 * Returns "01" when no ledger row exists for this payment type and date. Otherwise it walks
	 * every row, keeps the seqNo of the last one in selection order and returns it advanced by
	 * M.inc, so the result is only correct if the selection returns the highest sequence last.
	 */
	String getSeqNo(String paymentType, String transactionDate) throws Exception {
		String seqNo = "01";
		XTempList xglacc = selGlacc.selectByPaymentType(paymentType, transactionDate);
		if(!xglacc.first()) return seqNo;
		for(boolean st = xglacc.first(); st; st = xglacc.next()) seqNo = xglacc.get("seqNo");
		return M.inc(seqNo);
	}

	/**
	 * 'I' reads the individual recurring table and every other type the ordinary one, with the
	 * transaction date passed as the pay date; an empty policyType fails on charAt(0).
	 */
	XTempList selectDmrecuringByType(String policyType, String payDate, String bankCode) throws Exception {
		XTempList xtmp = null;
		
		if(policyType.charAt(0) == 'I') 
			xtmp = selDmrecind.selectByPayDate(payDate, bankCode);
		else
			xtmp = selDmrec.selectByPayDate(payDate, bankCode);
		return xtmp;
	}

	/**
	 * Must pick the same table family as selectDmrecuringByType, because xdmpay.getRecord fills
	 * this layout from the current row.
	 */
	Record getLayoutDmrecuringRecord(String policyType) throws Exception {
		Record rec = null;
		if(policyType.charAt(0) == 'I')
			rec = DmrecuringindRecord.getRecord(DmrecuringindBean.newInstance());
		else 
			rec = DmrecuringRecord.getRecord(DmrecuringBean.newInstance());
		return rec;
	}
	
	/**
	 * Converts both images to beans of the matching family and hands the old image to the center
	 * together with the new one.
	 */
	void updateDmrecuring(String policyType, Record oRec, Record nRec) throws Exception {
		if(policyType.charAt(0) == 'I') {
			DmrecuringindBean obean = DmrecuringindRecord.getDmrecuringindBean(oRec);
			DmrecuringindBean nbean = DmrecuringindRecord.getDmrecuringindBean(nRec);
			unwCenter.updateDmrecuringind(user, obean,nbean);
		} else {
			DmrecuringBean obean = DmrecuringRecord.getDmrecuringBean(oRec);
			DmrecuringBean nbean = DmrecuringRecord.getDmrecuringBean(nRec);
			unwCenter.updateDmrecuring(user, obean,nbean);
		}
	}

	/**
	 * Returns whatever PolicyData gives for the policy; calculateAndInsertAcc treats null as a
	 * reason to skip the payment.
	 */
	Record getMasterPolicy(String policyType, String policyNo) throws Exception {
		Record master = null;
		if(policyType.charAt(0) == 'I')
			master = polData.getIndmastRecordByPolicyNo(user, policyNo);
		else 
			master = polData.getOrdmastRecordByPolicyNo(user, policyNo);
		return master;
	}

	/**
	 * Only the first three characters of bankCode are compared: "025" gives payment type "1",
	 * "002" gives "2", and any other code falls back to an empty type with an all-zero account.
	 */
	String[] getAccCode(String bankCode) {
		String[] acc = {"", "0000000000000000"};	
		if(M.match(3, bankCode, 0, "025", 0)) return new String [] { "1", "1102.02-025.0004"};
		if(M.match(3, bankCode, 0, "002", 0)) return new String [] { "2", "1102.02-002.0004"};
		return acc;
	}

	
}
