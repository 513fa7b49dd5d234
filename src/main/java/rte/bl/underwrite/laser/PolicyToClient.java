/*
 * Builds, for one policy, fixed-layout text rows grouped into eleven lists (main, riders,
 * guardian, addresses, cheque, beneficiaries, payers, sales, impairments, premium schedule,
 * premium adjustments) in the public value array, which a caller reads after one of three entry
 * points runs. insertRenew reads the renewal file and policy master, insertNewCase reads the
 * monthly underwriting application files and receipt searches, and insertOIC53 reads one record of
 * a fixed cunderwrite file. Every entry point only appends to the shared lists, so rows from
 * several calls on one instance accumulate. In insertNewCase a year-keyed premium table is filled
 * through initPmTab and addPremium, which read the planCode and lifeSum fields set earlier in that
 * same call, and only years whose amount changes are emitted. format2LineAddress and
 * getPhoneString produce the address and telephone text used by the entry points.
 */
package rte.bl.underwrite.laser;

import insure.CalRiderPremium;
import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderSpec;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.bean.adc.DeliveryRecord;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMRecord;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMRecord;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PayerYYMMRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.RekpfileBean;
import layout.bean.cunderwrite.RekpfileRecord;
import layout.bean.license.LicenseBean;
import layout.bean.license.LicenseRecord;
import layout.bean.mstperson.AddressBean;
import layout.bean.mstperson.BeneficiaryBean;
import layout.bean.mstperson.BeneficiaryRecord;
import layout.bean.mstperson.EmployerBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstperson.PersonRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;
import layout.receipt.Rrprider;
import layout.underwrite.Rrider;
import layout.underwrite.policy.LsAddress;
import layout.underwrite.policy.LsAdjust;
import layout.underwrite.policy.LsBeneficiary;
import layout.underwrite.policy.LsCheque;
import layout.underwrite.policy.LsGuardian;
import layout.underwrite.policy.LsImpairment;
import layout.underwrite.policy.LsMain;
import layout.underwrite.policy.LsPayer;
import layout.underwrite.policy.LsPremium;
import layout.underwrite.policy.LsRider;
import layout.underwrite.policy.LsSale;
import layout.universal.Rulrctrl;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.Mrte;
import rte.bl.underwrite.application.NoFreeLook;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import rte.bl.underwrite.urte.GetSaleStruct;
import rte.bl.underwrite.urte.UpdateDailyRenew;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.text.ThaiConsonant;
import utility.underwrite.DateFnc;
import utility.underwrite.ExtraPrm;
import utility.underwrite.PolicyFnc;
import utility.underwrite.RmainExtra;
import utility.underwrite.RriderExtra;
import utility.underwrite.UNW;
import utility.underwrite.policy.PText;

public class PolicyToClient {

    /**
     * Eleven output lists, indexed by the constants on the next line; each element is the
     * toStrings() result of one layout record (LsMain, LsRider, LsBeneficiary and so on) appended
     * by the insert methods.
     */
    public Vector[] value;
    /**
     * Slot positions inside value, 0 through 10, matching the array size of 11 allocated in the
     * constructor; callers rely on this order to tell the row kinds apart.
     */
    private int MAIN = 0, RID = 1, GRD = 2, ADR = 3, CHQ = 4, BNF = 5, PAY = 6, SAL = 7, IMP = 8, PRM = 9, ADJ = 10;
    /**
     * Plan code of the case being built; insertNewCase and insertOIC53 set it before any premium
     * work, and addPremium reads it to choose the industrial-plan tax rule.
     */
    String planCode = "";
    /**
     * Life sum assured of the current application, set by insertNewCase; addPremium multiplies it
     * to get the amount deducted from taxAmount for industrial plans without a rider.
     */
    String lifeSum = "0";

    /**
     * Passed as the first argument to each CunderwriteCenter, PolicyData and SalesStructureData
     * lookup in the insert methods.
     */
    UserInfo user;

    /**
     * The index is advanced inside the assignment, so each of the eleven slots receives its own
     * empty Vector; nothing else is initialised here.
     */
    public PolicyToClient() throws Exception {
	value = new Vector[11];
	for (int i = 0; i < value.length;) {
	    value[i++] = new Vector();
	}
    }

    /**
     * Command-line driver: args[0], args[1] and args[2] go to insertNewCase as operation,
     * application number and policy number, then each list's size and whether each entry is null
     * are printed. Too few arguments or any failure ends in the catch, which prints only the
     * exception message.
     */
    public static void main(String args[]) throws Exception {
	try {
	    PolicyToClient client = new PolicyToClient();
	    client.insertNewCase(args[0], args[1], args[2]);

	    for (int i = 0; i < client.value.length; i++) {
		System.out.println("=== " + i + " length = " + client.value[i].size());
		for (int j = 0; j < client.value[i].size(); j++) {
		    System.out.println("    " + i + " " + j + " " + (client.value[i].get(j) == null));
		}
	    }

	} catch (Exception ex) {
	    System.out.println("Exception = >" + ex.getMessage());
	}
    }

    /*
     * ---------------------------------------------------- Insert Renew Policy
     * ----------------------------------------------------
     */
    public void insertRenew(String policyNo) throws Exception {

	// Renewal path: adds one-year main, beneficiary, rider, address and payer rows for an existing
	// policy. It throws when the renewal record or the policy master is missing; the renewal
	// record supplies receipt number, dates, age and premium, and the policy master supplies plan,
	// branch, sales and address links.
	Record recOrdmast, recSales, recLicense;
	CunderwriteCenter uwCenter = new CunderwriteCenter();
	PolicyData policyData = new PolicyData();
	SalesStructureData salesData = new SalesStructureData();
	Record recRekp = null;
	String receiptDate = "";
	// Renewal record for the policy; its absence ends the method with APP_NOT_FOUND tagged (1).
	RekpfileBean rekpfile = uwCenter.getRekpfileByPolicyNo(user, policyNo);

	if (rekpfile == null) {
	    throw new Exception(PText.APP_NOT_FOUND + "(1)");
	} else {
	    receiptDate = rekpfile.getPolicyDate();
	    System.out.println("xRek 1 = > " + policyNo + " " + receiptDate);
	    recRekp = RekpfileRecord.getRecord(rekpfile);
	    // A policy date of all '0' means none is recorded yet: today's date is written to the
	    // stored file and to recRekp, so the main row later reads the new date from recRekp, and
	    // the branch's region daily-renew record is updated.
	    if (M.itis(receiptDate, '0')) {
		// A second bean is built from the record so updateRekpfile receives the original rekpfile
		// and a changed copy carrying the new policy date.
		RekpfileBean rekpfileBean = (RekpfileRecord.getRekpfileBean(recRekp));
		receiptDate = DateInfo.sysDate();
		rekpfileBean.setPolicyDate(receiptDate);
		recRekp.set("policyDate", receiptDate);
		uwCenter.updateRekpfile(user, rekpfile, rekpfileBean);
		System.out.println(policyNo + " xRek 2 = > " + policyNo + " " + receiptDate + " " + rekpfile.getBranch());

		// Without a portbook entry for the branch the daily-renew update is skipped and only a
		// message is printed.
		PortbookBean portbook = uwCenter.getPortbookByBranch(user, rekpfile.getBranch());
		if (portbook != null) {
		    System.out.println(policyNo + " xRek 3 = >  Update Daily Renew");
		    new UpdateDailyRenew().updateDailyRenew(portbook.getRegionCode(), policyNo);
		    System.out.println(policyNo + " xRek 4 = >  Update Daily Renew");
		} else {
		    System.out.println(policyNo + " xRek 5 = >  Cannot equal portbook");
		}
	    }
	}

	/************************** Ordmast **************************************/

	OrdmastBean ordmast = policyData.getOrdmastByPolicyNo(user, policyNo);
	recOrdmast = OrdmastRecord.getRecord(ordmast);

	if (ordmast == null) {
	    throw new Exception(PText.APP_NOT_FOUND + "(2)");
	}

	// Owner full name and ID card stay empty when the name record or its person record is missing.
	NameBean ownerName = policyData.getNameByNameID(user, ordmast.getNameID());
	Record recName = NameRecord.getRecord(ownerName);
	String ownerFullname = "";
	String ownerIDcard = "";
	if (ownerName != null) {
	    ownerFullname = UNW.getFullName(recName);
	    PersonBean person = policyData.getPersonByPersonID(user, recName.get("personID"));
	    if (person != null) {
		ownerIDcard = person.getReferenceID();
	    }
	}

	// Sales person for the policy; for branches 799, 795, 798 or an ADC branch it is replaced by
	// the distributor record with the same sales ID.
	recSales = salesData.getPersonRecordBySalesID(user, recOrdmast.get("salesID"));

	if (recOrdmast.get("branch").compareTo("799") == 0
		|| recOrdmast.get("branch").compareTo("795") == 0
		|| recOrdmast.get("branch").compareTo("798") == 0
		|| Branch.isADC(recOrdmast.get("branch"))) {
	    System.out.println("----- open distributor -----");
	    recSales = uwCenter.getDistributorRecordBySalesID(user, recOrdmast.get("salesID"));
	}

	// All fields are space-filled first so any field not set below is blank; the application and
	// temporary numbers are zero-filled because a renewal has none.
	LsMain main = new LsMain();
	main.set(' ');
	main.set("policyNo", policyNo);
	main.set("tempPolicyNo", M.clears('0', 8));
	main.set("applicationNo", M.clears('0', 9));
	main.set("tempRpNo", M.clears('0', 12));
	main.set("rpNo", recRekp.get("receipt"));
	main.set("branch", recOrdmast.get("branch"));
	main.set("insuredName", ownerFullname);
	main.set("planCode", recOrdmast.get("planCode"));
	main.set("planPA", recOrdmast.get("planPA"));
	main.set("idNo", ownerIDcard);
	main.set("mode", recOrdmast.get("mode"));
	main.set("hivFlag", "N");
	main.set("medical", "N");
	main.set("occupationType", recOrdmast.get("occupationType"));
	main.set("class", recOrdmast.get("class"));
	main.set("payDate", recOrdmast.get("payDate"));
	main.set("policyDate", recRekp.get("policyDate"));
	main.set("effectiveDate", recRekp.get("effectiveDate"));

	// Maturity and due date are both one year after the effective date, since each renewal covers
	// a single year.
	main.set("matureDate", DateInfo.nextYear(recRekp.get("effectiveDate"), 1));
	main.set("dueDate", DateInfo.nextYear(recRekp.get("effectiveDate"), 1));
	main.set("agent", M.clears('0', 8));
	main.set("firstPay", "001");

	System.out.println("RENEW : " + recOrdmast.get("salesID") + " " + recOrdmast.get("branch"));
	// License and sale name are filled only when a sales record exists; otherwise both stay blank
	// from the space fill.
	if (recSales != null) {
	    String today = DateInfo.sysDate();
	    if (recOrdmast.get("branch").compareTo("799") == 0
		    || recOrdmast.get("branch").compareTo("795") == 0
		    || recOrdmast.get("branch").compareTo("798") == 0
		    || Branch.isADC(recOrdmast.get("branch"))) {
		// Distributor branches take the license by the distributor's own license number and do not
		// walk the sales structure.
		Record recLicense2 = salesData.selectLicenseByLicenseNo(recSales.get("license")).getRecord(LicenseRecord.getRecord(LicenseBean.newInstance()));
		System.out.println(" 799 & ADC +++ " + recSales.get("license") + " " + recLicense2.get("licenseNo"));
		// A license is accepted only when its number is neither all '0' nor all blank and its
		// expiry date compares equal to or later than today's date string.
		if (recLicense2 != null && !M.itis(recLicense2.get("licenseNo"), '0') && !M.itis(recLicense2.get("licenseNo"), ' ') && M.cmps(recLicense2.get("expireDate"), today) >= 0) {
		    main.set("license", recLicense2.get("licenseNo"));
		    main.set("saleName", recSales.get("preName").trim() + " " + recSales.get("firstName").trim() + " " + recSales.get("lastName"));
		}
	    } else {
		// walk up the sales structure until a seller with a valid license is found
		Record recStruct = salesData.getStructRecordByStrID(user, recSales.get("highStrid"));
		// Each pass loads the parent structure node through parentStrid, so the loop ends at the
		// first seller with an acceptable license or when a structure lookup returns null.
		while (recStruct != null) {
		    System.out.println("-----" + recStruct.get("salesID"));
		    recSales = salesData.getPersonRecordBySalesID(user, recStruct.get("salesID"));

		    if (recOrdmast.get("branch").compareTo("799") == 0
			    || recOrdmast.get("branch").compareTo("795") == 0
			    || recOrdmast.get("branch").compareTo("798") == 0
			    || Branch.isADC(recOrdmast.get("branch"))) {
			recSales = uwCenter.getDistributorRecordBySalesID(user, recStruct.get("salesID"));
		    }

		    if (recSales != null) {
			// Structure members are matched to licenses by citizen ID, using the same acceptance
			// test as the distributor branch.
			recLicense = salesData.selectLicenseByCitizenID(recSales.get("citizenID")).getRecord(LicenseRecord.getRecord(LicenseBean.newInstance()));
			if (recLicense != null && !M.itis(recLicense.get("licenseNo"), '0') && !M.itis(recLicense.get("licenseNo"), ' ') && M.cmps(recLicense.get("expireDate"), today) >= 0) {
			    main.set("license", recLicense.get("licenseNo"));
			    // The sale name comes from the sales name record; when that is missing the license
			    // is still set and the name stays blank.
			    Record rec1 = layout.bean.sales.NameRecord.getRecord(salesData.getNameByNameID(user, recSales.get("nameID")));

			    if (rec1 != null) {
				main.set("saleName", UNW.getFullName(rec1));
			    }
			    break;
			}
		    }
		    recStruct = salesData.getStructRecordByStrID(user, recStruct.get("parentStrid"));
		}
	    }
	}

	// Running paid total; only the life rider premium is added to it further down, and it is
	// written to the main row at the end.
	String totalPaid = "0";
	main.set("age", recRekp.get("age"));
	// PA plans take the insurance year from the first two characters of the policy master
	// payPeriod; all other plans renew as year 01.
	if (PlanType.isPAPlan(recRekp.get("planCode"))) {
	    main.set("insYear", recOrdmast.get("payPeriod").substring(0, 2));
	} else {
	    main.set("insYear", "01");
	}
	// 99 marks no spouse and no child; insertNewCase reads the same value as "N" when building its
	// extra-premium input.
	main.set("spouse", "99");
	main.set("child", "99");
	main.set("EMRate", "000");

	Vector vcBnf = new Vector();

	// Beneficiaries of the policy; recBnf is read inside the loop to build person names for the
	// current entry.
	XTempList xBeneficiary = policyData.selectBeneficiaryByPolicyNo("O", policyNo);
	Record recBnf = xBeneficiary.getRecord(BeneficiaryRecord.getRecord(BeneficiaryBean.newInstance()));
	for (boolean status = xBeneficiary.first(); status; status = xBeneficiary.next()) {
	    LsBeneficiary bnf = new LsBeneficiary();
	    bnf.set(' ');
	    bnf.set("policyNo", policyNo);
	    bnf.set("sequence", xBeneficiary.get("sequence"));
	    String temp1 = "";
	    String bnfName = "";
	    // Person beneficiaries (flag P) use the formatted full name; others join the three name
	    // parts after trimming, with no separator.
	    if (xBeneficiary.get("personFlag").compareTo("P") == 0) {
		temp1 = UNW.getFullName(recBnf);
	    } else {
		temp1 = xBeneficiary.get("preName").trim() + xBeneficiary.get("firstName").trim() + xBeneficiary.get("lastName").trim();
	    }
	    if (xBeneficiary.get("relationshipCode").compareTo("75") == 0) {
		bnfName = temp1 + " (" + RelationshipCode.getRelationshipName(xBeneficiary.get("relationshipCode")) + ")";
	    } else {
		bnfName = temp1 + " (" + RelationshipCode.getRelationshipName(xBeneficiary.get("relationshipCode")) + ")";
	    }

	    // The share is shown in square brackets only when it is greater than zero.
	    if (M.cmps(xBeneficiary.get("percentShare"), "0") > 0) {
		bnfName += " [" + M.edits(xBeneficiary.get("percentShare")) + "]";
	    }
	    bnf.set("beneficiaryName", bnfName);
	    // bnfName is reused as the bare relationship name so each distinct relationship is
	    // collected once, in first-seen order, for the summary row.
	    bnfName = RelationshipCode.getRelationshipName(xBeneficiary.get("relationshipCode"));

	    if (!vcBnf.contains(bnfName)) {
		vcBnf.add(bnfName);
	    }

	    value[BNF].add(bnf.toStrings());
	}

	// Summary row with sequence Z lists the distinct relationships comma-separated; the trailing
	// comma is cut, so two relationships give "A,B," then "A,B". No summary row is added when
	// there are no beneficiaries.
	String rship = "";
	for (int jj = 0; jj < vcBnf.size(); jj++) {
	    rship += vcBnf.get(jj) + ",";
	}
	if (rship.length() > 0) {
	    LsBeneficiary bnf = new LsBeneficiary();
	    bnf.set(' ');
	    bnf.set("policyNo", policyNo);
	    bnf.set("sequence", "Z");
	    bnf.set("beneficiaryName", rship.substring(0, rship.length() - 1));
	    value[BNF].add(bnf.toStrings());
	}

	/* Rider ----------------------------------------- */
	Result rs = PublicRte.getResult("searchmaster", "rte.search.master.SearchRider", policyNo);
	if (rs.status() != 0) {
	    Mrte.exit(rs.value().toString(), rs.status());
	}
	System.out.println("rek 3");
	Vector vcRider = (Vector) rs.value();
	Rrider rrider = null;

	for (int idx = 0; idx < vcRider.size(); idx++) {
	    rrider = new Rrider();
	    byte[] buf = (byte[]) vcRider.get(idx);
	    rrider.putBytes(buf);

	    System.out.println("Show riderStatus "+rrider.get("riderStatus"));
	    // Riders whose status starts with A or T get no row; each remaining rider is written for
	    // year 01 with its stored sum and premium.
	    if(rrider.get("riderStatus").charAt(0)=='A' || rrider.get("riderStatus").charAt(0)=='T'){
	    	continue;
	    }
	    
	    LsRider rid = new LsRider();
	    rid.set(' ');
	    rid.set("policyNo", policyNo);
	    rid.set("riderType", rrider.get("riderType"));
	    rid.set("sum", rrider.get("riderSum"));
	    rid.set("premium", rrider.get("riderPremium"));
	    rid.set("year", "01");
	    value[RID].add(rid.toStrings());
	}

	// Non-PA plans also get a LIFE rider with the policy sum. Its premium is the renewal premium
	// minus totalPaid, which is still 0 here, so a premium of 1200 gives a rider premium of 1200
	// and totalPaid becomes 1200.
	if (!PlanType.isPAPlan(main.get("planCode"))) {
	    LsRider rid = new LsRider();
	    rid.set(' ');
	    rid.set("policyNo", policyNo);
	    rid.set("riderType", RiderType.LIFE);
	    rid.set("sum", recOrdmast.get("sum"));
	    rid.set("premium", M.subnum(recRekp.get("premium"), totalPaid));
	    rid.set("year", "01");
	    value[RID].add(rid.toStrings());

	    totalPaid = M.addnum(totalPaid, rid.get("premium"));
	    System.out.println("premium " + rid.get("premium"));
	}

	/* Address ---------------------------------------- */
	System.out.println("rek 4");
	// Contact address becomes the insured address (type I), formatted to two lines; no row is
	// added when the address is missing.
	AddressBean contactAddress = policyData.getAddressByAddressID(user, recOrdmast.get("contactAddressID"));
	if (contactAddress != null) {
	    LsAddress adr = new LsAddress();
	    adr.set(' ');
	    adr.set("policyNo", policyNo);
	    adr.set("addressType", "I");
	    String temp[] = format2LineAddress(contactAddress.getAddress(), contactAddress.getTumbon(), contactAddress.getZipCode());
	    adr.set("address1", temp[0]);
	    adr.set("address2", temp[1]);
	    value[ADR].add(adr.toStrings());
	}

	System.out.println("rek 5");
	// An employer on the policy is written as payer sequence 1 using only its name.
	EmployerBean employer = policyData.getEmployerByPolicyNo(user, policyNo);
	if (employer != null) {
	    LsPayer pay = new LsPayer();
	    pay.set(' ');
	    pay.set("policyNo", policyNo);
	    pay.set("sequence", "1");
	    pay.set("payerName", employer.getEmployerName());
	    value[PAY].add(pay.toStrings());
	}

	System.out.println("rek 6");
	// totalPaid is padded to 9 characters; medical from the policy master replaces the "N" set
	// earlier.
	main.set("totalPaid", M.setlen(totalPaid, 9));
	main.set("addPremium", M.clears('0', 9));
	main.set("dedPremium", M.clears('0', 9));
	main.set("medical", recOrdmast.get("medical"));
	main.set("occupationCode", recOrdmast.get("occupationCode"));
	System.out.println("rek 7");
	// The main row is appended last, after riders, so it carries the totalPaid computed from the
	// life rider.
	value[MAIN].add(main.toStrings());
    }

    /*
     * ---------------------------------------------------- Insert New Case
     * ----------------------------------------------------
     */
    public void insertNewCase(String operation, String applicationNo, String policyNo) throws Exception {

	// New-case path: builds every row kind from the operation period's application files. The
	// order matters: main is completed and appended first, then the premium table is seeded and
	// filled by the life rider, household riders, extras and finally Kb riders, then addresses,
	// cheque, beneficiaries, payer, impairments and sales, and the premium table is emitted last.
	CunderwriteCenter center = new CunderwriteCenter();
	PolicyData policyData = new PolicyData();
	SalesStructureData salesData = new SalesStructureData();
	AdcCenter adcCenter = new AdcCenter();

	System.out.println("NEW CASE =+++ " + operation + " " + applicationNo + " " + policyNo);
	// Application record for the operation and application number; a null record ends the method
	// with APP_NOT_FOUND.
	Record recAppln = ApplnYYMMRecord.getRecord(center.getApplnYYMMByApplicationNo(user, operation, applicationNo));
	System.out.println("open file oK");
	if (recAppln == null) {
	    System.out.println("not found");
	    throw new Exception(PText.APP_NOT_FOUND);
	}
	String insuredName = UNW.getFullName(recAppln);
	String idNo = "";
	// These fields must be set before any addPremium call, which reads them for the tax amount.
	planCode = recAppln.get("planCode");
	lifeSum = recAppln.get("lifeSum");
	// Due date derived from the effective date, insurance years, mode and first pay number; the
	// main row stores the day before it.
	String dueDate = DateFnc.dueDate(recAppln.get("effectiveDate"), recAppln.get("insureYear"), recAppln.get("mode"), recAppln.get("firstPay"));
	// An all-zero policy number means the caller did not supply one, so the application's policy
	// number is used and the insured name is taken from the policy master's owner when present.
	if (M.itis(policyNo, '0')) {
	    policyNo = recAppln.get("policyNo");
	    Record ordmast = OrdmastRecord.getRecord(policyData.getOrdmastByPolicyNo(user, policyNo));
	    if (ordmast != null) {
		Record rec2 = NameRecord.getRecord(policyData.getNameByNameID(user, ordmast.get("nameID")));
		if (rec2 != null) {
		    insuredName = UNW.getFullName(rec2);
		    Record rec3 = PersonRecord.getRecord(policyData.getPersonByPersonID(user, rec2.get("personID")));
		    if (rec3 != null) {
			idNo = rec3.get("referenceID");
		    }
		}
	    }
	}
	System.out.println("2 --- ");
	LsMain main = new LsMain();
	// Zero-filled first, so numeric fields not set below read as zeros.
	main.set('0');
	main.set("policyNo", policyNo);
	main.set("tempPolicyNo", recAppln.get("tempPolicyNo"));
	main.set("applicationNo", recAppln.get("applicationNo"));
	main.set("tempRpNo", recAppln.get("tempRpNo"));
	main.set("rpNo", recAppln.get("rpNo"));
	// An all-zero receipt number is replaced by four zeros, "C" and the policy number without its
	// first character; for example policy "A1234567" gives "0000C1234567".
	if (M.itis(recAppln.get("rpNo"), '0')) {
	    main.set("rpNo", M.clears('0', 4) + "C" + recAppln.get("policyNo").substring(1));
	}
	main.set("branch", recAppln.get("branch"));
	main.set("insuredName", insuredName);
	main.set("planCode", recAppln.get("planCode"));
	main.set("planPA", M.edits(recAppln.get("planPA")));
	main.set("idNo", recAppln.get("idNo"));
	main.set("sex", recAppln.get("sex"));
	main.set("mode", recAppln.get("mode"));
	main.set("hivFlag", recAppln.get("hivFlag"));
	main.set("medical", recAppln.get("medical"));
	main.set("occupationType", recAppln.get("occupationType"));
	main.set("class", recAppln.get("class"));

	main.set("payDate", recAppln.get("payDate"));
	main.set("policyDate", recAppln.get("policyDate"));
	main.set("effectiveDate", recAppln.get("effectiveDate"));
	// Maturity is the effective date plus insureYear years.
	main.set("matureDate", DateInfo.nextYear(recAppln.get("effectiveDate"), M.ctoi(recAppln.get("insureYear"))));
	main.set("dueDate", M.nextdate(dueDate, -1));
	main.set("agent", recAppln.get("agent"));
	main.set("license", recAppln.get("licenseNo"));
	main.set("saleName", recAppln.get("saleName"));
	main.set("age", recAppln.get("insureAge"));
	main.set("insYear", recAppln.get("insureYear"));
	main.set("totalPaid", recAppln.get("totalPrem"));
	main.set("firstPay", recAppln.get("firstPay"));
	main.set("occupationCode", recAppln.get("occCode"));
	main.set("spouse", "99");
	main.set("child", "99");

	// For operation 0000 the first pay number comes from docMedical: a numeric value is used as it
	// stands, otherwise its first letter maps A to 10, B to 11, so "C" gives 12.
	if (operation.compareTo("0000") == 0) {
	    if (M.numeric(recAppln.get("docMedical"))) {
		main.set("firstPay", recAppln.get("docMedical"));
	    } else {
		main.set("firstPay", M.itoc(recAppln.get("docMedical").charAt(0) - 'A' + 10));
	    }
	}

	System.out.println("3 --- ");
	// && binds tighter than ||, so this runs for any ADC branch, or for plans that are neither PA
	// nor industrial.
	if (Branch.isADC(recAppln.get("branch")) || !PlanType.isPAPlan(recAppln.get("planCode")) && !PlanType.isIndustrialPlan(recAppln.get("planCode"))) {
	    System.out.println("4 --- ");
	    // A stored no-free-look reason wins; otherwise "S" is set when NoFreeLook.checkSale
	    // returns TRUE and the insured's ID card matches a sales person.
	    Record probName = center.getNofreelookRecordByApplicationNo(user, operation, applicationNo);
	    if (probName != null) {
		main.set("noFreeLook", probName.get("reason"));
	    } else if ((new NoFreeLook()).checkSale(recAppln.get("payDate"), recAppln.get("branch"), recAppln.get("agent")).equals(Boolean.TRUE)) {
		layout.bean.sales.PersonBean salesPerson = salesData.getPersonByCitizenID(user, recAppln.get("idNo"));
		if (salesPerson != null) {
		    if (layout.bean.sales.PersonRecord.getRecord(salesPerson) != null) {
			main.set("noFreeLook", "S");
		    }
		}
	    }
	    if (Branch.isADC(recAppln.get("branch"))) {
		Record recDelivery = DeliveryRecord.getRecord(adcCenter.getDeliveryByPolicyNo(user, recAppln.get("policyNo")));
		if (recDelivery != null) {
		    main.set("noFreeLook", recDelivery.get("viaAdr").charAt(0) == 'I' ? "S" : recDelivery.get("viaAdr"));
		}
	    }
	    System.out.println("5 --- ");
	}

	// Household dependents with status N: a type S entry sets the spouse age, every other entry
	// keeps the lowest age in child, starting from 99; ages 07 and 04 leave child at 04.
	XTempList xHdpd = (new SelectHdpdYYMMCunderwrite()).selectByApplicationNo(operation, applicationNo);
	for (boolean status = xHdpd.first(); status; status = xHdpd.next()) {
	    System.out.println("6 --- ");
	    if (xHdpd.get("status").compareTo("N") == 0) {
		if (xHdpd.get("type").compareTo("S") == 0) {
		    main.set("spouse", xHdpd.get("age"));
		} else if (M.cmps(xHdpd.get("age"), main.get("child")) < 0) {
		    main.set("child", xHdpd.get("age"));
		}
	    }
	}

	String addPremium = "0";
	String extraPremium = "0";
	if (recAppln.get("status").compareTo("M") == 0 && !PlanType.isULIP(recAppln.get("planCode")) || recAppln.get("status").compareTo("S") == 0) {
	    System.out.println("7 --- " + recAppln.get("planCode") + " " + operation + " " + recAppln.get("policyDate") + " " + recAppln.get("mode") + " " + main.get("firstPay"));
	    String pp[] = getAddPrem(operation,
		    PlanType.isIndustrialPlan(recAppln.get("planCode")) ? "I" : (PlanType.isUL(recAppln.get("planCode")) ? "U" : "O"), applicationNo, recAppln.get("policyNo"),
		    recAppln.get("policyDate"), recAppln.get("mode"), main.get("firstPay"));
	    // The first receipt total becomes addPremium and the rider total becomes dedPremium on the
	    // main row.
	    addPremium = pp[0];
	    extraPremium = pp[1];

	    System.out.println(pp[0] + " : " + pp[1] + " : " + pp[2]);

	    // For status S the third total from the receipts is subtracted from totalPaid.
	    if (recAppln.get("status").compareTo("S") == 0) {
		System.out.println("totalPaid = " + main.get("totalPaid") + "  pp[2] = " + pp[2] + "   " + M.subnum(main.get("totalPaid"), pp[2]));
		main.set("totalPaid", M.subnum(main.get("totalPaid"), pp[2]));
	    }
	}

	System.out.println("8 --- ");
	main.set("addPremium", addPremium);
	main.set("dedPremium", extraPremium);

	// When the supplied policy number differs from the application's, the row is marked class X
	// and its policy date cleared to zeros.
	if (recAppln.get("policyNo").compareTo(policyNo) != 0) {
	    main.set("class", "X");
	    main.set("policyDate", M.clears('0', 8));
	}

	System.out.println("9 --- ");
	Record recExtra = null;
	// EMRate comes from the LIFE extra: EmRate with its decimal point removed, divided by 10 with
	// no decimals. With no LIFE extra it is "000"; recExtra stays null, so the life premium below
	// gets no extra.
	ExtraYYMMBean extra = center.getExtraYYMMByRiderType(user, operation, applicationNo, RiderType.LIFE);
	if (extra != null) {
	    recExtra = ExtraYYMMRecord.getRecord(extra);
	    if (recExtra != null) {
		main.set("EMRate", M.divide(M.undot(recExtra.get("EmRate")), "10", 0));
		System.out.println("EM RATE " + main.get("EMRate"));
	    }
	} else {
	    main.set("EMRate", "000");
	}

	// Main row appended here; later steps only read spouse and child from it.
	value[MAIN].add(main.toStrings());
	// Input for ExtraPrm; divExtra uses the ExtraPrm built from it to split extra premiums. Spouse
	// and child flags are Y only when an age replaced the 99 default.
	RmainExtra cExtra = new RmainExtra();
	cExtra.set("planCode", recAppln.get("planCode"));
	cExtra.set("age", recAppln.get("insureAge"));
	cExtra.set("sex", recAppln.get("sex"));
	cExtra.set("kbAge", "00");
	cExtra.set("kbSex", "");
	cExtra.set("effectiveDate", recAppln.get("effectiveDate"));
	cExtra.set("occupation", recAppln.get("occupationType"));
	cExtra.set("mode", recAppln.get("mode"));
	cExtra.set("spouse", (M.cmps(main.get("spouse"), "99") == 0) ? "N" : "Y");
	cExtra.set("child", (M.cmps(main.get("child"), "99") == 0) ? "N" : "Y");

	String remAge = "0";
	String remSex = "M";
	System.out.println("10 --- ");
	// Guardian row from the hkbn record; its age and sex replace the defaults 0 and M as parentAge
	// and parentSex for rider premium calculation.
	HkbnYYMMBean hkbn = center.getHkbnYYMMByApplicationNo(user, operation, applicationNo);
	if (hkbn != null) {
	    Record recHkbn = HkbnYYMMRecord.getRecord(hkbn);
	    if (recHkbn != null) {
		LsGuardian grd = new LsGuardian();
		grd.set(' ');
		grd.set("policyNo", policyNo);
		grd.set("parentName", UNW.getFullName(recHkbn));
		grd.set("sex", recHkbn.get("sex"));
		grd.set("age", recHkbn.get("age"));
		value[GRD].add(grd.toStrings());

		remAge = recHkbn.get("age");
		remSex = recHkbn.get("sex");
	    }
	}

	System.out.println("11 --- ");
	ExtraPrm src = new ExtraPrm(cExtra);
	/**************************** PREMIUMs **********************************/
	TempFile mPremTab = new TempFile(new LsPremium());
	mPremTab.setNoOfKey(1);
	mPremTab.setKey(0, new String[]{"startYear"});

	// PA plans: one row per year holding the total of the plan's rider premiums at the attained
	// age, with TZ plan ME and BB riders also counted as tax. The loop stops after year 60 or
	// after adding a year whose total is all zeros, so nonzero years 1 to 3 then zero give rows 01
	// to 04.
	if (PlanType.isPAPlan(recAppln.get("planCode"))) {

	    TLPlan plan = PlanSpec.getPlan(recAppln.get("planCode"));
	    String pmm = "";
	    String age = recAppln.get("insureAge");
	    String occ = recAppln.get("occupationType");
	    if (recAppln.get("planCode").compareTo("TQ") == 0) {
		occ = "1";
	    }

	    String pa = M.edits(recAppln.get("planPA"));
	    int i = 1;
	    while (true) {
		// GT03 looks up rider rates by payment mode, every other PA plan by occupation class; TQ
		// always uses class 1.
		if (recAppln.get("planCode").compareTo("GT03") == 0) {
		    pmm = recAppln.get("mode");
		} else {
		    pmm = occ;
		}

		Vector rd = plan.riderType("S", age, pmm, pa);
		String totalAmount = "0";
		String tax = "0";

		for (int k = 0; k < rd.size(); k++) {
		    Object obj = rd.get(k);
		    if (obj == null) {
			continue;
		    }
		    Record recRider = (Record) obj;
		    totalAmount = M.addnum(totalAmount, recRider.get("premium"));

		    if (recAppln.get("planCode").compareTo("TZ") == 0 && (recRider.get("riderType").compareTo("ME") == 0 || recRider.get("riderType").compareTo("BB") == 0)) {
			tax = M.addnum(tax, recRider.get("premium"));
		    }
		}

		mPremTab.newRecord();
		mPremTab.initRecord('0');
		mPremTab.set("policyNo", policyNo);
		mPremTab.set("startYear", M.setlen(M.itoc(i), 2));
		mPremTab.set("amount", totalAmount);
		mPremTab.set("taxAmount", tax);
		mPremTab.add();

		age = M.addnum(age, "1");
		if (++i > 60 || M.itis(totalAmount, '0')) {
		    System.out.println("12 --- ");
		    break;
		}
	    }

	} else {
	    TLPlan plan = PlanSpec.getPlan(recAppln.get("planCode"));
	    // Number of premium years up to the plan's maximum age: maxAge minus insured age plus one,
	    // so a maximum of 60 at age 35 gives 26.
	    String maxPlanPaid = M.addnum(M.subnum(plan.maxAge(recAppln.get("effectiveDate")), recAppln.get("insureAge")), "1");
	    System.out.println("MAX P YEAR : " + maxPlanPaid);
	    // Single-premium mode 9 seeds one row, YRT plans one row per year up to the maximum age,
	    // other plans one row per insurance year.
	    if (recAppln.get("mode").compareTo("9") == 0) {
		initPmTab(mPremTab, policyNo, 1);
	    } else if (PlanType.isYRT(recAppln.get("planCode"))) {
		System.out.println("Init Pm : " + maxPlanPaid);
		initPmTab(mPremTab, policyNo, M.ctoi(maxPlanPaid));
	    } else {
		initPmTab(mPremTab, policyNo, M.ctoi(recAppln.get("insureYear")));
	    }

	    String prem = "";
	    LsRider rid = new LsRider();
	    rid.set(' ');
	    rid.set("policyNo", policyNo);
	    rid.set("riderType", RiderType.LIFE);
	    rid.set("sum", recAppln.get("lifeSum"));
	    rid.set("premium", recAppln.get("lifePremium"));
	    rid.set("year", recAppln.get("payYear"));

	    // YRT premiums are priced per year at attained age insureAge plus year minus 1; TE12 and
	    // TE13 pass planPA as the amount, other plans the life sum. Each premium is added to its
	    // own year only.
	    if (PlanType.isYRT(recAppln.get("planCode"))) {
		for (int i = 1; i <= M.ctoi(maxPlanPaid); i++) {
		    prem = "";
		    if (recAppln.get("planCode").compareTo("TE12") == 0 || recAppln.get("planCode").compareTo("TE13") == 0) {
			prem = plan.premium(recAppln.get("sex"), M.addnum(recAppln.get("insureAge"), M.itoc(i - 1)), recAppln.get("mode"), recAppln.get("planPA"));
		    } else {
			prem = plan.premium(recAppln.get("sex"), M.addnum(recAppln.get("insureAge"), M.itoc(i - 1)), recAppln.get("mode"), recAppln.get("lifeSum"));
		    }

		    addPremium(mPremTab, RiderType.LIFE, i, i, prem);
		}

		// With a LIFE extra, the rider's premium includes the extra and the extra is spread over
		// the year ranges from divExtra up to the last premium year.
		if (recExtra != null) {
		    rid.set("premium", M.addnum(recAppln.get("lifePremium"), recExtra.get("extraPremium")));
		    String ex[][] = divExtra(src, recAppln.copy(), null, recExtra.copy(), maxPlanPaid);
		    for (int k = 0; k < ex.length; k++) {
			System.out.println("EXTRA " + ex[k][0] + " " + ex[k][1] + " " + ex[k][2]);
			addPremium(mPremTab, RiderType.LIFE, M.ctoi(ex[k][0]), M.ctoi(ex[k][1]), ex[k][2]);
			System.out.println("After EXTRA " + ex[k][0] + " " + ex[k][1] + " " + ex[k][2]);
		    }
		}
	    } else {
		// Level plans add the life premium to years 1 through payYear; years with no seeded row
		// are skipped by addPremium.
		addPremium(mPremTab, RiderType.LIFE, 1, M.ctoi(recAppln.get("payYear")), recAppln.get("lifePremium"));

		if (recExtra != null) {
		    rid.set("premium", M.addnum(recAppln.get("lifePremium"), recExtra.get("extraPremium")));
		    String ex[][] = divExtra(src, recAppln.copy(), null, recExtra.copy(), recAppln.get("payYear"));
		    for (int k = 0; k < ex.length; k++) {
			System.out.println("EXTRA " + ex[k][0] + " " + ex[k][1] + " " + ex[k][2]);
			addPremium(mPremTab, RiderType.LIFE, M.ctoi(ex[k][0]), M.ctoi(ex[k][1]), ex[k][2]);
			System.out.println("After EXTRA " + ex[k][0] + " " + ex[k][1] + " " + ex[k][2]);
		    }
		}
	    }

	    value[RID].add(rid.toStrings());
	    System.out.println("13 --- ");
	}

	// Shared variables for CalRiderPremium; spouse and children carry the ages found above, and
	// parent age and sex come from the guardian.
	Record varRec = CalRiderPremium.getVarRec();
	varRec.set("age", recAppln.get("insureAge"));
	varRec.set("sex", recAppln.get("sex"));
	varRec.set("parentAge", remAge);
	varRec.set("parentSex", remSex);
	varRec.set("insureYear", recAppln.get("insureYear"));
	varRec.set("payYear", recAppln.get("payYear"));
	varRec.set("effectiveDate", recAppln.get("effectiveDate"));
	varRec.set("dueDate", recAppln.get("dueDate"));
	varRec.set("mode", recAppln.get("mode"));
	varRec.set("occupationType", recAppln.get("occupationType"));
	varRec.set("spouse", main.get("spouse"));
	varRec.set("children", main.get("child"));
	varRec.set("firstPayDate", recAppln.get("payDate"));
	varRec.set("planCode", recAppln.get("planCode"));
	varRec.set("planPA", recAppln.get("planPA"));

	Record recKabre = null;

	System.out.println("14 --- ");
	/********************************** rider ********************************/
	if (PlanType.isIndustrialPlan(recAppln.get("planCode"))) {
	    System.out.println("14 --- .1 ");
	    if (PlanType.isIndHaveRider(recAppln.get("planCode"))) {

		System.out.println("14 --- .2 ");
		LsRider rid = new LsRider();
		rid.set(' ');
		rid.set("policyNo", policyNo);
		rid.set("riderType", ThaiConsonant.BOAT + ThaiConsonant.TRAY);
		rid.set("sum", M.setlen("500", 9));
		rid.set("premium", M.clears('0', 9));
		rid.set("year", recAppln.get("payYear"));
		value[RID].add(rid.toStrings());
	    }
	} else {

	    System.out.println("15 --- ");
	    // Household riders with status N or S. PA plans only get a year-01 row; their premiums are
	    // already in the table.
	    XTempList xHrid = (new SelectHridYYMMCunderwrite()).selectByApplicationNo(operation, applicationNo);
	    for (boolean status = xHrid.first(); status; status = xHrid.next()) {
		if (xHrid.get("status").compareTo("N") == 0 || xHrid.get("status").compareTo("S") == 0) {
		    LsRider rid = new LsRider();
		    rid.set(' ');
		    rid.set("policyNo", policyNo);
		    rid.set("riderType", xHrid.get("riderType"));
		    rid.set("sum", xHrid.get("sum"));
		    rid.set("premium", xHrid.get("premium"));
		    rid.set("year", "01");

		    if (PlanType.isPAPlan(recAppln.get("planCode"))) {
			value[RID].add(rid.toStrings());
			continue;
		    }

		    String endyear = recAppln.get("payYear");
		    // Top-up TO1 is written for year 01 with nothing added to the table; other top-ups run
		    // for payYear and add their premium to years 1 through payYear.
		    if (RiderType.isTopUp(xHrid.get("riderType"))) {
			if (xHrid.get("riderType").compareTo("TO1") == 0) {
			    rid.set("year", "01");
			} else {
			    rid.set("year", recAppln.get("payYear"));
			    addPremium(mPremTab, xHrid.get("riderType"), 1, M.ctoi(endyear), xHrid.get("premium"));
			}
		    } else {
			RiderSpec.riderType(xHrid.get("riderType"));
			// End year starts from the rider's endowment year and is overridden: mode 9 gives 01,
			// TrWCI riders and RSP use payYear, and YRT plans use the same maximum-age year count
			// as the life rider.
			endyear = CalRiderPremium.originEndowmentYear(varRec, xHrid.get("riderType"));

			if (recAppln.get("mode").compareTo("9") == 0) {
			    endyear = "01";
			} else if (RiderType.isTrWCI(xHrid.get("riderType"))) {
			    endyear = recAppln.get("payYear");
			} else if (PlanType.isYRT(recAppln.get("planCode"))) {
			    endyear = M.addnum(M.subnum(PlanSpec.getPlan(recAppln.get("planCode")).maxAge(recAppln.get("effectiveDate")), recAppln.get("insureAge")), "1");
			} else if (xHrid.get("riderType").compareTo("RSP") == 0) {
			    endyear = recAppln.get("payYear");
			}
			System.out.println(xHrid.get("riderType") + "=> " + endyear);
			rid.set("year", endyear);

			// Kb riders are priced later, after every other premium is in the table, because their
			// sum is the table's amount for each year.
			if (RiderType.isKb(xHrid.get("riderType"))) {
			    recKabre = rid.copy();
			} else if (RiderType.isAdjustPremium(xHrid.get("riderType")) || RiderType.isAp1(xHrid.get("riderType")) || RiderType.isAp2(xHrid.get("riderType"))) {
			    String oldPremium = "0";
			    for (int i = 1; i <= M.ctoi(endyear); i++) {
				String premium = CalRiderPremium.calculate(varRec, xHrid.get("riderType"), xHrid.get("sum"), M.setlen(M.itoc(i), 2));
				System.out.println("Cal Rider : " + i + " " + endyear + " " + xHrid.get("riderType") + " " + xHrid.get("riderType") + " " + premium);
				addPremium(mPremTab, xHrid.get("riderType"), i, i, premium);
				if (M.cmps(premium, oldPremium) != 0) {
				    LsAdjust adj = new LsAdjust();
				    adj.set("policyNo", policyNo);
				    adj.set("riderType", xHrid.get("riderType"));
				    adj.set("atYear", M.setlen(M.itoc(i), 2));
				    adj.set("premium", premium);
				    value[ADJ].add(adj.toStrings());
				}
				oldPremium = premium;
			    }
			} else {
			    // Any other rider adds its stated premium to years 1 through the end year.
			    addPremium(mPremTab, xHrid.get("riderType"), 1, M.ctoi(endyear), xHrid.get("premium"));
			}
		    }

		    // A rider-specific extra raises the rider's premium and is spread by divExtra over
		    // ranges ending at the rider's end year; the copy passed in already has the raised
		    // premium. recExtra is overwritten here.
		    ExtraYYMMBean rExtra = center.getExtraYYMMByRiderType(user, operation, applicationNo, rid.get("riderType"));
		    if (rExtra != null) {
			recExtra = ExtraYYMMRecord.getRecord(rExtra);
			if (recExtra != null) {
			    rid.set("premium", M.addnum(rid.get("premium"), recExtra.get("extraPremium")));
			    String id[][] = divExtra(src, recAppln.copy(), rid.copy(), recExtra.copy(), endyear);
			    for (int k = 0; k < id.length; k++) {
				addPremium(mPremTab, xHrid.get("riderType"), M.ctoi(id[k][0]), M.ctoi(id[k][1]), id[k][2]);
			    }
			}
		    }

		    value[RID].add(rid.toStrings());
		}
	    }
	    System.out.println("16 --- ");
	}

	// Kb pricing: for each year up to its endowment year that has a table row, the row's current
	// amount is the sum for that year, so it includes every premium added above. Adjustment rows
	// follow the same change-detection rule as the other adjustable riders.
	if (recKabre != null) {
	    String temp = CalRiderPremium.endowmentYear(varRec, recKabre.get("riderType"));
	    String oldPremium = "0";
	    for (int i = 1; i <= M.ctoi(temp); i++) {
		String dd = M.setlen(M.itoc(i), 2);
		if (mPremTab.equal(dd)) {
		    String sum = mPremTab.get("amount");
		    String premium = CalRiderPremium.calculate(varRec, recKabre.get("riderType"), sum, dd);
		    addPremium(mPremTab, recKabre.get("riderType"), i, i, premium);
		    if (M.cmps(oldPremium, premium) != 0) {
			LsAdjust adj = new LsAdjust();
			adj.set("policyNo", policyNo);
			adj.set("riderType", recKabre.get("riderType"));
			adj.set("atYear", dd);
			adj.set("premium", premium);

			value[ADJ].add(adj.toStrings());
		    }
		    oldPremium = premium;
		}

	    }
	    System.out.println("17 --- ");
	}
	System.out.println("18 --- ");
	// Insured address type I, sequence 1; the phone list fetched here is reused for the payer
	// address below.
	Record recAddress = center.getAdrYYMMRecordBySequence(user, operation, applicationNo, "I", "1");
	XTempList xtPhone = (new SelectPhoneYYMMCunderwrite()).selectBySequence(operation, applicationNo, "I", "1");
	xtPhone.getRecord(PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance()));
	if (recAddress != null) {
	    String temp[] = format2LineAddress(recAddress.get("address"), recAddress.get("tumbon"), recAddress.get("zipCode"));
	    LsAddress adr = new LsAddress();
	    adr.set(' ');
	    adr.set("policyNo", policyNo);
	    adr.set("addressType", "I");
	    adr.set("address1", temp[0]);
	    adr.set("address2", temp[1]);
	    adr.set("telephone", getPhoneString(xtPhone, applicationNo, "I", "1"));
	    value[ADR].add(adr.toStrings());
	}

	System.out.println("19 --- ");
	System.out.println("20 --- ");
	// Payment type 3 adds a cheque row from the payment record when one exists.
	if (recAppln.get("paymentType").compareTo("3") == 0) {
	    Record recHpay = HpayYYMMRecord.getRecord(center.getHpayYYMMByApplicationNo(user, operation, applicationNo));
	    if (recHpay != null) {
		LsCheque chq = new LsCheque();
		chq.set(' ');
		chq.set("policyNo", policyNo);
		chq.set("chequeNo", recHpay.get("chequeNo"));
		chq.set("bankName", recHpay.get("bankName"));
		chq.set("bankBranch", recHpay.get("bankBranch"));
		chq.set("chequeDate", recHpay.get("chequeDate"));
		value[CHQ].add(chq.toStrings());
	    }
	}

	System.out.println("21 ---+++ ");
	/*********************************** BNF ************************************/
	String[] str1 = {"relationshipCode", "beneficiary", "percentShare"};
	System.out.println("22 --- 88888");
	int[] siz1 = {2, 200, 5};
	TempFile bnfTab = new TempFile(str1, siz1);
	bnfTab.setNoOfKey(1);
	bnfTab.setKey(0, new String[]{"relationshipCode"});
	XTempList xBeneficiary = (new SelectBnfYYMMCunderwrite()).selectByApplicationNo(operation, applicationNo);

	System.out.println("22 --- 9999 " + xBeneficiary.recordSize());
	Record recOrg = null;
	Record recPerson = null;
	boolean found = false;
	for (boolean status = xBeneficiary.first(); status; status = xBeneficiary.next()) {
	    bnfTab.newRecord();
	    bnfTab.initRecord(' ');
	    bnfTab.set("relationshipCode", xBeneficiary.get("relationshipCode"));
	    // Share stored without its decimal point; it is restored to two decimals when the rows are
	    // built.
	    bnfTab.set("percentShare", M.undot(xBeneficiary.get("percentShare")));
	    found = false;
	    recOrg = null;
	    recPerson = null;
	    System.out.println("22 --- 1111 ");
	    // Corporate beneficiaries (type C) take the organization name, others the person's full
	    // name, both looked up with role B and the beneficiary's sequence.
	    if (xBeneficiary.get("bnfType").compareTo("C") == 0) {
		OrganizeYYMMBean org = center.getOrganizeYYMMBySequence(user, operation, applicationNo, "B", xBeneficiary.get("sequence"));
		if (org != null) {
		    recOrg = OrganizeYYMMRecord.getRecord(org);
		}
		if (recOrg != null) {
		    bnfTab.set("beneficiary", recOrg.get("organizationName"));
		    found = true;
		}
	    } else {
		PersonYYMMBean person1 = center.getPersonYYMMBySequence(user, operation, applicationNo, "B", xBeneficiary.get("sequence"));
		if (person1 != null) {
		    recPerson = PersonYYMMRecord.getRecord(person1);
		}
		if (recPerson != null) {
		    bnfTab.set("beneficiary", UNW.getFullName(recPerson.copy()));
		    found = true;
		}
	    }
	    // Beneficiaries with no matching organization or person record are left out of the table.
	    // recOrg and recPerson are cleared at the start of each iteration.
	    if (found) {
		bnfTab.add();
	    }
	}

	// lstRelation is the beneficiary row sequence, incremented with M.inc for each row emitted.
	String lstRelation = "0";
	String rship = "";
	String rels[][] = RelationshipCode.relationship;
	System.out.println("22 --- 2222 ");
	// Walking codes in RelationshipCode.relationship order groups the output by relationship in
	// that table's order, whatever the input order was.
	for (int i = 0; i < rels.length; i++) {
	    String bnf = "";
	    String code = rels[i][0];
	    // Each relationship present is added once to the summary text.
	    if (bnfTab.equal(code)) {
		rship += RelationshipCode.getRelationshipName(code) + ",";
	    }

	    // Names with the same code are joined with commas; a non-zero share adds "[n%]". When
	    // M.ntype3 of the gathered text reaches 50, it is emitted as its own row and gathering
	    // starts again.
	    for (boolean add = bnfTab.equal(code); add; add = bnfTab.next()) {
		if (bnfTab.get("relationshipCode").compareTo(code) != 0) {
		    break;
		}

		bnf += bnfTab.get("beneficiary").trim();
		if (!M.itis(bnfTab.get("percentShare"), '0')) {
		    bnf += "[" + M.edits(M.endot(bnfTab.get("percentShare"), 2)) + "%]";
		}

		System.out.println("BNAME TYPE3 =" + M.ntype3(bnf));
		if (M.ntype3(bnf) >= 50) {
		    String bnfc = "";
		    // Codes 14 and 15 add the creditor or employer note after the relationship name.
		    if (code.compareTo("14") == 0) {
			bnfc = bnf + " (" + rels[i][1] + " " + RelationshipCode.CREDITOR_COMMENT + ")";
		    } else if (code.compareTo("15") == 0) {
			bnfc = bnf + " (" + rels[i][1] + " " + RelationshipCode.EMPLOYER_COMMENT + ")";
		    } else {
			bnfc = bnf + " (" + rels[i][1] + ")";
		    }

		    lstRelation = M.inc(lstRelation);
		    LsBeneficiary bnft = new LsBeneficiary();
		    bnft.set(' ');
		    bnft.set("policyNo", policyNo);
		    bnft.set("sequence", lstRelation);
		    bnft.set("beneficiaryName", bnfc);
		    value[BNF].add(bnft.toStrings());
		    bnf = "";
		    continue;
		}

		bnf += ",";
	    }

	    // Leftover text becomes a final row for this code after the trailing comma is removed.
	    if (bnf.trim().length() != 0) {
		lstRelation = M.inc(lstRelation);
		bnf = bnf.substring(0, bnf.length() - 1);
		String bnfc = "";
		if (code.compareTo("14") == 0) {
		    bnfc = bnf + " (" + rels[i][1] + " " + RelationshipCode.CREDITOR_COMMENT + ")";
		} else if (code.compareTo("15") == 0) {
		    bnfc = bnf + " (" + rels[i][1] + " " + RelationshipCode.EMPLOYER_COMMENT + ")";
		} else {
		    bnfc = bnf + " (" + rels[i][1] + ")";
		}

		LsBeneficiary bnft = new LsBeneficiary();
		bnft.set(' ');
		bnft.set("policyNo", policyNo);
		bnft.set("sequence", lstRelation);
		bnft.set("beneficiaryName", bnfc);
		value[BNF].add(bnft.toStrings());
	    }
	}

	// Summary row with sequence Z lists every relationship present, comma-separated.
	if (rship.length() > 0) {
	    LsBeneficiary bnft = new LsBeneficiary();
	    bnft.set(' ');
	    bnft.set("policyNo", policyNo);
	    bnft.set("sequence", "Z");
	    bnft.set("beneficiaryName", rship.substring(0, rship.length() - 1));
	    value[BNF].add(bnft.toStrings());
	}

	String name1 = "";
	// Payer sequence 1 is written only when PolicyFnc.payerRelation accepts its relationship code.
	PayerYYMMBean payer = center.getPayerYYMMBySequence(user, operation, applicationNo, "1");
	if (payer != null) {
	    Record recPayer = PayerYYMMRecord.getRecord(payer);
	    if (recPayer != null && PolicyFnc.payerRelation(recPayer.get("relationshipCode"))) {
		LsPayer bp = new LsPayer();
		bp.set(' ');
		bp.set("policyNo", policyNo);
		name1 = "";
		recOrg = null;
		recPerson = null;
		// Corporate payers (type C) use the organization name, others the person's full name,
		// looked up with role P.
		if (recPayer.get("payerType").compareTo("C") == 0) {
		    OrganizeYYMMBean org = center.getOrganizeYYMMBySequence(user, operation, applicationNo, "P", recPayer.get("sequence"));
		    if (org != null) {
			recOrg = OrganizeYYMMRecord.getRecord(org);
		    }

		    if (recOrg != null) {
			name1 = recOrg.get("organizationName");
		    }

		} else {
		    PersonYYMMBean person1 = center.getPersonYYMMBySequence(user, operation, applicationNo, "P", recPayer.get("sequence"));
		    if (person1 != null) {
			recPerson = PersonYYMMRecord.getRecord(person1);
		    }

		    if (recPerson != null) {
			name1 = UNW.getFullName(recPerson.copy());
		    }
		}

		// The relationship name is appended in parentheses for code 75 or any code that is neither
		// blank nor all zeros.
		if (recPayer.get("relationshipCode").compareTo("75") == 0) {
		    name1 += "(" + RelationshipCode.getRelationshipName(recPayer.get("relationshipCode")) + ")";
		} else if (recPayer.get("relationshipCode").trim().length() > 0 && !M.itis(recPayer.get("relationshipCode"), '0')) {
		    name1 += "(" + RelationshipCode.getRelationshipName(recPayer.get("relationshipCode")) + ")";
		}

		bp.set("sequence", recPayer.get("sequence"));
		bp.set("payerName", name1);
		value[PAY].add(bp.toStrings());
		// Payer address type P, sequence 1, with its formatted phone numbers; only added when the
		// address exists.
		Record r2 = center.getAdrYYMMRecordBySequence(user, operation, applicationNo, "P", "1");
		if (r2 != null) {
		    String payerAddress[] = format2LineAddress(r2.get("address"), r2.get("tumbon"), r2.get("zipCode"));
		    LsAddress adr = new LsAddress();
		    adr.set(' ');
		    adr.set("policyNo", policyNo);
		    adr.set("addressType", "P");
		    adr.set("address1", payerAddress[0]);
		    adr.set("address2", payerAddress[1]);
		    adr.set("telephone", getPhoneString(xtPhone, applicationNo, "P", "1"));
		    value[ADR].add(adr.toStrings());
		}
	    }
	}

	// Each impairment row stores the rider sequence in riderType and takes the application's
	// effective date.
	XTempList xImp = (new SelectImpYYMMCunderwrite()).selectByApplicationNo(operation, applicationNo);
	for (boolean status = xImp.first(); status; status = xImp.next()) {
	    LsImpairment imp = new LsImpairment();
	    imp.set(' ');
	    imp.set("policyNo", policyNo);
	    imp.set("riderType", xImp.get("riderSequence"));
	    imp.set("effectiveDate", recAppln.get("effectiveDate"));
	    imp.set("messageLine1", xImp.get("messageLine1"));
	    imp.set("messageLine2", xImp.get("messageLine2"));
	    imp.set("messageLine3", xImp.get("messageLine3"));
	    value[IMP].add(imp.toStrings());
	}

	// Sales structure for the temporary policy number; entry fields are code, first name, last
	// name and prename. Up to six positions, A, B, D, G, H and L, are written, and an empty entry
	// gets placeholder text such as "Acode".
	String v[][] = (new GetSaleStruct()).getSales(recAppln.get("tempPolicyNo"));
	System.out.println("af sale " + (v == null));
	String code[] = {"A", "B", "D", "G", "H", "L"};

	for (int i = 0; i < v.length && i < code.length; i++) {
	    LsSale sal = new LsSale();
	    sal.set(' ');
	    sal.set("policyNo", policyNo);
	    if (v[i] == null || v[i][0].trim().length() == 0) {
		sal.set("position", code[i]);
		sal.set("code", code[i] + "code");
		sal.set("preName", code[i] + "pname");
		sal.set("firstName", code[i] + "fname");
		sal.set("lastName", code[i] + "lname");
	    } else {
		// For plans starting with G, position B and codes starting D022 or D025 are written
		// without prename; the D022 and D025 codes put the third field in firstName and leave
		// lastName blank.
		if (code[i].compareTo("B") == 0 && recAppln.get("planCode").startsWith("G")) {
		    sal.set("position", v[i][0].substring(0, 1));
		    sal.set("code", v[i][0]);
		    sal.set("preName", "");
		    sal.set("firstName", v[i][1]);
		    sal.set("lastName", v[i][2]);
		} else if (v[i][0].startsWith("D022") && recAppln.get("planCode").startsWith("G")) {
		    sal.set("position", v[i][0].substring(0, 1));
		    sal.set("code", v[i][0]);
		    sal.set("preName", "");
		    sal.set("firstName", v[i][2]);
		    sal.set("lastName", "");
		} else if (v[i][0].startsWith("D025") && recAppln.get("planCode").startsWith("G")) {
		    sal.set("position", v[i][0].substring(0, 1));
		    sal.set("code", v[i][0]);
		    sal.set("preName", "");
		    sal.set("firstName", v[i][2]);
		    sal.set("lastName", "");
		} else {
		    sal.set("position", v[i][0].substring(0, 1));
		    sal.set("code", v[i][0]);
		    sal.set("preName", v[i][3]);
		    sal.set("firstName", v[i][1]);
		    sal.set("lastName", v[i][2]);
		}
	    }
	    value[SAL].add(sal.toStrings());
	}
	System.out.println("sale ok");
	////////////////////// cut premium ///////////////////////////////
	String oldPrem = "0";
	for (boolean status = mPremTab.first(); status; status = mPremTab.next()) {
	    if (M.cmps(mPremTab.get("amount"), oldPrem) == 0) {
		continue;
	    }

	    LsPremium prem1 = new LsPremium();
	    prem1.putBytes(mPremTab.tempRecord().getBytes());

	    System.out.println(prem1.get("startYear") + " " + prem1.get("amount") + " " + prem1.get("taxAmount"));
	    value[PRM].add(prem1.toStrings());
	    oldPrem = mPremTab.get("amount");
	    System.out.println("IPREM " + oldPrem);
	}
    }

    /**
     * Seeds rows 01 through i1, zero-filled with the policy number; i1 of zero or less adds none.
     */
    private void initPmTab(TempFile pmt, String policyNo, int i1) {
	int i = 1;
	while (i <= i1) {
	    pmt.newRecord();
	    pmt.initRecord('0');
	    pmt.set("policyNo", policyNo);
	    pmt.set("startYear", M.setlen(M.itoc(i), 2));
	    pmt.add();
	    i++;
	}
    }

    /**
     * Adds amount to each existing row from startYear to endYear inclusive; missing years are
     * skipped, and a zero start year adds nothing, so divExtra's zero placeholder ranges change no
     * row.
     */
    private void addPremium(TempFile pmt, String riderType, int startYear, int endYear, String amount) {
	String yearC = M.setlen(M.itoc(startYear), 2);
	String endyearC = M.setlen(M.itoc(endYear), 2);
	System.out.println("add from " + yearC + " " + endyearC + " " + amount);
	while (M.cmps(yearC, "0") != 0 && M.cmps(yearC, endyearC) <= 0) {
	    System.out.println("YEAR : " + yearC + " " + amount);
	    if (pmt.equal(yearC)) {
		System.out.println("EQUAL");
		pmt.set("amount", M.addnum(pmt.get("amount"), amount));

		// taxAmount: life premiums count in full, except industrial plans, which deduct 80 with a
		// rider or the life-sum charge without one. Jp and top-up premiums count in full; other
		// riders add nothing.
		if (RiderType.isLife(riderType)) {
		    System.out.println("LIFE OK");
		    if (PlanType.isIndustrialPlan(planCode)) {
			if (PlanType.isIndHaveRider(planCode)) {
			    pmt.set("taxAmount", M.addnum(pmt.get("taxAmount"), M.subnum(amount, "80")));
			} else {
			    // The charge is the life sum times 0.00036 to five decimals; when the product does
			    // not end in 00000, one is added before M.rshift removes six characters and the
			    // result is padded to 9.
			    String sum = M.multiply(lifeSum, "0.00036", 5);
			    if (!sum.endsWith("00000")) {
				sum = M.addnum(sum, "1", 5);
			    }
			    sum = M.setlen(M.rshift(sum, 6, '0'), 9);
			    pmt.set("taxAmount", M.addnum(pmt.get("taxAmount"), M.subnum(amount, sum)));
			}
		    } else {
			pmt.set("taxAmount", M.addnum(pmt.get("taxAmount"), amount));
		    }
		} else if (RiderType.isJp(riderType)) {
		    pmt.set("taxAmount", M.addnum(pmt.get("taxAmount"), amount));
		} else if (RiderType.isTopUp(riderType)) {
		    pmt.set("taxAmount", M.addnum(pmt.get("taxAmount"), amount));
		}

		// Written back only when the year's row was found.
		pmt.update();
	    }
	    yearC = M.inc(yearC);
	}
    }

    /**
     * Every row of xtPhone becomes an entry of blank, type, number and extension for
     * AddressFnc.formatTelephoneString; an empty list returns "".
     */
    public String getPhoneString(XTempList xtPhone, String applicationNo, String addressType, String sequence) {
	Vector vcPhone = new Vector();
	String key = applicationNo + addressType + sequence;
	for (boolean status = xtPhone.first(); status; status = xtPhone.next()) {
	    vcPhone.add(new String[]{"", xtPhone.get("type"), xtPhone.get("phoneNo"), xtPhone.get("extension")});
	}
	if (vcPhone.isEmpty()) {
	    return "";
	} else {
	    return AddressFnc.formatTelephoneString(vcPhone);
	}
    }

    /**
     * Splits an extra premium into two year ranges of start, end and amount; a range left as zeros
     * adds nothing in addPremium.
     */
    private String[][] divExtra(ExtraPrm src, Record recAppln, Record recRider, Record recExtra, String endYear) {
	String readd[][] = {{"0", "0", "0"}, {"0", "0", "0"}};

	// With an underwriting extra, years 1 through the extra's year pay the full extra. If an EM
	// rate is also set, years after that up to endYear pay the extra minus the EU part from
	// calExtra: year 3, endYear 20, extra 500 and EU 200 give {1,3,500} and {4,20,300}.
	if (M.cmps(recExtra.get("EpUnderwrt"), "0") != 0) {

	    readd[0] = new String[]{"1", recExtra.get("year"), recExtra.get("extraPremium")};

	    if (M.cmps(recExtra.get("EmRate"), "0") != 0) {
		RriderExtra riderExtra = new RriderExtra();
		// Without a rider record the LIFE cover from the application is used, with its own
		// payYear; for a rider its sum and premium are used with the given end year.
		if (recRider == null) {
		    riderExtra.set('0');
		    riderExtra.set("riderType", RiderType.LIFE);
		    riderExtra.set("sum", recAppln.get("lifeSum"));
		    riderExtra.set("premium", recAppln.get("lifePremium"));
		    riderExtra.set("payYear", recAppln.get("payYear"));
		} else {
		    riderExtra.set('0');
		    riderExtra.set("riderType", recRider.get("riderType"));
		    riderExtra.set("sum", recRider.get("sum"));
		    riderExtra.set("premium", recRider.get("premium"));
		    riderExtra.set("payYear", endYear);
		}

		riderExtra.set("EUYear", recExtra.get("year"));
		riderExtra.set("EU", recExtra.get("EpUnderwrt"));

		src.calExtra(riderExtra, "0", recAppln.get("lifeSum"));
		String em = M.subnum(recExtra.get("extraPremium"), riderExtra.get("EUPrm"));
		System.out.println("EM PREMIUM : " + em + " " + recExtra.get("year"));
		readd[1] = new String[]{M.addnum(recExtra.get("year"), "1"), endYear, em};
	    }
	} else {
	    // Without an underwriting extra, the whole extra applies from year 1 to endYear.
	    readd[0] = new String[]{"1", endYear, recExtra.get("extraPremium")};
	}

	return readd;
    }

    /**
     * Totals receipts for the policy: paid premiums, Jp and top-up rider amounts from each
     * receipt's rider text, and premiums of receipts beyond the current payment number. A failed
     * search returns three zeros.
     */
    private String[] getAddPrem( String operation, String rpType, String applicationNo, String policyNo, String policyDate, String mode, String no) throws Exception {
	System.out.println("========== RECEIPT ==========" + rpType + " " + policyNo);
	String maxDate = DateInfo.nextDay(policyDate, 12);
	if (M.cmps(policyDate, "25530524") < 0) {
	    maxDate = M.nextdate(maxDate, 5);
	}

	Result rs = PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchByPolicy", new String[]{rpType, policyNo, "PBE", ""});
	if (rs.status() != 0) {
	    return new String[]{"0", "0", "0"};
	}

	String addPrem = "0";
	String rider = "0";
	String extraPrem = "0";
	Vector v = (Vector) rs.value();

	Rorctrl rec = null;
	Rirctrl rec1 = null;
	String rp = "";
	// Results are read from index 2 onward.
	for (int i = 2; i < v.size(); i++) {
	    String str = "";
	    if (rpType.compareTo("I") == 0) {
		rec1 = new Rirctrl();
		byte[] b = (byte[]) v.get(i);
		rec1.putBytes(b);

		// Industrial receipts need a numeric number with something other than zeros after its
		// first three characters; outside operation 0000-style all-zero runs only status A or X
		// count.
		if (!M.numeric(rec1.get("rpNo")) || M.itis(rec1.get("rpNo").substring(3), '0')) {
		    continue;
		}

		if (!M.itis(operation, '0') && rec1.get("originalStatus").compareTo("A") != 0 && rec1.get("originalStatus").compareTo("X") != 0) {
		    continue;
		}

		rp = rec1.get("rpNo");
		str = rec1.get("premium");
	    } else {
		Rulrctrl rulRec = new Rulrctrl();
		rec = new Rorctrl();

		if (rpType.compareTo("U") == 0) {
		    byte b[] = (byte[]) v.get(i);
		    rulRec.putBytes(b);
		} else {
		    byte b[] = (byte[]) v.get(i);
		    rec.putBytes(b);
		}

		if (!M.numeric(rec.get("rpNo"))) {
		    continue;
		}

		System.out.println("RECEIPT NO " + rec.get("rpNo") + " " + rec.get("originalStatus") + " " + rec.get("premium"));

		// For an all-zero operation, receipts in the same mode whose payment count from payPeriod
		// exceeds no are added to the third total and not to the paid total.
		if (M.itis(operation, '0')) {
		    if (rec.get("mode").compareTo(mode) == 0) {
			String year = Insure.calNoOfPayFromPayPeriod(mode, rec.get("payPeriod"));
			System.out.println("NO PAY = " + rec.get("payPeriod") + " " + year + " " + no);
			if (M.cmps(year, no) > 0) {
			    System.out.println(year + "    " + no + "  Continue");
			    extraPrem = M.addnum(extraPrem, rec.get("premium"));
			    continue;
			}
		    }
		} else if (rec.get("originalStatus").compareTo("A") != 0 && rec.get("originalStatus").compareTo("X") != 0) {
		    continue;
		}

		rp = rec.get("rpNo");
		str = rec.get("premium");

		// Rider detail for the receipt; the first rider record starts with two numeric fields of 9
		// and 6 characters that are added to the rider total before the 18-character entries.
		rs = PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchRpByRpNo", new String[]{"O", rp, "1"});
		if (rs.status() == 0) {
		    Vector vcRider = (Vector) ((Vector) rs.value()).get(1);
		    System.out.println("vcRider.size=" + vcRider.size());
		    for (int idx = 0; idx < vcRider.size(); idx++) {
			byte[] buf = (byte[]) vcRider.get(idx);
			Rrprider rrider = new Rrprider();
			rrider.putBytes(buf);

			System.out.println(rp + " RDTEXT : " + rrider.get("riderText"));
			int offset = 0;
			if (idx == 0) {
			    System.out.println("riderText=" + rrider.get("riderText").substring(0, 9) + "   " + rrider.get("riderText").substring(9, 15));
			    rider = M.addnum(rider, M.addnum(rrider.get("riderText").substring(0, 9), rrider.get("riderText").substring(9, 15)));

			    offset = 15;
			}

			// rider text holds 18-character entries: type(3), sum(9), premium(6)
			while (offset + 18 <= rrider.get("riderText").length()) {
			    String riderType = rrider.get("riderText").substring(offset, offset + 3);
			    String riderSum = rrider.get("riderText").substring(offset + 3, offset + 12);
			    String riderPrm = rrider.get("riderText").substring(offset + 12, offset + 18);

			    // Only Jp and top-up entries add their sum and premium fields to the rider total.
			    if (RiderType.isJp(riderType)) {
				rider = M.addnum(rider, M.addnum(riderSum, riderPrm));
			    } else if (RiderType.isTopUp(riderType)) {
				rider = M.addnum(rider, M.addnum(riderSum, riderPrm));
			    }

			    offset += 18;
			}

		    }
		}
	    }

	    // Every receipt that passes the filters adds its premium to the paid total.
	    addPrem = M.addnum(addPrem, str);
	}

	System.out.println("Totalll == " + addPrem + " " + rider);
	System.out.println("========== RECEIPT ================");

	return new String[]{addPrem, rider, extraPrem};
    }

    /*
     * ---------------------------------------------------- Insert OIC53
     * ----------------------------------------------------
     */
    public void insertOIC53(String operation) throws Exception {

	// OIC path: the record keyed by operation in the cunderwrite oic2553 file is used unless its
	// policy date is all '9'. It writes a one-year TX plan case with fixed branch, agent and
	// license, its plan riders, an insured address, one beneficiary and the sales structure from
	// fixed keys.
	Mrecord infoRec = CFile.opens("cunderwrite", "oic2553");
	System.out.println("open file oK");
	Mrecord rec = null;
	if (infoRec.equal(operation) && !M.itis(infoRec.get("policyDate"), '9')) {
	    rec = infoRec;
	} else {
	    System.out.println("not found");
	    throw new Exception(PText.APP_NOT_FOUND);
	}

	String policyNo = rec.get("policyNo");
	planCode = "TX";
	String dueDate = DateInfo.nextYear(rec.get("effectiveDate"), 1);

	System.out.println("2 --- ");

	LsMain main = new LsMain();
	main.set('0');
	main.set("policyNo", policyNo);
	main.set("tempPolicyNo", "");
	main.set("applicationNo", policyNo);
	main.set("tempRpNo", M.clears('0', 12));
	main.set("rpNo", M.clears('0', 12));
	main.set("branch", "799");

	main.set("insuredName", UNW.getFullName(rec));
	main.set("planCode", planCode);
	main.set("planPA", "1");

	main.set("idNo", rec.get("idNo"));
	main.set("sex", rec.get("sex"));
	main.set("mode", "1");
	main.set("hivFlag", "N");
	main.set("medical", "N");
	main.set("occupationType", rec.get("occupationType"));
	main.set("class", "N");
	main.set("payDate", "00000000");
	main.set("policyDate", rec.get("policyDate"));
	main.set("effectiveDate", rec.get("effectiveDate"));
	main.set("matureDate", DateInfo.nextYear(rec.get("effectiveDate"), 1));
	main.set("dueDate", M.nextdate(dueDate, -1));
	main.set("agent", "79900696");
	main.set("license", "5301009636");
	main.set("saleName", M.stou("\ufffd\u0639\ufffd\ufffd\ufffd \ufffd\u0472\ufffd\u043e\ufffd\ufffd\ufffd\u0479\ufffd\ufffd\ufffd"));
	// Age at the effective date from the birth date; it sets both the main row age and the rider
	// rate lookup.
	String age = Insure.getAge(rec.get("birthDate"), rec.get("effectiveDate"));
	main.set("age", age);
	main.set("insYear", "01");
	main.set("totalPaid", "0");
	main.set("firstPay", "001");
	main.set("occupationCode", rec.get("occupationCode"));
	main.set("spouse", "99");
	main.set("child", "99");

	System.out.println("3 --- ");
	main.set("addPremium", "0");
	main.set("dedPremium", "0");

	value[MAIN].add(main.toStrings());
	/********* RIDER ************************************************/

	Vector rd = PlanSpec.getPlan(planCode).riderType("S", age, rec.get("occupationType"), "1");
	for (int k = 0; k < rd.size(); k++) {
	    if (rd.get(k) == null) {
		continue;
	    }

	    Record recRider = (Record) rd.get(k);
	    LsRider rider = new LsRider();
	    rider.set(' ');
	    rider.set("policyNo", policyNo);
	    rider.set("riderType", recRider.get("riderType"));
	    rider.set("sum", recRider.get("sum"));
	    rider.set("premium", recRider.get("premium"));
	    rider.set("year", "01");
	    value[RID].add(rider.toStrings());
	    System.out.println("13 --- " + recRider.get("riderType"));
	}

	String temp[] = format2LineAddress(rec.get("address"), rec.get("tumbon"), rec.get("zipCode"));

	LsAddress adr = new LsAddress();
	adr.set(' ');
	adr.set("policyNo", policyNo);
	adr.set("addressType", "I");
	adr.set("address1", temp[0]);
	adr.set("address2", temp[1]);

	Vector phone = new Vector();
	// The record holds a single phone, so one entry is formatted.
	phone.add(new String[]{"", rec.get("phoneType"), rec.get("phoneNo"), rec.get("extension")});
	adr.set("telephone", AddressFnc.formatTelephoneString(phone));
	value[ADR].add(adr.toStrings());

	/****************** BENEFICIARY ********************************/
	LsBeneficiary bnf = new LsBeneficiary();
	bnf.set(' ');
	bnf.set("policyNo", policyNo);
	bnf.set("sequence", "1");
	String bnfName = "";
	// Person flag P builds the name from the three beneficiary name fields; otherwise the
	// organization name is used.
	if (rec.get("personFlag").compareTo("P") == 0) {
	    bnfName = UNW.getFullName(rec.get("bPrename"), rec.get("bFirstname"), rec.get("bLastname"));
	} else {
	    bnfName = rec.get("organizationName");
	}

	bnf.set("beneficiaryName", bnfName + "(" + RelationshipCode.getRelationshipName(rec.get("relationshipCode")) + ")");
	value[BNF].add(bnf.toStrings());

	String sales[][] = (new GetSaleStruct()).getSales("0000", "C799000700");
	System.out.println("af sale " + (sales == null));
	String code[] = {"A", "B", "D", "G", "H", "L"};

	// Same six-position sales fill as the new-case path, without the G-plan special cases.
	for (int i = 0; i < sales.length && i < code.length; i++) {
	    LsSale sal = new LsSale();
	    sal.set(' ');
	    sal.set("policyNo", policyNo);
	    if (sales[i] == null || sales[i][0].trim().length() == 0) {
		sal.set("position", code[i]);
		sal.set("code", code[i] + "code");
		sal.set("preName", code[i] + "pname");
		sal.set("firstName", code[i] + "fname");
		sal.set("lastName", code[i] + "lname");
	    } else {
		sal.set("position", sales[i][0].substring(0, 1));
		sal.set("code", sales[i][0]);
		sal.set("preName", sales[i][3]);
		sal.set("firstName", sales[i][1]);
		sal.set("lastName", sales[i][2]);
	    }
	    value[SAL].add(sal.toStrings());
	}
    }

    public String[] format2LineAddress(String address, String tumbon, String zipCode) {
	// Any null part gives two empty lines.
	if (address == null || tumbon == null || zipCode == null) {
	    return new String[]{"", ""};
	}
	// Blank lines are dropped and the rest rejoined, each ending in a newline; when nothing
	// remains "P\n" is passed in its place.
	String[] lines = address.split("\n");
	String temp1 = "";
	for (int j = 0; j < lines.length; j++) {
	    if (lines[j].trim().length() == 0) {
		continue;
	    }
	    
	    if( lines[j].charAt(0)=='B'){
	    }
	    temp1 += lines[j] + "\n";
	}

	if (temp1.trim().length() == 0) {
	    temp1 = "P\n";
	}
	String temp[] = AddressFnc.format2MultiLineAddress(false, temp1, tumbon, zipCode);
	// A two-line result is returned as is; otherwise the first two lines are joined by a newline
	// and the third becomes the second line.
	if (temp.length == 2) {
	    return temp;
	}
	return new String[]{temp[0] + "\n" + temp[1], temp[2]};
    }
}
