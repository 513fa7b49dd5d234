/*
 * Copies one existing policy's master data into a fresh underwriting application set stored under
 * period "0000", then runs the application calculation on it. The application number is the flag
 * plus the policy number, "S" by default. The constructor clears any earlier rows for that number,
 * builds the main application record in memory, and inserts each child row (addresses, phones,
 * cheque, guardian, beneficiaries, payer, riders, extras, impairments, dependents, family) as it
 * goes. The main record is inserted last, before CalApp runs. The steps share instance fields, so
 * their order matters: copy_master sets mstRec and policyType, and checkBraTrans sets oyymm and
 * oappno for copy_cheque.
 */
package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.cunderwrite.FamilypolicyYYMMBean;
import layout.bean.cunderwrite.FamilypolicyYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMRecord;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMRecord;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PayerYYMMRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.ReceiptusageBean;
import layout.bean.cunderwrite.ReceiptusageRecord;
import layout.bean.mstperson.AddressBean;
import layout.bean.mstperson.AddressRecord;
import layout.bean.mstperson.BeneficiaryBean;
import layout.bean.mstperson.BeneficiaryRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstperson.PersonRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.universal.UniversallifeBean;
import layout.bean.universal.UniversallifeRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExtraYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectFamilypolicyYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpairmentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationHbranch;
import rte.bl.underwrite.datarequest.internal.SelectOrganizeYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectReceiptusageCunderwrite;

import utility.cfile.SaveRec;
import utility.cfile.XTempList;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.underwrite.ClientApp;
import utility.underwrite.DateFnc;

public class MasterToApp {
	/**
	 * Every transaction row this class writes or deletes goes to this fixed period, not to the
	 * current month.
	 */
	private final String yymm = "0000";

	/**
	 * Command-line entry: args[0] is the flag and args[1] the policy number, passed to the flag
	 * and policy constructor; failures are printed, not rethrown.
	 */
	public static void main(String[] args) {
		try {
			new MasterToApp(args[0], args[1]);
		} catch (Exception e) {
			System.out.println("------------------");
			System.out.println(e.getMessage());
			System.out.println("------------------");
			e.printStackTrace();
		}
	}

	/**
	 * Period and application number of the earlier branch application, filled by checkBraTrans;
	 * copy_cheque reads them, so it must run after finishTransApp.
	 */
	String oyymm;
	String oappno;
	String policyNo, appno, policyType;
	/**
	 * A copy of whichever master record copy_master chose (ordinary, industrial or universal
	 * life); copy_person, copy_address and copy_rider read fields from it.
	 */
	Record mstRec;
	/**
	 * Working records for the new application; trnApp collects fields from several steps and is
	 * inserted only once the copies finish.
	 */
	Record trnApp, trnChq, trnNam, trnAdr, trnKb, trnTel, trnPrs, trnOrg,
			trnBnf, trnPay, trnRid, trnExt, trnImp, trnDpd, trnFam; // Transaction
	/**
	 * Master-side records loaded by the copy steps; several are reused from one lookup to the next
	 * and hold only the latest one.
	 */
	Record mstOrd, mstInd, mstUL, mstAdr, mstKb, mstTel, mstBnf, mstPay,
			mstRid, mstIrd, mstUrd, mstExt, mstImp, mstDpd, mstFam, mstIss,
			mstNam, mstPrs;
	Record rcpUse;
	String today;
	UserInfo user;

	private CunderwriteCenter cunderwriteCenter;
	PolicyData policyData;

	public MasterToApp(String policyNo) throws Exception {
		this(UserInfo.getInstance(), policyNo);
	}

	public MasterToApp(UserInfo user, String policyNo) throws Exception {
		this(user, "S", policyNo);
	}

	public MasterToApp(String flag, String policyNo) throws Exception {
		this(UserInfo.getInstance(), flag, policyNo);
	}

	/**
	 * Runs the whole copy. Later steps depend on fields set by earlier ones: trnApp must exist
	 * before copy_master fills it, and copy_master must set mstRec and policyType before the
	 * person, address, rider and beneficiary steps read them. Any failure is printed and replaced
	 * by a new Exception with no message or cause, so callers see only that it failed. Child rows
	 * inserted before the failure are not removed here; the next run's clearTransaction deletes
	 * them.
	 */
	public MasterToApp(UserInfo user, String flag, String policyNo)
			throws Exception {

		this.user = user;
		this.policyNo = policyNo;
		// With the default flag "S", policy 1234567 becomes application S1234567.
		this.appno = flag + policyNo;

		cunderwriteCenter = new CunderwriteCenter();
		policyData= new PolicyData();
		
		today = DateInfo.sysDate();
		try {

			System.out.println("mst to app 1");

			openTransactionFile();
			System.out.println("mst to app 1.1");
			openMasterFile();
			System.out.println("mst to app 1.2");
			// Deletes all rows already stored under this application number in period "0000", so a
			// rerun for the same policy starts from an empty set.
			clearTransaction();
			System.out.println("mst to app 1.3");
			initTransApp();
			System.out.println("mst to app 1.4");

			copy_master();

			System.out.println("mst to app 1.5");

			copy_person();

			System.out.println("mst to app 1.6");

			copy_issue();

			System.out.println("mst to app 2");

			// Must follow copy_master and copy_issue: it reads planCode, insureAge, mode and
			// effectiveDate from trnApp, and it fills policyDate and payDate only where copy_issue
			// left them unset.
			finishTransApp();

			System.out.println("mst to app 2.1");

			copy_address();

			System.out.println("mst to app 2.2");

			copy_cheque();

			System.out.println("mst to app 2.3");

			copy_guardian();

			System.out.println("mst to app 2.4");

			copy_beneficiary();

			System.out.println("mst to app 2.5");

			copy_payer();

			System.out.println("mst to app 3");

			copy_rider();

			System.out.println("mst to app 3.1");

			copy_extra();

			System.out.println("mst to app 3.2");

			copy_impair();

			System.out.println("mst to app 3.3");

			copy_dependent();

			System.out.println("mst to app 4");

			copy_family();

			System.out.println("mst to app 5");

			// The main application row is written only after every child step has set its fields
			// on trnApp.
			cunderwriteCenter.insertApplnYYMM(user, yymm,
					ApplnYYMMRecord.getApplnYYMMBean(trnApp));

			System.out.println("mst to app 6");

			CalApp calA = new CalApp();

			System.out.println("mst to app 7");

			// CalApp reads back the rows just stored under yymm and appno.
			calA.calApp(yymm, appno);

			System.out.println("mst to app 8");

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("MasterToApp err >>> " + e.getMessage());
			throw new Exception();
		}

	}

	/**
	 * Copies at most one family-policy entry, always as sequence "1"; no entry means no row.
	 */
	private void copy_family() throws Exception {
		mstFam = policyData.getfamilypolicyRecordByPolicyNo(user, policyNo);

		if (mstFam == null) {
			return;
		}

		Record rec = FamilypolicyYYMMRecord.getRecord(FamilypolicyYYMMBean.newInstance());
		rec.set("applicationNo", appno);
		rec.set("sequence", "1");
		rec.set("preName", mstFam.get("preName"));
		rec.set("firstName", mstFam.get("firstName"));
		rec.set("lastName", mstFam.get("lastName"));
		rec.set("idNo", mstFam.get("idNo"));
		rec.set("relationshipCode", mstFam.get("relationshipCode"));
		cunderwriteCenter.insertFamilypolicyYYMM(user, yymm,
				FamilypolicyYYMMRecord.getFamilypolicyYYMMBean(rec));
	}

	/**
	 * Copies each dependent row. Name and person data come from two further lookups: nameID gives
	 * the name, and that name's personID gives birth date, sex and ID. If either lookup finds
	 * nothing, an exception stops the whole copy.
	 */
	private void copy_dependent() throws Exception {
		XTempList xtl = policyData.selectDependentByPolicyNo(policyNo);
		for (boolean ok = xtl.first(); ok; ok = xtl.next()) {
			trnDpd = HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance());
			trnDpd.set("applicationNo", appno);
			trnDpd.set("type", xtl.get("dependentType"));
			trnDpd.set("sequence", xtl.get("sequence"));
			trnDpd.set("age", xtl.get("age"));
			trnDpd.set("status", xtl.get("status"));

			mstNam = NameRecord.getRecord( policyData
					.getNameByNameID(user, xtl.get("nameID")));

			if (mstNam == null) {
				throw new Exception(M.stou("ไม่พบข้อมูลชื่อผู้อยู่ในอุปการะ"));
			}
			trnDpd.set("preName", mstNam.get("preName"));
			trnDpd.set("firstName", mstNam.get("firstName"));
			trnDpd.set("lastName", mstNam.get("lastName"));

			mstPrs = PersonRecord.getRecord( policyData
					.getPersonByPersonID(user, mstNam.get("personID")));

			if (mstPrs == null) {
				throw new Exception(M.stou("ไม่พบข้อมูลบุคคล ผู้อยู่ในอุปการะ"));
			}
			trnDpd.set("birthDate", mstPrs.get("birthDate"));
			trnDpd.set("sex", mstPrs.get("sex"));
			// The person's referenceID and referenceType become the dependent's idNo and cardType.
			trnDpd.set("idNo", mstPrs.get("referenceID"));
			trnDpd.set("cardType", mstPrs.get("referenceType"));

			cunderwriteCenter.insertHdpdYYMM(user, yymm,
					HdpdYYMMRecord.getHdpdYYMMBean(trnDpd));
		}
	}

	/**
	 * Impairment rows are found by reference number, which here is the policy number, and copied
	 * one for one under the new application number.
	 */
	private void copy_impair() throws Exception {
		XTempList xtl =new SelectImpairmentCunderwrite()
		.selectByReferenceNo(policyNo);
		for (boolean ok = xtl.first(); ok; ok = xtl.next()) {
			trnImp = ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance());
			trnImp.set("applicationNo", appno);
			trnImp.set("riderSequence", xtl.get("riderSequence"));
			trnImp.set("messageLine1", xtl.get("messageLine1"));
			trnImp.set("messageLine2", xtl.get("messageLine2"));
			trnImp.set("messageLine3", xtl.get("messageLine3"));
			cunderwriteCenter.insertImpYYMM(user, yymm,
					ImpYYMMRecord.getImpYYMMBean(trnImp));
		}
	}

	/**
	 * Extra-premium rows are copied with renamed fields: extraType goes to riderType and noOfYear
	 * goes to year.
	 */
	private void copy_extra() throws Exception {
		XTempList xtl = policyData.selectExtrapremiumByPolicyNo(policyNo);
		for (boolean ok = xtl.first(); ok; ok = xtl.next()) {
			trnExt = ExtraYYMMRecord.getRecord(ExtraYYMMBean.newInstance());
			trnExt.set("applicationNo", appno);
			trnExt.set("riderType", xtl.get("extraType"));
			trnExt.set("EmRate", xtl.get("emRate"));
			trnExt.set("EpFromEm", xtl.get("epFromEM"));
			trnExt.set("EpUnderwrt", xtl.get("epUnderwrt"));
			trnExt.set("extraPremium", xtl.get("extraPremium"));
			trnExt.set("year", xtl.get("noOfYear"));
			cunderwriteCenter.insertExtraYYMM(user, yymm,
					ExtraYYMMRecord.getExtraYYMMBean(trnExt));
		}
	}

	/**
	 * Copies the guardian, if the policy has one, as a single row; the card type is always set to
	 * "01" whatever the source holds.
	 */
	private void copy_guardian() throws Exception {
		
		mstKb = policyData.getGuardianRecordByPolicyNo(user, policyNo);

		if (mstKb == null) {
			return;
		}

		trnKb = HkbnYYMMRecord.getRecord(HkbnYYMMBean.newInstance());
		trnKb.set("applicationNo", appno);
		trnKb.set("preName", mstKb.get("preName"));
		trnKb.set("firstName", mstKb.get("firstName"));
		trnKb.set("lastName", mstKb.get("lastName"));
		trnKb.set("sex", mstKb.get("parentSex"));
		trnKb.set("birthDate", mstKb.get("birthDate"));
		trnKb.set("age", mstKb.get("parentAge"));
		trnKb.set("parentClass", mstKb.get("parentClass"));
		trnKb.set("idNo", mstKb.get("parentIdNo"));
		trnKb.set("cardType", "01");
		cunderwriteCenter.insertHkbnYYMM(user, yymm, HkbnYYMMRecord
				.getHkbnYYMMBean(trnKb));

	}

	/**
	 * Reuses the payment row of the earlier branch application found by checkBraTrans. copyTo
	 * takes over all its fields, then only the application number is replaced. If no earlier row
	 * exists, nothing is written.
	 */
	private void copy_cheque() throws Exception {
		
		Record hstChq= cunderwriteCenter.getHpayYYMMRecordByApplicationNo( user,oyymm, oappno);
		
		if (hstChq == null) {
			return;
		}
		trnChq = HpayYYMMRecord.getRecord(HpayYYMMBean.newInstance());
		hstChq.copyTo(trnChq);
		trnChq.set("applicationNo", appno);
		cunderwriteCenter.insertHpayYYMM(user, yymm,
		HpayYYMMRecord.getHpayYYMMBean(trnChq));
	}

	/**
	 * The contact address is stored as sequence "1" and the local address as sequence "2".
	 */
	private void copy_address() throws Exception {
		mstRec.get("contactAddressID");
		copy_address(mstRec.get("contactAddressID"), "1");
		copy_address(mstRec.get("localAddressID"), "2");

	}

	/**
	 * Writes one address and its phone numbers under the given sequence, with address type "I". If
	 * the address ID finds no address, the method returns before the phone lookup, so no phones
	 * are copied for it either.
	 */
	private void copy_address(String addrID, String seq) throws Exception {

		AddressBean addressBean = policyData.getAddressByAddressID(user, addrID);
		
		mstAdr= ( addressBean== null ? null : AddressRecord.getRecord(addressBean));
		
		if (mstAdr == null) {
			return;
		}
		
		trnAdr = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
		trnAdr.set("applicationNo", appno);
		trnAdr.set("addressType", "I");
		trnAdr.set("sequence", seq);
		trnAdr.set("address", mstAdr.get("address"));
		trnAdr.set("tumbon", mstAdr.get("tumbon"));
		trnAdr.set("zipCode", mstAdr.get("zipCode"));
		cunderwriteCenter.insertAdrYYMM(user, yymm,
				AdrYYMMRecord.getAdrYYMMBean(trnAdr));
		

		// ----------------------------------------------------

		XTempList xtl = policyData.selectTelephoneByAddressID(addrID);

		boolean tok;
		for (tok = xtl.first(); tok; tok = xtl.next()) {
			trnTel = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
			trnTel.set("applicationNo", appno);
			trnTel.set("addressType", "I");
			trnTel.set("sequence", seq);
			// The source phone's own sequence becomes phoneSeq, and seq links the phone to its
			// address row.
			trnTel.set("phoneSeq", xtl.get("sequence"));
			trnTel.set("type", xtl.get("phoneType"));
			trnTel.set("phoneNo", xtl.get("phoneNo"));
			trnTel.set("extension", xtl.get("extension"));
			cunderwriteCenter.insertPhoneYYMM(user, yymm,
					PhoneYYMMRecord.getPhoneYYMMBean(trnTel));

		}
	}

	/**
	 * Looks up all three master kinds and keeps the first one found, in this order: ordinary, then
	 * industrial, then universal life. If none exists, it throws, because every later step needs
	 * mstRec.
	 */
	private void copy_master() throws Exception {
		
		OrdmastBean ordmastBean= policyData.getOrdmastByPolicyNo(user, policyNo);
		mstOrd = (ordmastBean!= null? OrdmastRecord.getRecord(ordmastBean) : null );

		IndmastBean indmastBean = policyData.getIndmastByPolicyNo(user, policyNo);
		mstInd= (indmastBean!= null? IndmastRecord.getRecord(indmastBean) : null);

		UniversallifeBean universallifeBean= policyData.getUniversallifeByPolicyNo(user, policyNo);
		mstUL =(universallifeBean!= null? UniversallifeRecord.getRecord(universallifeBean): null );

		if (mstOrd != null) {
			moveOrdmast();
		} else if (mstInd != null) {
			moveIndmast();
		} else {
			if (mstUL == null) {
				throw new Exception(M.stou("ไม่พบข้อมูลหลัก"));
			}
			moveUL();
		}

	}

	/**
	 * Fills the insured's name from the master's nameID, then sex, ID, card type and birth date
	 * from the person that name points to; either lookup failing stops the copy.
	 */
	private void copy_person() throws Exception {
		
		String nameID = mstRec.get("nameID");
		NameBean nameBean= policyData.getNameByNameID(user, nameID);
		mstNam =(nameBean!= null? NameRecord.getRecord(nameBean) : null);

		if (mstNam == null) {
			throw new Exception(M.stou("ไม่พบชื่อผู้เอาประกัน " + nameID));
		}

		trnApp.set("preName", mstNam.get("preName"));
		trnApp.set("firstName", mstNam.get("firstName"));
		trnApp.set("lastName", mstNam.get("lastName"));


		mstPrs = policyData.getPersonRecordByPersonID(user, mstNam.get("personID"));

		if (mstPrs == null) {
			throw new Exception(M.stou("ไม่พบข้อมูลบุคคล"));
		}

		trnApp.set("sex", mstPrs.get("sex"));
		trnApp.set("idNo", mstPrs.get("referenceID"));
		trnApp.set("cardType", mstPrs.get("referenceType"));
		trnApp.set("birthDate", mstPrs.get("birthDate"));

	}

	/**
	 * Takes the policy and first-pay dates from the first-issue record when there is one.
	 * Otherwise they keep their defaults, and checkBraTrans may fill them from the earlier
	 * application.
	 */
	private void copy_issue() throws Exception {

		System.out.println("issue start");
		
		mstIss = policyData.getFirstissueRecordByPolicyNo(user, policyNo);

		if (mstIss == null) {
			return;
		}

		trnApp.set("policyDate", mstIss.get("policyDate"));
		trnApp.set("payDate", mstIss.get("firstPayDate"));
		System.out.println("issue OK");

	}

	/**
	 * Looks in the branch application table first and the head-office table second, and throws if
	 * neither has the policy. After that, term, pay years and due date come from the plan
	 * specification.
	 */
	private void finishTransApp() throws Exception {
		
		// ถ้ามีสาขา checkbranch ทะเบียน true else check headOffice
		if (checkBraTrans("cbranch") ) {
		} else if (checkBraTrans("hbranch")) {
			
		} else {
			throw new Exception(M.stou("ไม่พบข้อมูลสาขา"));
		}

		TLPlan tlplan = PlanSpec.getPlan(trnApp.get("planCode"));
		trnApp.set("insureYear", tlplan.endowmentYear(trnApp.get("insureAge")));
		trnApp.set("payYear",
				trnApp.get("mode").compareTo("9") == 0 ? "1" : tlplan
						.payYear(trnApp.get("insureAge")));
		// firstPay used here was set by checkBraTrans just above, so this line must stay after the
		// branch check.
		trnApp.set("dueDate", DateFnc.dueDate(trnApp.get("effectiveDate"),
				trnApp.get("insureYear"), trnApp.get("mode"), trnApp
						.get("firstPay")));

		// ***********************************

		// SLIP_RECEIPT_USAGE_M
		// for rpNo
		XTempList xtl = new SelectReceiptusageCunderwrite().searchBykeyPolicyNo(policyNo);
		// Only the first receipt-usage row is used; its "latest" value becomes rpNo. With no row,
		// rpNo keeps its default.
		if (xtl.first()) {

			ArrayList<String> field = xtl.getDefaultFields();
			rcpUse = ReceiptusageRecord.getRecord(ReceiptusageBean.newInstance());
			for (String f : field) {
				rcpUse.set(f, xtl.get(f));
			}

			trnApp.set("rpNo", rcpUse.get("latest"));

		}
	}

	/**
	 * Returns false when the chosen server has no application for the policy. Any server name
	 * other than "hbranch" uses the branch selector. When a row exists, the earlier application it
	 * names must also exist in the underwriting data, or this throws. On success it records that
	 * application's period and number and copies its sales and payment fields into trnApp.
	 */
	private boolean checkBraTrans(String server) throws Exception {

		System.out.println("- ck 1");

		XTempList xtl = server.compareTo("hbranch") == 0 ? new SelectNbapplicationHbranch().selectByPolicyNo(policyNo)
				: new SelectNbapplicationCbranch().selectByPolicyNo(policyNo);

		if (xtl.first() == false) {
			return false;

		}

		Record fnb = NbapplicationRecord.getRecord(NbapplicationBean.newInstance());
		String[] field = fnb.layout().fieldName();
		// Copies every field of the layout from the first matching row; any later rows are
		// ignored.
		for (String f : field) {
			fnb.set(f, xtl.get(f));
		}
		
		System.out.println("- ck 2");

		System.out.println("- ck 3");
		Record hstApp = cunderwriteCenter
		.getApplnYYMMRecordByApplicationNo(user, fnb.get("yymm"),
		fnb.get("applicationNo"));

		if (hstApp == null) {
			throw new Exception(M.stou("ไม่พบข้อมูล Transaction เดิม"));
		}
		System.out.println("- ck 4");

		oyymm = fnb.get("yymm") ;
		oappno = fnb.get("applicationNo") ;
		// set data bra
		trnApp.set("licenseNo", hstApp.get("licenseNo"));
		trnApp.set("saleName", hstApp.get("saleName"));
		trnApp.set("tempRpNo", hstApp.get("tempRpNo"));
		trnApp.set("totalPaid", hstApp.get("totalPaid"));
		// docMedical is derived from the earlier firstPay value through getNumString.
		trnApp.set("docMedical", getNumString(hstApp.get("firstPay")));

		// This replaces the "Y" set in initTransApp with the earlier application's mode.
		trnApp.set("retrieveForPost", hstApp.get("mode"));
		trnApp.set("firstPay", hstApp.get("firstPay"));
		trnApp.set("paymentType", hstApp.get("paymentType"));
		trnApp.set("agent", hstApp.get("agent"));

		trnApp.set("submitNo", hstApp.get("submitNo"));
		trnApp.set("tempPolicyNo", hstApp.get("tempPolicyNo"));

		// Dates from the first-issue record take priority; the earlier application's dates are
		// used only when the M.itis test with '0' holds for the current value.
		if (M.itis(trnApp.get("payDate"), '0')) {
			trnApp.set("payDate", hstApp.get("payDate"));
		}
		if (M.itis(trnApp.get("policyDate"), '0')) {
			trnApp.set("policyDate", hstApp.get("policyDate"));
		}

		System.out.println("- ck 5");
		return true;

	}

	/**
	 * Maps a count to one character. Values that M.cmps places at or below "9" go through M.setlen
	 * with length 1. Above that, 65 is 'A', so if M.ctoi gives 10 the result is "A", and 12 gives
	 * "C".
	 */
	private String getNumString(String s) {
		if (M.cmps(s, "9") <= 0) {
			return M.setlen(s, 1);
		}
		char c = (char) (65 + M.ctoi(s) - 10);
		return String.valueOf(c);
	}

	/**
	 * Universal-life plans read riders from the UL rider table, other plans from the ordinary
	 * rider table. Only riders with status "N" or "S" are copied; the status is written back as
	 * the same letter.
	 */
	private void copy_rider() throws Exception {
		if (PlanType.isUL(mstRec.get("planCode"))) {
			XTempList xtl = policyData.selectUlriderByPolicyNo(policyNo);
			for (boolean ok = xtl.first(); ok; ok = xtl.next()) {
				if (xtl.get("riderStatus").compareTo("N") == 0
						|| xtl.get("riderStatus").compareTo("S") == 0) {
					trnRid = HridYYMMRecord.getRecord(HridYYMMBean
							.newInstance());
					trnRid.set("applicationNo", appno);
					trnRid.set("riderType", xtl.get("riderType"));
					trnRid.set("sum", xtl.get("riderSum"));
					trnRid.set("premium", xtl.get("riderPremium"));
					trnRid
							.set(
									"status",
									xtl.get("riderStatus").compareTo("S") == 0 ? "S"
											: "N");
					cunderwriteCenter.insertHridYYMM(user, yymm, HridYYMMRecord.getHridYYMMBean(trnRid));
				}
			}

		} else {

			XTempList xtl = policyData.selectRiderByPolicyNo(policyNo);
			for (boolean ok = xtl.first(); ok; ok = xtl.next()) {
				if (xtl.get("riderStatus").compareTo("N") == 0
						|| xtl.get("riderStatus").compareTo("S") == 0) {
					trnRid = HridYYMMRecord.getRecord(HridYYMMBean
							.newInstance());
					trnRid.set("applicationNo", appno);
					trnRid.set("riderType", xtl.get("riderType"));
					trnRid.set("sum", xtl.get("riderSum"));
					trnRid.set("premium", xtl.get("riderPremium"));
					trnRid
							.set(
									"status",
									xtl.get("riderStatus").compareTo("S") == 0 ? "S"
											: "N");
					cunderwriteCenter.insertHridYYMM(user, yymm, HridYYMMRecord.getHridYYMMBean(trnRid));
				}
			}
		}

	}

	/**
	 * Writes a payer row (sequence "1", relationship "00", share "0.00") together with one person
	 * or organization row of type "P".
	 */
	private void copy_payer() throws Exception {
		String key = policyNo;
		
		mstPay = policyData.getPayerRecordByPolicyNo(user, policyNo);

		if (mstPay != null) {
			// ******************************************
			trnPay = PayerYYMMRecord.getRecord(PayerYYMMBean.newInstance());

			trnPay.set("applicationNo", appno);
			trnPay.set("sequence", "1");
			trnPay.set("relationshipCode", "00");
			trnPay.set("percentShare", "0.00");
			// The payer is treated as a person only when the source layout is the new person
			// layout and the first name is not blank; otherwise it is stored as an organization
			// named by the trimmed prefix and payer name joined together.
			if (ClientApp.isNewPerson(mstPay.layout())
					&& mstPay.get("payerFirstName").trim().length() > 0) {
				trnPay.set("payerType", "P");
				System.out.println("Person : MasterToApp New Layout");

				trnPrs = PersonYYMMRecord.getRecord(PersonYYMMBean
						.newInstance());

				trnPrs.set("applicationNo", appno);
				trnPrs.set("type", "P");
				trnPrs.set("sequence", "1");
				trnPrs.set("preName", mstPay.get("payerPreName"));
				trnPrs.set("firstName", mstPay.get("payerFirstName"));
				trnPrs.set("lastName", mstPay.get("payerLastName"));
				// idNo and birthDate are set only when the target person layout is the new one.
				if (ClientApp.isNewPerson(trnPrs.layout())) {
					trnPrs.set("idNo", mstPay.get("idNo"));
					trnPrs.set("birthDate", mstPay.get("birthDate"));
				}

				cunderwriteCenter.insertPersonYYMM(user, yymm, PersonYYMMRecord.getPersonYYMMBean(trnPrs));

			} else {
				trnPay.set("payerType", "C");
				trnOrg = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean
						.newInstance());
				trnOrg.set("applicationNo", appno);
				trnOrg.set("type", "P");
				trnOrg.set("sequence", "1");
				trnOrg.set("organizationName", mstPay.get("payerPreName")
						.trim()
						+ mstPay.get("payerName").trim());
				cunderwriteCenter.insertOrganizeYYMM(user, yymm, OrganizeYYMMRecord.getOrganizeYYMMBean(trnOrg));
			}
			// ******************************************
			cunderwriteCenter.insertPayerYYMM(user, yymm,
					PayerYYMMRecord.getPayerYYMMBean(trnPay));

		}

	}

	/**
	 * Reads beneficiaries using policyType, which copy_master set ("O" or "I"). Each beneficiary
	 * gets a beneficiary row plus a person row (personFlag "P") or an organization row, both of
	 * type "B" and both with the source sequence.
	 */
	private void copy_beneficiary() throws Exception {

		XTempList xtl = policyData.selectBeneficiaryByPolicyNo(policyType, policyNo);
		for (boolean bok = xtl.first(); bok; bok = xtl.next()) {
			mstBnf = getRecordBeneficiary(xtl);
			trnBnf = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance());
			trnBnf.set(' ');
			trnBnf.set("applicationNo", appno);
			trnBnf.set("sequence", mstBnf.get("sequence"));
			trnBnf.set("bnfType", mstBnf.get("personFlag"));
			trnBnf.set("relationshipCode", mstBnf.get("relationshipCode"));
			trnBnf.set("percentShare", mstBnf.get("percentShare"));

			cunderwriteCenter.insertBnfYYMM(user, yymm, BnfYYMMRecord.getBnfYYMMBean(trnBnf));
			if (mstBnf.get("personFlag").compareTo("P") == 0) {
				trnPrs = PersonYYMMRecord.getRecord(PersonYYMMBean
						.newInstance());
				trnPrs.set("applicationNo", appno);
				trnPrs.set("type", "B");
				trnPrs.set("sequence", mstBnf.get("sequence"));
				trnPrs.set("preName", mstBnf.get("preName"));
				trnPrs.set("firstName", mstBnf.get("firstName"));
				trnPrs.set("lastName", mstBnf.get("lastName"));

				// If the target holds ID and birth date but the source beneficiary layout does
				// not, the blank citizen ID and an all-zero date are written instead.
				if (ClientApp.isNewPerson(trnPrs.layout())) {
					if (ClientApp.isNewPerson(mstBnf.layout())) {
						trnPrs.set("idNo", mstBnf.get("idNo"));
						trnPrs.set("birthDate", mstBnf.get("birthDate"));
					} else {
						trnPrs.set("idNo", CitizenID.BLANK_ID);
						trnPrs.set("birthDate", "00000000");
					}
				}

				cunderwriteCenter.insertPersonYYMM(user, yymm, PersonYYMMRecord.getPersonYYMMBean(trnPrs));

			} else {
				trnOrg = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean
						.newInstance());
				trnOrg.set("applicationNo", appno);
				trnOrg.set("type", "B");
				trnOrg.set("sequence", mstBnf.get("sequence"));
				// The organization name is prefix, first name and last name joined with no
				// separators.
				trnOrg.set("organizationName", mstBnf.get("preName").trim()
						+ mstBnf.get("firstName").trim() + mstBnf.get("lastName"));
				cunderwriteCenter.insertOrganizeYYMM(user, yymm,OrganizeYYMMRecord.getOrganizeYYMMBean(trnOrg));
			}

		}

	}

	/**
	 * Builds a beneficiary record from the list's current row, copying every default field by
	 * name.
	 */
	private Record getRecordBeneficiary(XTempList xtl) throws Exception {
		ArrayList<String> arl = xtl.getDefaultFields();
		Record rec = BeneficiaryRecord.getRecord(BeneficiaryBean.newInstance());
		for (String f : arl) {
			rec.set(f, xtl.get(f));
		}

		return rec;

	}

	/**
	 * Universal-life masters count as policy type "O". PA plan is left blank and the regular
	 * premium becomes lifePremium.
	 */
	private void moveUL() throws Exception {
		mstRec = mstUL.copy();
		policyType = "O";

		trnApp.set("planCode", mstUL.get("planCode"));
		trnApp.set("branch", mstUL.get("branch"));
		trnApp.set("medical", mstUL.get("medical"));
		trnApp.set("occupationType", mstUL.get("occupationType"));
		trnApp.set("class", mstUL.get("class"));
		trnApp.set("mode", mstUL.get("mode"));
		trnApp.set("effectiveDate", mstUL.get("effectiveDate"));
		trnApp.set("lifeSum", mstUL.get("sum"));
		trnApp.set("lifePremium", mstUL.get("regularPremium"));
		trnApp.set("hivFlag", mstUL.get("hivFlag"));
		trnApp.set("planPA", "");
		trnApp.set("occCode", mstUL.get("occupationCode"));
		trnApp.set("insureAge", mstUL.get("insuredAge"));

		// A top-up premium is stored as a separate "TOF" rider with sum "0" and status "N"
		// whenever the M.cmps test against "0" is positive.
		if (M.cmps(mstUL.get("topUpPremium"), "0") > 0) {
			trnRid = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
			trnRid.set("applicationNo", appno);
			trnRid.set("riderType", "TOF");
			trnRid.set("sum", "0");
			trnRid.set("premium", mstUL.get("topUpPremium"));
			trnRid.set("status", "N");
			cunderwriteCenter.insertHridYYMM(user, yymm, HridYYMMRecord.getHridYYMMBean(trnRid));
		}
	}

	/**
	 * Ordinary masters set policy type "O" and map their fields one for one, including planPA.
	 */
	private void moveOrdmast() throws Exception {
		mstRec = mstOrd.copy();
		policyType = "O";

		trnApp.set("planCode", mstOrd.get("planCode"));
		trnApp.set("branch", mstOrd.get("branch"));
		trnApp.set("medical", mstOrd.get("medical"));
		trnApp.set("occupationType", mstOrd.get("occupationType"));
		trnApp.set("class", mstOrd.get("class"));
		trnApp.set("mode", mstOrd.get("mode"));
		trnApp.set("effectiveDate", mstOrd.get("effectiveDate"));
		trnApp.set("lifeSum", mstOrd.get("sum"));
		trnApp.set("lifePremium", mstOrd.get("lifePremium"));
		trnApp.set("hivFlag", mstOrd.get("hivFlag"));
		trnApp.set("planPA", mstOrd.get("planPA"));
		trnApp.set("occCode", mstOrd.get("occupationCode"));
		trnApp.set("insureAge", mstOrd.get("insuredAge"));
	}

	/**
	 * Industrial masters set policy type "I", with fixed occupation type "2", mode "0" and blank
	 * PA plan.
	 */
	private void moveIndmast() throws Exception {

		mstRec = mstInd.copy();
		policyType = "I";

		trnApp.set("planCode", mstInd.get("planCode"));
		trnApp.set("branch", mstInd.get("branch"));
		trnApp.set("medical", mstInd.get("medical"));
		trnApp.set("occupationType", "2");
		trnApp.set("class", mstInd.get("class"));

		trnApp.set("mode", "0");
		trnApp.set("effectiveDate", mstInd.get("effectiveDate"));
		trnApp.set("lifeSum", mstInd.get("sum"));
		trnApp.set("lifePremium", mstInd.get("lifePremium"));

		trnApp.set("hivFlag", mstInd.get("hivFlag"));
		trnApp.set("planPA", "");
		trnApp.set("occCode", mstInd.get("occupationCode"));
		trnApp.set("insureAge", mstInd.get("insuredAge"));

		// add every rider premium to the life premium
		XTempList mstIrd = policyData.selectIndriderByPolicyNo(policyNo);
		System.out.println("selectIndriderByPolicyNo " + policyNo + " >>> "
				+ mstIrd.recordSize());
		boolean b;
		// lifePremium is updated once per industrial rider row, each time from the value left by
		// the previous row.
		for (b = mstIrd.first(); b; b = mstIrd.next()) {
			System.out.println("indrider lifePremium "
					+ trnApp.get("lifePremium") + "| riderPremium "
					+ mstIrd.get("riderPremium"));

			trnApp.set("lifePremium", M.addnum(trnApp.get("lifePremium"),
					mstIrd.get("riderPremium")));
		}
	}

	private void openMasterFile() throws Exception {
	}

	private void openTransactionFile() throws Exception {
	}

	/**
	 * Sets the application key, today's date as system and receive date, and the fixed starting
	 * status values. Later steps overwrite some of them, such as retrieveForPost.
	 */
	private void initTransApp() {
		trnApp = ApplnYYMMRecord
				.getRecord(ApplnYYMMBean.newInstance());
		trnApp.set("applicationNo", appno);
		trnApp.set("policyNo", policyNo);
		trnApp.set("sysDate", today);
		trnApp.set("totalSum", "0");

		trnApp.set("kbHIVFlag", "N");
		trnApp.set("status", "S");
		trnApp.set("uApprove", "Y");
		trnApp.set("attachment", "N");
		trnApp.set("receiveDate", today);
		trnApp.set("underwriter", "");
		trnApp.set("score", "0");
		trnApp.set("retrieveForPost", "Y");
		trnApp.set("printedDate", "00000000");
		trnApp.set("isSecondPolicy", "N");
		trnApp.set("totalPrem", "0");
	}

	/**
	 * Each name is matched by deleteByApplicationNo; the order of deletion follows this array.
	 */
	private void clearTransaction() throws Exception {
		String trn[] = { "trnApp", "trnChq", "trnNam", "trnAdr", "trnKb",
				"trnTel", "trnPrs", "trnOrg", "trnBnf", "trnPay", "trnRid",
				"trnExt", "trnImp", "trnDpd", "trnFam" };

		for (int i = 0; i < trn.length; i++) {
			deleteByApplicationNo(trn[i]);
		}

	}

	/**
	 * Names not listed in the switch are ignored. The application, cheque and guardian tables are
	 * deleted by application number directly. The other tables are first selected and then deleted
	 * row by row with their full keys.
	 */
	private void deleteByApplicationNo(String tbName) throws Exception {

		String s = tbName;
		switch (s) {

		case "trnApp":
			cunderwriteCenter.deleteApplnYYMM( user, yymm, appno);
			break;
		case "trnChq":
			cunderwriteCenter.deleteHpayYYMM(user, yymm,appno);
			break;
		case "trnNam":
			deleteNameYYMM( appno ) ;
			break;
		case "trnAdr":
			deleteAdrYYMM( appno ) ;
			break;

		case "trnKb":
			cunderwriteCenter.deleteHkbnYYMM(user, yymm,appno);
			break;
			
		case "trnTel":
			deletePhoneYYMM( appno ) ;
			break;
			
		case "trnPrs":
			deletePersonYYMM( appno );
			break;
			
		case "trnOrg":
			deleteOrganizeYYMM( appno );
			break;
			
		case "trnBnf":
			deleteBnfYYMM( appno ) ;
			break;
			
		case "trnPay":
			deletePayerYYMM( appno );
			break;
			
		case "trnRid":
			deleteHridYYMM( appno );
			break;
			
		case "trnExt":
			deleteExtraYYMM( appno ) ;
			break;
			
		case "trnImp":
			deleteImpYYMM( appno ) ;
			break;
			
		case "trnDpd":
			deleteHdpdYYMM( appno ) ;
			break;
			
		case "trnFam":
			deleteDamilypolicyYYMM( appno ) ;
			break;
			
		}
	}

	/**
	 * The remaining delete helpers all work the same way: select this application's rows in period
	 * "0000", then delete each one using the key fields that table needs.
	 */
	private void deleteNameYYMM( String applicationNo ) throws Exception {
			XTempList xtl = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
			for(boolean b = xtl.first(); b ; b = xtl.next() ) {
				
				cunderwriteCenter.deleteNameYYMM(user, yymm, xtl.get("applicationNo"), xtl.get("sequence") );
				
			}
	
	}
	
	
	private void deleteAdrYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deleteAdrYYMM(user, yymm, xtl.get("applicationNo"), xtl.get("addressType"),xtl.get("sequence") );
			
		}

	}
	private void deletePhoneYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deletePhoneYYMM( user, yymm, xtl.get("applicationNo"), 
					xtl.get("addressType"), xtl.get("sequence"), 
					xtl.get("type"), xtl.get("phoneSeq")) ;
			
		}

	}
	
	private void deletePersonYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectPersonYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deletePersonYYMM(user, yymm, xtl.get("applicationNo"), xtl.get("type"), xtl.get("sequence")) ;
			
		}

	
	}
	private void deleteOrganizeYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectOrganizeYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deleteOrganizeYYMM(user, yymm, xtl.get("applicationNo"), xtl.get("type"), xtl.get("sequence")) ;
			
		}
		
	}
	
	private void deleteBnfYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectBnfYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deleteBnfYYMM(  user,  yymm, xtl.get("applicationNo")  , xtl.get( "sequence")) ;
		}

	}
	
	private void deletePayerYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectPayerYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deletePayerYYMM( user, yymm, xtl.get("applicationNo"), xtl.get("sequence") );
		}
	
	}
	
	private void deleteHridYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deleteHridYYMM(user, yymm, xtl.get("applicationNo"), xtl.get("riderType") );
		}
	
	}
	
	private void deleteExtraYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectExtraYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deleteExtraYYMM(user ,yymm, xtl.get("applicationNo"), xtl.get("riderType") );
		}

	}
	
	private void deleteImpYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectImpYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deleteImpYYMM(user, yymm, xtl.get("applicationNo"), xtl.get("riderSequence") ) ;
		}
	
	}
	
	private void deleteHdpdYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deleteHdpdYYMM(user, yymm, xtl.get("applicationNo"), xtl.get("type"), xtl.get("sequence") ) ;
		}
		
	}
	
	private void deleteDamilypolicyYYMM( String applicationNo ) throws Exception {
		XTempList xtl = new SelectFamilypolicyYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo ) ;
		for(boolean b = xtl.first(); b ; b = xtl.next() ) {
			
			cunderwriteCenter.deleteFamilypolicyYYM(user, yymm, xtl.get("applicationNo"), xtl.get("sequence") );
		}
		
	}
	

	
	
	/**
	 * For each record source, it reads rows from the first key not below appno until applicationNo
	 * stops matching. Each non-empty group is saved as a section named after the source, in a file
	 * called appno plus ".rec".
	 */
	private void showTransFile() {

		Mrecord trnApp = null, trnChq = null, trnNam = null,
				trnAdr = null, trnKb = null, trnTel = null, trnPrs = null,
				trnOrg = null, trnBnf = null, trnPay = null, trnRid = null,
				trnExt = null, trnImp = null, trnDpd = null, trnFam = null;

		Mrecord trn[] = { trnApp, trnChq, trnNam, trnAdr, trnKb, trnTel,
				trnPrs, trnOrg, trnBnf, trnPay, trnRid, trnExt, trnImp, trnDpd,
				trnFam };
		int i;
		SaveRec sRec;
		Vector vRec;
		boolean ok;

		try {

			sRec = new SaveRec(appno + ".rec");
			for (i = 0; i < trn.length; i++) {
				vRec = new Vector();
				for (ok = trn[i].equalGreat(appno); ok
						&& trn[i].get("applicationNo").compareTo(appno) == 0; ok = trn[i]
						.next())
					vRec.add(trn[i].copy());

				if (!vRec.isEmpty()) {
					sRec.startSection(trn[i].name());
					sRec.saveFile(trn[i].layout(), vRec);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Exception => " + e.getMessage());
		}
	}
}
