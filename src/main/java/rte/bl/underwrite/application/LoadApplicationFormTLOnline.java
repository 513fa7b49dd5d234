/*
 * Builds a new underwriting application set from online bank-sale data found by temporary policy
 * number. The application, insured and distributor records must exist, and the application must
 * not already carry an applicationNo; otherwise Mrte.exit is called with code 9. Temporary records
 * in an AppSet are filled with defaults and then overwritten with values from the insured,
 * application, distributor, rider, guardian and bank-movement data. The value returned by
 * set.sent() is the call's result.
 */
package rte.bl.underwrite.application;

import insure.RiderType;

import java.util.ArrayList;

import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.bean.cimb.NbapplicationBean;
import layout.bean.cimb.NbapplicationRecord;
import layout.bean.cimb.NbguardianBean;
import layout.bean.cimb.NbinsuredBean;
import layout.bean.cimb.NbinsuredRecord;
import layout.bean.cimb.NbriderBean;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.DistributorRecord;

import manit.M;
import manit.Masic;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.adc.GetSMEName;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CimbCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectNbriderCimb;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.tempfile.TmpAdr;
import utility.underwrite.tempfile.TmpAppln;
import utility.underwrite.tempfile.TmpBankAppDet;
import utility.underwrite.tempfile.TmpFAdr;
import utility.underwrite.tempfile.TmpGuardian;
import utility.underwrite.tempfile.TmpRider;

public class LoadApplicationFormTLOnline extends MrteUsr {
	/**
	 * Replaced by each call to result before anything is loaded into it.
	 */
	AppSet set;

	/**
	 * Runs the loader locally after PublicRte.setRemote(false). It prints the result's status and
	 * value, then passes the value's text to Masic.purge.
	 */
	public static void main(String args[]) {
		PublicRte.setRemote(false);
		LoadApplicationFormTLOnline newapp = new LoadApplicationFormTLOnline();
		Result rs = newapp.execute(UserInfo.getInstance(), args);
		System.out.println(rs.status());
		System.out.println(rs.value().toString());
		String fname = rs.value().toString();

		System.out.println("fname = " + fname);
		Masic.purge(fname);

	}

	public boolean paramOK(Object param) {
		System.out.println("paramOK");
		return (CheckParam.checkObjectArray(param, 3));
	}

	/**
	 * Expects bankCode, tempPolicyNo and tlbranch as the three entries of the object array, each
	 * cast to String.
	 */
	public Object result(Object param) throws Exception {
		String bankCode = null;
		String tempPolicyNo = null;
		String tlbranch = null;
		boolean forHQ =true;
		Object[] po = (Object[]) param;

		bankCode = (String) po[0];
		tempPolicyNo = (String) po[1];
		tlbranch = (String) po[2];

		System.out.println("===In LoadApplicationFormTLOnline====" + bankCode
				+ " " + tempPolicyNo);

		CimbCenter cimbCenter = new CimbCenter();
		AdcCenter adcCenter = new AdcCenter();
		CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();

		NbapplicationBean nbappBean = cimbCenter
				.getNbapplicationByTempPolicyNo(user, tempPolicyNo);

		// When a lookup returns null, Mrte.exit is called with code 9 and a message. The insured
		// and distributor lookups below do the same.
		if (nbappBean == null) {
			Mrte.exit(M.stou("ไม่พบข้อมูลคำขอ CIMB"), 9);
		}

		Record nbappFile = NbapplicationRecord.getRecord(nbappBean);

		// A non-blank applicationNo passes to Mrte.exit, and the message includes the number that
		// was found.
		if (!M.itis(nbappFile.get("applicationNo"), '0')) {
			Mrte.exit(M.stou("applicationNo CIMB file = "
					+ nbappFile.get("applicationNo")), 9);
		}

		NbinsuredBean nbinsBean = cimbCenter
				.getNbinsureByTempPolicyNo(user, tempPolicyNo);
		if (nbinsBean == null) {
			Mrte.exit(M.stou("ไม่พบข้อมูลผอป CIMB"), 9);
		}

		DistributorBean disBean = cunderwriteCenter.getDistributorBySalesID(
				user, nbappFile.get("salesID"));
		if (disBean == null) {
			Mrte.exit(M.stou("ไม่พบข้อมูล Sale CIMB"), 9);
		}

		Record nbinsFile = NbinsuredRecord.getRecord(nbinsBean);
		Record disFile = DistributorRecord.getRecord(disBean);

	

		/************************** load to tmp *****************************/
		set = new AppSet();

		set.yymm = M.clears('7', 4);
		set.appno = M.clears('0', 9);
		set.app = new TmpAppln();
		set.app.initRecord();

		set.bdet = new TmpBankAppDet();
		set.bdet.set(' ');

		set.contact = new TmpAdr();
		set.contact.initRecord();
		set.local_2 = new TmpFAdr();
		set.local_2.initRecord();
		set.current = new TmpFAdr();
		set.current.initRecord();
		set.office = new TmpFAdr();
		set.office.initRecord();
		// bdet ;

		set.bdet.set("income", "0");

		// PAID is fixed to false here, so paymentType is always set to "1".
		boolean PAID = false; // receive app

		set.app.set("sendDate", "00000000");
		set.app.set("class", "N");
		set.app.set("paymentType", (PAID) ? "2" : "1"); // 1 อยู่ใน
															// invoice,
															// 2 มาพร้อม
															// app
		set.app.set("idNo", "");

		// Several fields get a default here and are overwritten further down, so the later value
		// wins. effectiveDate starts as sysDate and becomes the application's effectiveDate.
		// preName, idNo and occupationType take the insured or application values. agent becomes
		// part of parentStrID. submitOnlineDate becomes payDate. receiveApp becomes the movement
		// receiveDate. tempRpNo is written twice, the second time with 12 characters.
		set.app.set("effectiveDate", DateInfo.sysDate());
		set.app.set("branch", tlbranch);
		set.app.set("payDate", M.clears('0', 8));
		set.app.set("tempRpNo", M.clears('0', 8));
		set.app.set("totalPaid", "0");
		set.app.set("medical", "N");
		set.app.set("preName", "000000");
		set.app.set("submitNo", M.clears('0', 6));
		set.app.set("occupationType", "2");
		set.app.set("policyNo", M.clears('0', 8));
		set.app.set("sendDate", M.clears('0', 8));
		set.app.set("receiveDate", M.clears('0', 8));
		set.app.set("submitOnlineDate", M.clears('0', 8));

		set.app.set("receiveApp", M.clears('0', 8));
		set.app.set("agent", bankCode + M.clears('0', 5));
		set.app.set("loan_period", "0");
		set.app.set("firstPay", "1");

		// License number and sale name depend only on bankCode. Document type, loan type and
		// payment type depend only on tlbranch.
		set.app.set("licenseNo", BankAssure.licenseNo(bankCode));
		set.app.set("saleName", BankAssure.licenseName(bankCode));
		set.bdet.set("docType", BankAssure.getDocType(tlbranch));
		set.app.set("loanType", BankAssure.getLoanType(tlbranch));
		set.app.set("cash", BankAssure.getPayType(tlbranch));
		set.app.set("tempRpNo", M.clears('0', 12));
		set.app.set("national1", "THA");
		set.app.set("national2", "THA");
		set.app.set("loanApproveDate", M.clears('0', 8));
		set.app.set("weight", "000.00");
		set.app.set("height", "000.0");
		set.app.set("status", "O");

		set.app.set("sex", nbinsFile.get("sex"));
		set.app.set("preName", nbinsFile.get("preName").trim());
		set.app.set("firstName", nbinsFile.get("firstName"));
		set.app.set("lastName", nbinsFile.get("lastName"));
		set.app.set("idNo", nbinsFile.get("idNo"));
		set.app.set("birthDate", nbinsFile.get("birthDate"));
		set.app.set("insureAge", nbinsFile.get("age"));

		set.app.set("submitOnlineDate", nbappFile.get("payDate"));
		set.app.set("effectiveDate", nbappFile.get("effectiveDate"));
		set.app.set("tempPolicyNo", nbappFile.get("tempPolicyNo"));
		set.app.set("planCode", nbappFile.get("planCode"));
		set.app.set("mode", nbappFile.get("mode"));

		set.app.set("totalPrem", nbappFile.get("totalPremium"));
		set.app.set("cardType", nbappFile.get("cardType"));
		set.app.set("noFreeLook", "B");
		set.app.set("occupationType", nbappFile.get("occupationType"));

		// The employee ID is used from its third character onward and passed through M.setlen with
		// 8. For example, "XX12345678" gives "12345678" before that call. An ID shorter than two
		// characters makes substring throw.
		set.bdet.set("saleEmp", M.setlen(disFile.get("employeeID").substring(2), 8));

		// The agent is the eight characters at positions 1 to 8 of parentStrID. For example,
		// "A12345678B" gives "12345678". The parent ID needs at least nine characters, or
		// substring throws.
		set.app.set("agent", disFile.get("parentStrID").substring(1, 9));

		// The origin salesperson is optional: refEmp is set only when a distributor is found for
		// originSalesID.
		DistributorBean disBean2 = cunderwriteCenter.getDistributorBySalesID(
				user, nbappFile.get("originSalesID"));
		if (disBean2 != null) {
			set.bdet.set("refEmp", M.setlen(
					disBean2.getEmployeeID().substring(2), 8));
		}

		NbriderBean riderlifeBean = cimbCenter.getNbriderByContract(user,
				tempPolicyNo, RiderType.LIFE);
		
		if (riderlifeBean != null) {
			set.app.set("lifeSum", riderlifeBean
					.getSum());
		}
		
		// Every rider row for the policy becomes a TmpRider with status "N" in set.tRider. The
		// LIFE rider alone also supplies lifeSum above.
		XTempList listRider = new SelectNbriderCimb().selectByTempPolicyNo(tempPolicyNo);
		for (boolean ok = listRider.first(); ok; ok = listRider.next()) {
			TmpRider tmp = new TmpRider();
			tmp.set(' ');
			tmp.initRecord();
			tmp.set("riderType", listRider.get("contract"));
			tmp.set("sum", listRider.get("sum"));
			tmp.set("premium", listRider.get("premium"));
			tmp.set("status","N");
			set.tRider.insertRecord(tmp);
		}
		System.out.println("LoadApplication=======salesID:"+set.app.get("salesID"));

		/**************** guardian ***************************/

		NbguardianBean guardianBean = cimbCenter
				.getNbguardianByTempPolicyNo(user, tempPolicyNo);
		// The guardian is optional, and set.hkbn is assigned only when a guardian record exists.
		if (guardianBean != null) {
			set.hkbn = new TmpGuardian();
			set.hkbn.initRecord();
			set.hkbn.set("preName", guardianBean.getPreName().trim());
			set.hkbn.set("firstName", guardianBean.getFirstName());
			set.hkbn.set("lastName", guardianBean.getLastName());
			set.hkbn.set("sex", guardianBean.getSex());
			set.hkbn.set("birthDate", guardianBean.getBirthDate());
			set.hkbn.set("age", guardianBean.getAge());
			set.hkbn.set("idNo", guardianBean.getIdNo());
			set.hkbn.set("cardType", guardianBean.getCardType());
		}

		BankmovementBean bankMovementBean = adcCenter
				.getBankmovementByTempPolicyNo(user, bankCode, tempPolicyNo);

		// Without a movement bean, the record comes from BankmovementBean.newInstance(), so the
		// fields below are copied from that new bean.
		Record fmov = (bankMovementBean != null) ? BankmovementRecord
				.getRecord(bankMovementBean) : BankmovementRecord
				.getRecord(BankmovementBean.newInstance());

		if (fmov != null) {
			System.out.println("BankMovement");
			set.app.set("receiveApp", fmov.get("receiveDate"));
			set.app.set("cif", fmov.get("CIF"));
			set.app.set("smeCode", fmov.get("smeCode"));
			// The SME name is looked up only for an smeCode that is non-empty after trimming and
			// fails the M.itis check against '0'. GetSMEName receives the movement's bank code and
			// SME code.
			if (fmov.get("smeCode").trim().length() > 0
					&& !M.itis(fmov.get("smeCode"), '0')) {
				GetSMEName searchName = new GetSMEName();
				Object value = searchName.result(new String[] {
						fmov.get("bankCode"), fmov.get("smeCode") });
				set.app.set("smeName", (String) value);

			}

		}

		ArrayList<ArrayList<byte[]>> listAppSet = set.sent();
		return listAppSet;

	}

}
