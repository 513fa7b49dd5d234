/*
 * Builds printable policy rows for new, renewed and reprinted cases, and appends them to twelve
 * shared Vectors, one per output section: ordinary, industrial, accident, benefit, payer, address,
 * rider, cheque, guardian, sale, impairment and permanent receipt. A caller creates one instance
 * per region, then calls insertNewCase, insertRenew or insertPostCase once per policy. Each call
 * adds toStrings rows tagged with the policyNo, so rows for many policies build up in one
 * instance. New cases read application files whose names end in a yymm suffix; renewals read
 * master and renew files plus a remote rider search; post cases copy rows already stored in
 * printord files. Within one new case the address step must run before the payer step, because
 * they share payerAddress.
 */
package rte.bl.underwrite.policy;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.master.Rrider;
import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;
import layout.underwrite.policy.DtAddress;
import layout.underwrite.policy.DtBenefit;
import layout.underwrite.policy.DtCheque;
import layout.underwrite.policy.DtGuardian;
import layout.underwrite.policy.DtImpairment;
import layout.underwrite.policy.DtPayer;
import layout.underwrite.policy.DtPermanentrp;
import layout.underwrite.policy.DtPrintPA;
import layout.underwrite.policy.DtPrintind;
import layout.underwrite.policy.DtPrintord;
import layout.underwrite.policy.DtRider;
import layout.underwrite.policy.DtSalestruct;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;
import rte.bl.underwrite.urte.GetMainBranch;
import rte.bl.underwrite.urte.URTE;
import rte.bl.underwrite.urte.UpdateDailyRenew;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DateFnc;
import utility.underwrite.PolicyFnc;
import utility.underwrite.UNW;

/**
 * Holds no locks or transactions of its own; every method reads through CFile handles and only
 * adds to the value Vectors, except renewPA, which updates the renew record.
 */
public class DotPolicyV2 {
	// ------------ static variable ---------------
	private static final int ORD=0;
  /**
   * These constants index value, and ORD, IND and ACC are also the type codes that insertNewCase
   * accepts (0, 1, 2).
   */
  private static final int IND=1;
  private static final int ACC=2;
	private static final int BENEFIT=3;
	private static final int PAYER=4;
	private static final int ADDRESS=5;
	private static final int RIDER=6;
	private static final int CHEQUE=7;
	private static final int GUARD=8;
	private static final int SALE=9;
	private static final int IMP=10; // print impairment
	private static final int RP=11; // print permanent RP message

  /**
   * The cancel file is opened once per instance; the new-case methods look up policyNo in it only
   * when the application's policyDate is still '0', and then print its cancelDate instead.
   */
  Mrecord fcanc;

	// -------------- instance variable ------------------
	String regionCode;
  String mBranch;
	/**
	 * Twelve Vectors, one per section constant. Nothing in this class clears them, so rows from
	 * every call stay until the caller takes them.
	 */
	Vector[] value;
  /**
   * Position in value[ADDRESS] of the payer ("P") address row written for the current case, or -1
   * when there is none. insertAddress sets it and insertPayer reads it.
   */
  private int payerAddress=-1;

	// -------------- public constructor ---------------
  public DotPolicyV2(String regionCode, String mBranch) throws Exception {
		// mBranch is looked up from regionCode through GetMainBranch.
		this.regionCode = regionCode;
    this.mBranch=new GetMainBranch().getMainBranch(regionCode);
    value = new Vector[12];
		// Every slot gets an empty Vector up front, so the later add calls never meet a null slot.
		for(int i=0; i<value.length; ) value[i++] = new Vector();
    fcanc=CFile.opens("underwrite","cancelnewpolicy");
  }

  // -------------- public methods -----------------
  public void insertNewCase(int type, String policyNo, String yymm, String applicationNo) throws Exception {
    // Any type other than 0, 1 or 2 falls through and adds nothing.
    if(type==ORD) ordinary(policyNo, yymm, applicationNo);
    else if(type==IND) industrial(policyNo, yymm, applicationNo);
    else if(type==ACC) personalAccident(policyNo, yymm, applicationNo);
  }

  public void insertRenew(String policyNo) throws Exception {
    renewPA(policyNo);
  }

  /**
   * Progress tracing to standard output; it does not affect the rows built.
   */
  private void out(String s) {
    System.out.println(s);
  }

  /**
   * Builds one industrial print row from the application record, then adds benefit and impairment
   * rows and, depending on status, permanent receipt rows for the same policyNo.
   */
  public void industrial(String policyNo, String yymm, String applicationNo) throws Exception {
    out("ind 1");
    Mrecord fap = CFile.opens("cunderwrite","appln"+yymm);
    // Mrte.exit stops the run when the application is not in that month's file, so every step
    // below can assume fap is positioned on applicationNo.
    if(!fap.equal(applicationNo)) Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd ")+applicationNo);
		TLPlan plan = PlanSpec.getPlan(fap.get("planCode"));

		DtPrintind printind = new DtPrintind();
		printind.set("policyNo", policyNo);
		printind.set("insuredName", UNW.getFullName(fap.copy()));
		printind.set("effectiveDate", fap.get("effectiveDate"));
		printind.set("firstPay", fap.get("firstPay"));
		printind.set("insureAge", fap.get("insureAge"));
		printind.set("planCode", fap.get("planCode"));
		// The plan name is trimmed and cut to 50 characters; a 62-character name keeps its first
		// 50.
		String s=plan.name().trim();
		if(s.length()>50) s=s.substring(0,50);
		printind.set("planName", s);
		// The maturity date is effectiveDate moved forward by insureYear years; insureYear "15"
		// gives a date 15 years later.
		printind.set("matureDate", DateInfo.nextYear(fap.get("effectiveDate"), M.ctoi(fap.get("insureYear"))));
		printind.set("insureYear", fap.get("insureYear"));
		printind.set("payYear", fap.get("payYear"));
		printind.set("interestRate", plan.interestRate());
		printind.set("sum", fap.get("lifeSum"));
		printind.set("premium", fap.get("lifePremium"));
    printind.set("payDate", fap.get("payDate"));
		printind.set("policyDate", fap.get("policyDate"));
		printind.set("idNo", fap.get("idNo"));
    printind.set("agent", fap.get("agent"));
		printind.set("applicationNo", fap.get("applicationNo"));
		printind.set("branch", fap.get("branch"));
    printind.set("occupationType", fap.get("occupationType"));
    printind.set("medical", fap.get("medical"));
    printind.set("hivFlag", fap.get("hivFlag"));
    // Only an unset ('0') policyDate is replaced, and only when the cancel file has a row for this
    // policy.
    if(M.itis(fap.get("policyDate"),'0') && fcanc.equal(policyNo))
      printind.set("policyDate", fcanc.get("cancelDate"));
    printind.set("saleName",fap.get("saleName"));
    printind.set("licenseNo",fap.get("licenseNo"));
    printind.set("sex", fap.get("sex"));
    // getAttach keeps the application's attachment code only when the application's policyNo
    // equals the number being printed; otherwise "C" is printed.
    printind.set("attachment",getAttach(fap.get("attachment"),fap.get("policyNo").compareTo(policyNo)==0));
    printind.set("tempPolicyNo",fap.get("tempPolicyNo"));
		value[IND].add(printind.toStrings());
		insertBenefit('I', yymm, applicationNo, policyNo);
    insertImpairment(yymm, applicationNo, policyNo, fap.get("effectiveDate"));
    // Receipt rows are skipped for status "P" or "W"; any other status triggers the receipt
    // search.
    if(fap.get("status").compareTo("P")!=0 && fap.get("status").compareTo("W")!=0)
      insertPermanent("I", applicationNo, policyNo, fap.get("policyDate"));
  }

  /**
   * Builds a personal-accident print row, plus cheque, benefit, sale, rider, address, payer,
   * impairment and receipt rows from the application files of month yymm.
   */
  public void personalAccident(String policyNo, String yymm, String applicationNo) throws Exception {
    out("pa 1");
    Mrecord fap = CFile.opens("cunderwrite","appln"+yymm);
    if(!fap.equal(applicationNo)) Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd ")+applicationNo);
		TLPlan plan = PlanSpec.getPlan(fap.get("planCode"));

    DtPrintPA printpa = new DtPrintPA();
    printpa.set(' ');
    printpa.set("policyNo", policyNo);
    printpa.set("insuredName", UNW.getFullName(fap.copy()));
    printpa.set("idNo", fap.get("idNo"));
    printpa.set("occupationType",fap.get("occupationType"));
    // M.setlen fits occCode to 2 characters before it is printed as the occupation.
    printpa.set("occupation",M.setlen(fap.get("occCode"),2));
    printpa.set("insureAge", fap.get("insureAge"));
    printpa.set("effectiveDate", fap.get("effectiveDate"));
		printpa.set("policyDate", fap.get("policyDate"));
    if(M.itis(fap.get("policyDate"),'0') && fcanc.equal(policyNo))
      printpa.set("policyDate", fcanc.get("cancelDate"));
    printpa.set("payDate", fap.get("payDate"));
    // The accident cover is printed as running one year, so the due date is effectiveDate plus 1
    // year.
    printpa.set("dueDate", DateInfo.nextYear(fap.get("effectiveDate"), 1));
    printpa.set("licenseNo", fap.get("licenseNo"));
    printpa.set("saleName", fap.get("saleName"));
    printpa.set("agent", fap.get("agent"));
    printpa.set("branch", fap.get("branch"));
    printpa.set("totalPrem", fap.get("totalPrem"));

		printpa.set("planCode", fap.get("planCode"));
		String s=plan.name().trim();
		if(s.length()>50) s=s.substring(0,50);
		printpa.set("planName",s);

    printpa.set("applicationNo", applicationNo);
    printpa.set("yymm", yymm);
    printpa.set("package", fap.get("planPA"));
    printpa.set("medical", fap.get("medical"));
    printpa.set("attachment", getAttach(fap.get("attachment"),fap.get("policyNo").compareTo(policyNo)==0));

    Mrecord fhpay = CFile.opens("cunderwrite","hpay"+yymm);
    // The cashier name and cheque row come from the payment file. A cheque row is added only when
    // chequeNo is neither '0' nor blank, which is the same test insertCheque uses for ordinary
    // cases.
    if(fhpay.equal(applicationNo)) {
      printpa.set("cashier", fhpay.get("cashierName"));
      if(!M.itis(fhpay.get("chequeNo"),'0') && fhpay.get("chequeNo").trim().length()>0) {
        DtCheque cheque = new DtCheque();
        cheque.set(' ');
        cheque.set("policyNo", policyNo);
        cheque.set("chequeNo", fhpay.get("chequeNo"));
        cheque.set("bankName", fhpay.get("bankName"));
        cheque.set("bankBranch", fhpay.get("bankBranch"));
        cheque.set("chequeDate", fhpay.get("chequeDate"));
        value[CHEQUE].add(cheque.toStrings());
      }
    }
		// The cheque row, when there is one, is added to value[CHEQUE] before this accident row
		// reaches value[ACC]; each section Vector keeps its own order.
		value[ACC].add(printpa.toStrings());
    // Benefits for accident cases are merged by relationship exactly as for ordinary cases.
    insertBenefit('O', yymm, applicationNo, policyNo);
    // The sale structure is looked up by the temporary policy number, not by the final policyNo.
    insertSale(policyNo,fap.get("tempPolicyNo"));
    // With a null guardian, a rider that satisfies RiderType.isKb takes the insured's own term.
    insertRider(yymm, applicationNo, policyNo, fap.copy(), null);
    // This PA path writes addresses before the payer. insertPayer may then drop this policy's
    // payer address row, which is why this order matters.
    insertAddress('o', yymm, applicationNo, policyNo);
		insertPayer(yymm, applicationNo, policyNo);
    insertImpairment(yymm, applicationNo, policyNo, fap.get("effectiveDate"));
    // Receipts are searched with type "O", the same code used for ordinary policies.
    if(fap.get("status").compareTo("P")!=0 && fap.get("status").compareTo("W")!=0)
      insertPermanent("O", applicationNo, policyNo, fap.get("policyDate"));
	}

  /**
   * Builds a renewal accident print from the master policy, the renew file and person master
   * files. On the first print of a renewal it also stamps the renew record's policyDate and
   * updates the daily renew totals. Region "P99" returns at once and adds no rows.
   */
  public void renewPA(String policyNo) throws Exception {
    if(regionCode.compareTo("P99")==0)  return;
    // One date read serves both the printed policyDate and the value written back below, so the
    // two always agree.
    String today=DateInfo.sysDate();
    Mrecord frenew = CFile.opens("cunderwrite","rekpfile");
    // A policy with no renew record ends the run with exit status 9.
    if(!frenew.equal(policyNo)) Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00ca\u00d1\u00ad\u00ad\u00d2"),9);

    // The ordinary master supplies name, occupation, branch, addresses and keys; without it the
    // run exits.
    Mrecord ford = CFile.opens("mstpolicy","ordmast");
    if(!ford.equal(policyNo)) Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec ")+policyNo);

    CFile.opens("cunderwrite","portbook");

    Mrecord fagent = CFile.opens("cunderwrite","agent");
    Mrecord femplr = CFile.opens("mstperson","employer");
    Mrecord fname = CFile.opens("mstperson","name");
    Mrecord fper = CFile.opens("mstperson","person");
    Mrecord fben = CFile.opens("mstperson","beneficiary");
    Mrecord fadr = CFile.opens("mstperson","address");

		TLPlan plan = PlanSpec.getPlan(frenew.get("planCode"));
    DtPrintPA printpa = new DtPrintPA();
    printpa.set(' ');
    printpa.set("policyNo", policyNo);
    String s="";
    // insuredName stays blank when the name record for nameID is missing.
    if(fname.equal(ford.get("nameID"))) s=UNW.getFullName(fname);
    printpa.set("insuredName", s);
    // The ID number is taken from the person record reached through the name record's personID;
    // when that lookup fails, idNo is not set.
    if(fper.equal(fname.get("personID"))) printpa.set("idNo", fper.get("referenceID"));
    printpa.set("occupationType", ford.get("occupationType"));
    printpa.set("occupation",ford.get("occupationCode"));
    printpa.set("insureAge", frenew.get("age"));
    printpa.set("effectiveDate", frenew.get("effectiveDate"));
		// An unset ('0') renew policyDate prints as today; the same test at the end writes today
		// back.
		printpa.set("policyDate",M.itis(frenew.get("policyDate"),'0')? today : frenew.get("policyDate"));
    printpa.set("payDate",ford.get("payDate"));
    printpa.set("dueDate", DateInfo.nextYear(frenew.get("effectiveDate"), 1));
    // Agent license and name are printed only when the agent file has a row for this policy.
    if(fagent.equal(ford.get("policyNo"))) {
      printpa.set("licenseNo", fagent.get("licenseNo"));
      printpa.set("saleName", fagent.get("agentName"));
    } // end if
    printpa.set("branch", ford.get("branch"));
    printpa.set("totalPrem", frenew.get("premium"));

		printpa.set("planCode", frenew.get("planCode"));
		s=plan.name().trim();
		if(s.length()>50) s=s.substring(0,50);
		printpa.set("planName",s);

    // A renewal has no application, so a fixed all-zero applicationNo is printed. yymm is the
    // first two characters of payPeriod followed by "00"; payPeriod starting "12" gives "1200".
    printpa.set("applicationNo", "000000000");
    printpa.set("yymm", ford.get("payPeriod").substring(0,2)+"00");
    printpa.set("package", ford.get("planPA"));
    printpa.set("medical", ford.get("medical"));
    printpa.set("attachment","");
		value[ACC].add(printpa.toStrings());

    // The beneficiary file is keyed by policy type followed by policyNo. The loop starts at
    // "O"+policyNo and stops at the first row whose type or policyNo differs, so only this
    // ordinary policy's beneficiaries are read.
    for(boolean more=fben.equalGreat("O"+ford.get("policyNo")); more && fben.get("policyType").compareTo("O")==0
      && fben.get("policyNo").compareTo(ford.get("policyNo"))==0; more=fben.next()) {
			DtBenefit benefit = new DtBenefit();
			benefit.set(' ');
			benefit.set("policyNo", fben.get("policyNo"));
			benefit.set("sequence", fben.get("sequence"));
			s="";
			String s1="";
			// Personal beneficiaries go through UNW.getFullName; other kinds join trimmed prefix,
			// first and last name with no separators.
			if(fben.get("personFlag").compareTo("P")==0) s1=UNW.getFullName(fben);
			else {
				s1=fben.get("preName").trim()+fben.get("firstName").trim()+fben.get("lastName").trim();
      }
			// The relationship name is added in parentheses, and a share greater than "0" is added
			// in brackets after M.edits, giving a form like "name (relation) [share]". Unlike new
			// cases, these names are not merged by relationship.
			s=s1+" ("+RelationshipCode.getRelationshipName(fben.get("relationshipCode"))+")";
      if(M.cmps(fben.get("percentShare"),"0")>0) s+=" ["+M.edits(fben.get("percentShare"))+"]";
			benefit.set("beneficiaryName", s);

			value[BENEFIT].add(benefit.toStrings());
    } //end for

    // rider //////////////////
    Result rd=PublicRte.getResult("searchmaster", "rte.search.master.SearchRider", policyNo);
    if(rd.status()!=0) Mrte.exit(rd.value().toString(), rd.status());
    Vector v = (Vector) rd.value();
    // Each element is one raw rider record loaded into Rrider. The rider year is always printed as
    // "01" for a renewal.
    for(int i=0; i<v.size();i++) {
      Rrider rider = new Rrider();
      rider.putBytes((byte[]) v.get(i));
      DtRider dtrider = new DtRider();
      dtrider.set(' ');
      dtrider.set("policyNo", rider.get("policyNo"));
      dtrider.set("riderType", rider.get("riderType"));
      dtrider.set("sum", rider.get("riderSum"));
      dtrider.set("premium", rider.get("riderPremium"));
      dtrider.set("year","01");
      value[RIDER].add(dtrider.toStrings());
    } // end for

    // address --------------------------------
    if(fadr.equal(ford.get("contactAddressID"))) {
      DtAddress address = new DtAddress();
      address.set(' ');
      address.set("policyNo",ford.get("policyNo"));
      address.set("addressType","1");
			String[] adr=UNW.format2LineAddress(fadr.get("address"),fadr.get("tumbon"),fadr.get("zipCode"));
      address.set("address1", adr[0]);
			address.set("address2", adr[1]);
			value[ADDRESS].add(address.toStrings());
    } // end if

    // payer ---------------------------------
		if(femplr.equal(ford.get("policyNo"))) {
	    DtPayer payer = new DtPayer();
	    payer.set(' ');
	    payer.set("policyNo",ford.get("policyNo"));
	    payer.set("payerName",femplr.get("employerName"));
			value[PAYER].add(payer.toStrings());
      System.out.println("goodbye empname");
    } // end if

    // update rekp //////////////
    int stat=0;
    // Only a renewal whose policyDate is still '0' is stamped and counted, so printing the same
    // renewal again does not call UpdateDailyRenew a second time.
    if(M.itis(frenew.get("policyDate"),'0')) {
      frenew.set("policyDate", today);
      frenew.update();
      new UpdateDailyRenew().updateDailyRenew(regionCode, policyNo);
    }
  } //end method

	/**
	 * Builds an ordinary print row from the application, extra-premium and dependent files of
	 * month yymm. It then adds guardian, rider, address, payer, cheque, sale, impairment and
	 * receipt rows in a fixed order. The guardian record feeds the rider terms, and the address
	 * step must come before the payer step.
	 */
	public void ordinary(String policyNo, String yymm, String applicationNo) throws Exception {
    out("ordinary 1 "+policyNo+" "+applicationNo);
		Mrecord fap = CFile.opens("cunderwrite","appln"+yymm);
    // The extra-premium file is opened here so the same handle serves both the base-plan extra
    // below and the rider extras in insertRider.
    Mrecord fextra = CFile.opens("cunderwrite","extra"+yymm);
		out("ordinary 3");
    if(!fap.equal(applicationNo)) Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd ")+applicationNo);
		TLPlan plan = PlanSpec.getPlan(fap.get("planCode"));
		out("ordinary 3.1");
		DtPrintord printord = new DtPrintord();
		out("ordinary 3.2");
		printord.set(' ');
		printord.set("policyNo", policyNo);
		printord.set("insuredName", UNW.getFullName(fap.copy()));
		printord.set("insureAge", fap.get("insureAge"));
		printord.set("sex", fap.get("sex"));
		printord.set("occupationType", fap.get("occupationType"));

		printord.set("planCode", fap.get("planCode"));
		out("ordinary 3.3");
		String s=plan.name().trim();
		if(s.length()>50) s=s.substring(0,50);
		printord.set("planName",s);

		printord.set("insureYear", fap.get("insureYear"));
    printord.set("payYear", fap.get("payYear"));
    // Single-premium plans always print a payYear of "01", whatever the application holds.
    if(PlanType.isSinglePremiumPlan(fap.get("planCode"))) printord.set("payYear","01");
		printord.set("effectiveDate", fap.get("effectiveDate"));
		printord.set("interestRate", plan.interestRate());
		printord.set("mode", fap.get("mode"));
		printord.set("lifeSum", fap.get("lifeSum"));
		printord.set("lifePremium", fap.get("lifePremium"));
		printord.set("policyDate", fap.get("policyDate"));
		out("ordinary 3.4");
    if(M.itis(fap.get("policyDate"),'0') && fcanc.equal(policyNo))
      printord.set("policyDate", fcanc.get("cancelDate"));
		printord.set("branch", fap.get("branch"));
    printord.set("saleName",fap.get("saleName"));
    printord.set("licenseNo",fap.get("licenseNo"));
		printord.set("agent", fap.get("agent"));
		printord.set("totalPrem", fap.get("totalPrem"));
		out("ordinary 3.5");
    // The due date is the day before the date DateFnc.dueDate works out from effectiveDate,
    // insureYear, mode and firstPay (M.nextdate with -1).
    String effec=DateFnc.dueDate(fap.get("effectiveDate"), fap.get("insureYear"), fap.get("mode"), fap.get("firstPay"));
    printord.set("dueDate", M.nextdate(effec,-1));
    printord.set("tempPolicyNo", fap.get("tempPolicyNo"));
    printord.set("attachment",getAttach(fap.get("attachment"),fap.get("policyNo").compareTo(policyNo)==0));
    printord.set("hivFlag", fap.get("hivFlag"));
    // Medical codes are mapped before printing: "B" prints as "M", "A" prints as "N", and any
    // other code prints unchanged.
    if(fap.get("medical").compareTo("B")==0) printord.set("medical", "M");
    else if(fap.get("medical").compareTo("A")==0) printord.set("medical", "N");
    else printord.set("medical", fap.get("medical"));
    printord.set("idNo", fap.get("idNo"));
    printord.set("tempRpNo", fap.get("tempRpNo"));
    printord.set("class", fap.get("class"));
		out("ordinary 3.6");
    // age[0] is the spouse age and age[1] the youngest child age; each stays "99" when there is no
    // such dependent.
    String[] age=getDependentAge(yymm, applicationNo);
    printord.set("spouseAge", age[0]);
		printord.set("childAge",age[1]);
    printord.set("applicationNo", fap.get("applicationNo"));
    printord.set("payDate", fap.get("payDate"));

    // A base-plan extra premium is keyed by applicationNo plus a fixed suffix. When present it is
    // added to lifePremium with M.addnum, so the printed premium includes the extra.
    if(fextra.equal(applicationNo+M.stou("\u00aa\u00c7 "))) {
      printord.set("lifePremium", M.addnum(fap.get("lifePremium"),fextra.get("extraPremium")));
    }

		value[ORD].add(printord.toStrings());

    out("ordinary 3.7");
    // The guardian record is null when there is no guardian. insertRider needs it to set the term
    // of riders that satisfy RiderType.isKb.
    Record dtguard=insertGuardian(yymm, applicationNo, policyNo);

    out("ordinary 3.8");
    insertRider(fextra, yymm, applicationNo, policyNo,fap.copy(),dtguard);
    out("ordinary 3.9");
    insertAddress('o', yymm, applicationNo, policyNo);
    out("ordinary 3.10");
    // The payer step runs after the addresses are written, so it can drop this policy's payer
    // address row.
    insertPayer(yymm, applicationNo, policyNo);

    out("ordinary 3.11");
    // A cheque row is built only for paymentType "3".
    if(fap.get("paymentType").compareTo("3")==0) {
      insertCheque(yymm, applicationNo, policyNo);
    }
    out("ordinary 3.12");
    insertSale(policyNo,fap.get("tempPolicyNo"));

    out("ordinary 3.13");
    out("ordinary 3.14");
    insertImpairment(yymm, applicationNo, policyNo, fap.get("effectiveDate"));
    // SN plan with insure age above zero gets an extra base-plan impairment line
    if(fap.get("planCode").compareTo("SN")==0 && M.cmps(fap.get("insureAge"),"0")>0) {
      // This extra line has rider type "00" and carries no message text, only the policy and
      // effective date.
      DtImpairment impd = new DtImpairment();
      impd.set(' ');
      impd.set("policyNo", policyNo);
      impd.set("riderType", "00");
      impd.set("effectiveDate", fap.get("effectiveDate"));
      value[IMP].add(impd.toStrings());
    }
    if(fap.get("status").compareTo("P")!=0 && fap.get("status").compareTo("W")!=0)
      insertPermanent("O", applicationNo, policyNo, fap.get("policyDate"));
    out("ordinary 3.15");
  }

  /**
   * Reads the dependent rows of one application. A row of type "S" sets the spouse age, and a
   * later "S" row overwrites an earlier one. Every other row lowers the child age when it is
   * smaller by M.cmps, so child ages "07" and "03" give "03".
   */
  private String[] getDependentAge(String yymm, String applicationNo) throws Exception {
    Mrecord fhdpd = CFile.opens("cunderwrite","hdpd"+yymm);
    String[] age = new String[] {"99","99"};
    for(boolean more=fhdpd.equalGreat(applicationNo); more && fhdpd.get("applicationNo").compareTo(applicationNo)==0;
      more=fhdpd.next()) {
      if(fhdpd.get("type").compareTo("S")==0) age[0]=fhdpd.get("age");
      else if(M.cmps(age[1],fhdpd.get("age"))>0) age[1]=fhdpd.get("age");
    }
    return age;
  }

  /**
   * Adds one impairment row per impairment record of the application. The rider sequence goes into
   * riderType, and the three message lines and the application's effective date are copied. The
   * key is compared after trimming, so padded application numbers still match.
   */
  private void insertImpairment(String yymm, String applicationNo, String policyNo, String effectiveDate)
    throws Exception {
    out("impairment");
    Mrecord fimp = CFile.opens("cunderwrite","imp"+yymm);
    for(boolean more=fimp.equalGreat(applicationNo); more && fimp.get("applicationNo").trim().compareTo(applicationNo)==0;
      more=fimp.next()) {
      DtImpairment impd = new DtImpairment();
      impd.set(' ');
      impd.set("policyNo", policyNo);
      impd.set("riderType", fimp.get("riderSequence"));
      impd.set("effectiveDate",effectiveDate);
      impd.set("messageLine1", fimp.get("messageLine1"));
      impd.set("messageLine2", fimp.get("messageLine2"));
      impd.set("messageLine3", fimp.get("messageLine3"));
      value[IMP].add(impd.toStrings());
    } //end for
  }

	/**
	 * Returns null, and adds no row, when the month's guardian file has no row for the application
	 * or that row's first name is blank. A failure while adding the row is only printed, and the
	 * record copy is still returned.
	 */
	private Record insertGuardian(String yymm, String applicationNo, String policyNo) throws Exception {
    out("guardian");
		Mrecord fhkbn = CFile.opens("cunderwrite","hkbn"+yymm);
	  if(!fhkbn.equal(applicationNo)) return null;
	  if(fhkbn.get("firstName").trim().length()==0) return null;
		DtGuardian guard = new DtGuardian();
		guard.set(' ');
		guard.set("policyNo", policyNo);
		guard.set("parentName", UNW.getFullName(fhkbn.copy()));
		guard.set("sex", fhkbn.get("sex"));
		guard.set("age", fhkbn.get("age"));
    try {
		  value[GUARD].add(guard.toStrings());
      System.out.println("insert gd");
    }catch(Exception e){
      System.out.println("insert guardian e- "+e.getMessage());
    }
    System.out.println("before return record guardian OOK ");
    // A copy is returned so insertRider can read the guardian's "age" after this method's local
    // record is gone.
    return guard.copy();
	}

	/**
	 * Works in two passes. First each beneficiary name and share is gathered into a TempFile keyed
	 * by relationship code. Then RelationshipCode.relationship is walked in table order, and all
	 * names with the same code are joined into one row, so the output order follows that table
	 * rather than the application.
	 */
	private void insertBenefit(char type, String yymm, String applicationNo, String policyNo) throws Exception {
    out("benefit");
		Mrecord fbnf = CFile.opens("cunderwrite","bnf"+yymm);
    Mrecord fper = CFile.opens("cunderwrite","person"+yymm);
    Mrecord forg=CFile.opens("cunderwrite","organize"+yymm);
		String[] name={"relationshipCode", "beneficiary", "percentShare"};
		int[] len={2,200,5};
    TempFile tfile = new TempFile(name, len);
    tfile.setNoOfKey(1);
		tfile.setKey(0, new String[]{"relationshipCode"});
    boolean more;
		// Type "C" beneficiaries are named from the organization file, and all others from the
		// person file, both keyed by applicationNo+"B"+sequence. A beneficiary whose name record
		// is missing is dropped.
		for(more=fbnf.equalGreat(applicationNo); more && fbnf.get("applicationNo").compareTo(applicationNo)==0; more=fbnf.next()) {
      tfile.newRecord();
      tfile.initRecord(' ');
      tfile.set("relationshipCode",fbnf.get("relationshipCode"));
      // The share is stored through M.undot, and the second pass turns it back with M.endot(...,2)
      // before printing it in brackets with "%".
      tfile.set("percentShare",M.undot(fbnf.get("percentShare")));
			boolean more1=false;
			if(fbnf.get("bnfType").compareTo("C")==0) {
				if(forg.equal(applicationNo+"B"+fbnf.get("sequence"))) {
					tfile.set("beneficiary", forg.get("organizationName"));
					more1=true;
				} // end if
			} // end if
				else {
					if(fper.equal(applicationNo+"B"+fbnf.get("sequence"))) {
						tfile.set("beneficiary", UNW.getFullName(fper.copy()));
						more1=true;
					} // end if
        } // end if else
        if(more1) tfile.add();
			} // end for

		// ----- combine the same relation
		String count="0";
    for(int i=0; i<RelationshipCode.relationship.length; i++) {
			String s="";
      String r=RelationshipCode.relationship[i][0];
			// tfile.equal(r) positions on the first row for this code, and next() continues while
			// the code still matches.
			for(more=tfile.equal(r); more && tfile.get("relationshipCode").compareTo(r)==0; more=tfile.next()) {
				String link="";
				s+=tfile.get("beneficiary").trim();
        if(!M.itis(tfile.get("percentShare"),'0')) link+="["+M.edits(M.endot(tfile.get("percentShare"),2))+"%]";
				s+=link+",";
			} // end for

			// A relationship with no collected names adds no row and does not use up a sequence
			// number.
			if(s.trim().length()==0) continue; // do not find beneficiary

			count=M.inc(count);
			// Drops the trailing comma left by the join; "A,B," becomes "A,B" before the
			// relationship label is added.
			s=s.substring(0,s.length()-1);
			// Codes "14" and "15" carry an extra comment from RelationshipCode after the
			// relationship name.
			if(r.compareTo("14") ==0) s+=" ("+RelationshipCode.relationship[i][1]+" "+RelationshipCode.CREDITOR_COMMENT+")";
			else if(r.compareTo("15") ==0) s+=" ("+RelationshipCode.relationship[i][1]+" "+RelationshipCode.EMPLOYER_COMMENT+")";
			else s+=" ("+RelationshipCode.relationship[i][1]+")";

			// --- add to output
			DtBenefit benefit = new DtBenefit();
			benefit.set(' ');
			benefit.set("policyNo", policyNo);
			benefit.set("sequence", count);
			benefit.set("beneficiaryName", s);

			value[BENEFIT].add(benefit.toStrings());
		} // end for relationship[]
	}

  /**
   * Passes a null extra file, so accident riders never get extra premium added.
   */
  private void insertRider(String yymm, String applicationNo, String policyNo, Record record, Record guard) throws Exception {
    insertRider(null,yymm, applicationNo, policyNo, record,guard);
  }

	/**
	 * Adds one rider row per active rider of the application. The rider term is worked out from
	 * the application record and, when given, the guardian record. Any matching extra premium is
	 * then applied.
	 */
	private void insertRider(Mrecord fext, String yymm, String applicationNo, String policyNo, Record record, Record guard) throws Exception {
    out("rider "+(guard==null));
		Mrecord frid = CFile.opens("cunderwrite","hrid"+yymm);
		for(boolean more=frid.equalGreat(applicationNo); more && frid.get("applicationNo").compareTo(applicationNo)==0;
      more=frid.next()) {
      out("riderType "+frid.get("riderType")+" "+frid.get("sum")+" "+frid.get("premium"));
      // Riders with status "T" or "C" are skipped and print no row.
      if(frid.get("status").compareTo("T")==0 || frid.get("status").compareTo("C")==0) continue;
		  out("rd1");
	    String endow="0";
      // Accident riders always print a term of "01"; every other rider gets its term from
      // RiderSpec's endowmentYear.
      if(RiderType.isPARider(frid.get("riderType"))) endow="01";
      else {
        RiderPlan rider = RiderSpec.riderType(frid.get("riderType"));
      // Riders that satisfy RiderType.isKb take their term from the guardian's age when a guardian
      // row exists.
      if(RiderType.isKb(frid.get("riderType")) && guard!=null) endow = rider.endowmentYear(record.get("insureAge"), guard.get("age"), record.get("payYear"), record.get("payDate"), "I");
      else endow = rider.endowmentYear(record.get("insureAge"), record.get("insureYear"), record.get("payYear"), record.get("payDate"), "I");
      }
		  out("rd2");
			DtRider dotrider = new DtRider();
			dotrider.set(' ');
			dotrider.set("policyNo", policyNo);
			dotrider.set("riderType", frid.get("riderType"));
			dotrider.set("sum", frid.get("sum"));
			dotrider.set("premium", frid.get("premium"));
      dotrider.set("year",endow);
		  out("rd3");
			// check extra
      if(fext!=null)
        for(boolean more1=fext.equalGreat(applicationNo+frid.get("riderType")); more1 &&
          fext.get("applicationNo").compareTo(applicationNo)==0 &&
          fext.get("riderType").trim().compareTo(frid.get("riderType"))==0; more1=fext.next()) {
          dotrider.set("premium", M.addnum(frid.get("premium"), fext.get("extraPremium")));
        } //end for
		  out("rd4");
			value[RIDER].add(dotrider.toStrings());
    } // end for
  }

	/**
	 * Writes the insured address first and then the payer address, if each exists, for one
	 * application.
	 */
	private void insertAddress(char type, String yymm, String applicationNo, String policyNo) throws Exception {
    out("address");
		Mrecord fadr = CFile.opens("cunderwrite","adr"+yymm);
    Mrecord fpho = CFile.opens("cunderwrite","phone"+yymm);
    // The insured address ("I") is written before the payer address ("P"), and the position of the
    // "P" row is kept for insertPayer.
    payerAddress=-1;
    insertAddress(type, applicationNo, policyNo, "I", fadr, fpho);
    insertAddress(type, applicationNo, policyNo, "P", fadr, fpho);
	}

  /**
   * Looks up address number "1" of the given type by applicationNo+addressType+"1", formats it
   * into two lines and adds it; when it is missing, nothing is added.
   */
  private void insertAddress(char type, String applicationNo, String policyNo, String addressType, Mrecord fadr, Mrecord fpho)
    throws Exception {
    out("address 1.1");
    if(!fadr.equal(applicationNo+addressType+"1")) return;
		DtAddress address = new DtAddress();
		address.set(' ');
		address.set("policyNo", policyNo);
    address.set("addressType", addressType);
		String[] adr=UNW.format2LineAddress(fadr.get("address"),fadr.get("tumbon"),fadr.get("zipCode"));
    address.set("address1", adr[0]);
    address.set("address2", adr[1]);
		value[ADDRESS].add(address.toStrings());
    // The index is taken right after the add, while this row is still the last element of
    // value[ADDRESS].
    if(addressType.compareTo("P")==0) payerAddress=value[ADDRESS].size()-1;
  }

	/**
	 * Adds the payer row for an application's first payer (key applicationNo+"1"). The payer is
	 * named from the organization file for type "C" and from the person file otherwise, with the
	 * relationship added in parentheses.
	 */
	private void insertPayer(String yymm, String applicationNo, String policyNo) throws Exception {
    out("payer");
		Mrecord fpayer = CFile.opens("cunderwrite","payer"+yymm);
		if(!fpayer.equal(applicationNo+"1")) return;
    if(!PolicyFnc.payerRelation(fpayer.get("relationshipCode"))) {
      // When the payer relationship does not qualify, no payer row is written and this policy's
      // payer ("P") address row is removed when there is one.
      if(payerAddress>=0) value[ADDRESS].removeElementAt(payerAddress);
      return;
    }

		Mrecord fper = CFile.opens("cunderwrite","person"+yymm);
    Mrecord forg = CFile.opens("cunderwrite","organize"+yymm);

		DtPayer payer = new DtPayer();
		payer.set(' ');
		payer.set("policyNo",policyNo);
    String p="";
    if(fpayer.get("payerType").compareTo("C")==0) {
      if(forg.equal(applicationNo+"P"+fpayer.get("sequence")))
        p = forg.get("organizationName");
    } else {
      if(fper.equal(applicationNo+"P"+fpayer.get("sequence")))
        p = UNW.getFullName(fper.copy());
    }

    // The relationship label is added only when the code is neither blank nor '0'. When the name
    // lookup fails, the row can hold only that label.
    if(fpayer.get("relationshipCode").trim().length()>0 && !M.itis(fpayer.get("relationshipCode"),'0'))
			p +="("+RelationshipCode.getRelationshipName(fpayer.get("relationshipCode"))+")";
		payer.set("payerName", p);
		value[PAYER].add(payer.toStrings());
	}

	/**
	 * Adds a cheque row when the payment file has a row for the application and its chequeNo is
	 * neither '0' nor blank; otherwise it adds nothing.
	 */
	private void insertCheque(String yymm, String applicationNo, String policyNo) throws Exception {
    out("cheque");
		DtCheque cheque = new DtCheque();
		Mrecord fhpay = CFile.opens("cunderwrite","hpay"+yymm);
    if(fhpay.equal(applicationNo)) {
      if(M.itis(fhpay.get("chequeNo"),'0') || fhpay.get("chequeNo").trim().length()==0) return;
      cheque.set(' ');
      cheque.set("policyNo",policyNo);
      cheque.set("chequeNo",fhpay.get("chequeNo"));
      cheque.set("bankName",fhpay.get("bankName"));
      cheque.set("bankBranch", fhpay.get("bankBranch"));
      cheque.set("chequeDate", fhpay.get("chequeDate"));
      value[CHEQUE].add(cheque.toStrings());
      return;
    } // end if
	}

  /**
   * Searches receipts for the policy through the remote SearchByPolicy call and adds one permanent
   * receipt row per qualifying receipt. A non-zero search status just returns, leaving no receipt
   * rows, so the new case still prints.
   */
  private void insertPermanent(String type, String applicationNo, String policyNo, String policyDate) throws Exception {
    out("permanent");
    Result rp = PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchByPolicy", new String[] {type, policyNo,"PBE",""});
    out("permanent result "+rp.status());
    if(rp.status()!=0) return;
    Vector v = (Vector) rp.value();
    // The first two elements of the result are skipped; receipt records start at index 2.
    for(int i=2; i<v.size(); i++) {
      String no=null; String premium=null;
      if(type.compareTo("I")==0) {
        Rirctrl file = new Rirctrl();
        file.putBytes((byte[]) v.get(i));
        // An industrial receipt counts only when rpNo is numeric, rpNo from its fourth character
        // on is not '0', and originalStatus is "A" or "X".
        if(M.numeric(file.get("rpNo")) && !M.itis(file.get("rpNo").substring(3),'0') &&
          (file.get("originalStatus").compareTo("A")==0
          || file.get("originalStatus").compareTo("X")==0)) {
          no = file.get("rpNo");
          premium = file.get("premium");
        } else continue;
      } else {
        Rorctrl file = new Rorctrl();
        file.putBytes((byte[]) v.get(i));
        if(M.numeric(file.get("rpNo")) &&
          (file.get("originalStatus").compareTo("A")==0
          || file.get("originalStatus").compareTo("X")==0)) {
          no = file.get("rpNo");
          // An ordinary receipt's printed premium is premium plus extraPrem; its rpNo is not
          // checked beyond the fourth character here.
          premium = M.addnum(file.get("premium"),file.get("extraPrem"));
        } else continue;
      }

      DtPermanentrp rpfil = new DtPermanentrp();
      rpfil.set(' ');
      rpfil.set("policyNo", policyNo);
      rpfil.set("rpNo", no);
      rpfil.set("premium", premium);
      value[RP].add(rpfil.toStrings()); // permanent rp
    }
    out("permanent ok");
  }

	/**
	 * The sale structure text comes from URTE.getSaleStruct for the temporary policy number.
	 */
	private void insertSale(String policyNo,String tempPolicyNo) throws Exception {
    out("sale");
    String agent=URTE.getSaleStruct(tempPolicyNo);
		DtSalestruct sale = new DtSalestruct();
		sale.set(' ');
		sale.set("policyNo", policyNo);
		sale.set("saleName", agent);
		value[SALE].add(sale.toStrings());
  }

  /**
   * Any non-owner case prints "C", whatever attachment code the application holds.
   */
  private String getAttach(String s, boolean owner)  throws Exception {
    if(owner) return s;
    else return "C";
  }

  /**
   * Rebuilds the print rows for a policy already stored in the printord files, without reading
   * application files. The file suffix is the branch character trimmed, so '3' opens "printord3",
   * and a blank gives plain "printord". Unknown policies return with no rows.
   */
  public void insertPostCase(char branch, char type, String policyNo) throws Exception {
    String yymm=String.valueOf(branch).trim();
    Mrecord fppos = CFile.opens("cunderwrite","printord"+yymm);
    fppos.start(1);
    if(!fppos.equal(policyNo)) return;

    // Type 'O' adds an ordinary row plus rider rows, and 'I' adds an industrial row plus up to two
    // beneficiaries. Any other type skips both blocks but still adds the common rows below.
    if(type=='O') {
      Mrecord frider = CFile.opens("cunderwrite","printordrider"+yymm);

      DtPrintord printord = new DtPrintord();
      printord.set("policyNo", policyNo);

      printord.set("insuredName", fppos.get("insuredName"));
      printord.set("insureAge", fppos.get("age"));
      printord.set("sex", fppos.get("sex"));
      printord.set("planCode", fppos.get("planCode"));
      printord.set("planName", fppos.get("planName"));
      printord.set("insureYear", fppos.get("insYear"));
      printord.set("payYear", fppos.get("payYear"));
      if(PlanType.isSinglePremiumPlan(fppos.get("planCode"))) printord.set("payYear","01");
      printord.set("effectiveDate", fppos.get("effectiveDate"));
      printord.set("interestRate", fppos.get("interest"));
      printord.set("mode", fppos.get("mode"));
      printord.set("lifeSum", fppos.get("lifeSum"));
      printord.set("lifePremium", fppos.get("lifePremium"));
      printord.set("policyDate", fppos.get("policyDate"));
      printord.set("branch", fppos.get("branch"));
      printord.set("saleName",fppos.get("saleName"));
      printord.set("licenseNo",fppos.get("licenseNo"));
      printord.set("agent", fppos.get("agentCode"));
      printord.set("totalPrem", fppos.get("totalPrem"));
      printord.set("dueDate", fppos.get("dueDate"));
      printord.set("tempPolicyNo", fppos.get("tempPolicyNo"));
      printord.set("attachment",fppos.get("attachment"));
      printord.set("hivFlag", fppos.get("hivFlag"));
      printord.set("medical", fppos.get("medical"));
      printord.set("idNo", fppos.get("idNo"));
      printord.set("occupationType", fppos.get("occupationType"));
      printord.set("tempRpNo", fppos.get("tempRpNo"));
      printord.set("class", fppos.get("class"));
      printord.set("applicationNo", fppos.get("applicationNo"));

      // A stored "XX" age prints as "99", the same "no dependent" value that getDependentAge uses
      // for new cases.
      printord.set("spouseAge", fppos.get("spouseAge").compareTo("XX")==0 ? "99":fppos.get("spouseAge"));
      printord.set("childAge", fppos.get("childrenAge").compareTo("XX")==0 ? "99":fppos.get("childrenAge"));
      printord.set("payDate", fppos.get("payDate"));

      value[ORD].add(printord.toStrings());

      //- rider ---------------
      for(boolean more=frider.great(policyNo); more && frider.get("policyNo").compareTo(policyNo)==0;
        more=frider.next()) {
        DtRider riderFile = new DtRider();
        riderFile.set("policyNo", policyNo);
        riderFile.set("riderType", frider.get("riderType"));
        riderFile.set("sum", frider.get("riderSum"));
        riderFile.set("premium", frider.get("riderPrem"));
        riderFile.set("year", frider.get("riderEndowment"));
        value[RIDER].add(riderFile.toStrings());
      } // end for
    } // end if
    else if(type=='I') {
      Mrecord fspecial = CFile.opens("cunderwrite","printind");
      // An industrial reprint also needs a row in the special file; without it the method returns
      // before any payer, address or receipt rows are added.
      if(!fspecial.equal(policyNo)) return;

      DtPrintind printind = new DtPrintind();
  		printind.set("policyNo", policyNo);
      printind.set("insuredName", fppos.get("insuredName"));
      printind.set("effectiveDate", fppos.get("effectiveDate"));
      printind.set("firstPay", fppos.get("firstPay"));
      printind.set("insureAge", fppos.get("age"));
      printind.set("planName", fppos.get("planName"));
      printind.set("matureDate", fppos.get("matureDate"));
      printind.set("insureYear", fppos.get("insYear"));
      printind.set("payYear", fppos.get("payYear"));

      printind.set("interestRate", fppos.get("interest"));
      printind.set("sum", fppos.get("lifeSum"));
      printind.set("premium", fppos.get("lifePremium"));
      printind.set("payDate", fppos.get("payDate"));
      printind.set("policyDate", fppos.get("policyDate"));
  		printind.set("saleName",fppos.get("saleName"));
      printind.set("licenseNo",fppos.get("licenseNo"));
  		printind.set("sex", fppos.get("sex"));
      printind.set("attachment",fppos.get("attachment"));
      printind.set("tempPolicyNo",fppos.get("tempPolicyNo"));
      printind.set("planCode", fppos.get("planCode"));
      printind.set("idNo", fppos.get("idNo"));
      printind.set("agent",fppos.get("agentCode"));
      printind.set("applicationNo",fppos.get("applicationNo"));
      printind.set("branch",fppos.get("branch"));
      printind.set("occupationType",fppos.get("occupationType"));
      printind.set("medical", fppos.get("medical"));
      printind.set("hivFlag", fppos.get("hivFlag"));
      printind.set("sum", fppos.get("lifeSum"));
  		value[IND].add(printind.toStrings());

      // Only the two stored beneficiary lines exist for a reprint, and each is printed only when
      // it is not blank.
      if(fspecial.get("benefit1").trim().length()>0) {
        DtBenefit benefit = new DtBenefit();
        benefit.set("policyNo",policyNo);
        benefit.set("sequence","1");
        benefit.set("beneficiaryName",fspecial.get("benefit1"));
        value[BENEFIT].add(benefit.toStrings());
      }
      if(fspecial.get("benefit2").trim().length()>0) {
        DtBenefit benefit = new DtBenefit();
        benefit.set("policyNo",policyNo);
        benefit.set("sequence","2");
        benefit.set("beneficiaryName",fspecial.get("benefit2"));
        value[BENEFIT].add(benefit.toStrings());
      }
    } // end else
    // ------------- payer --------------
    if(fppos.get("payer").trim().length()>0) {
      DtPayer payer = new DtPayer();
      payer.set("policyNo", policyNo);
      payer.set("payerName", fppos.get("payer"));
      value[PAYER].add(payer.toStrings());
    } //end if

    // ------------ address -------------
    DtAddress address = new DtAddress();
    address.set("policyNo", policyNo);
    address.set("addressType","I");
    address.set("address1",fppos.get("address1"));
    address.set("address2",fppos.get("address2"));
    value[ADDRESS].add(address.toStrings());

    // -------------- cheque ----------------
    if(fppos.get("chequeDate").trim().length()>0 && !M.itis(fppos.get("chequeDate"),'0')) {
      DtCheque cheque = new DtCheque();
      cheque.set("policyNo", policyNo);
      cheque.set("chequeNo", fppos.get("chequeNo"));
      cheque.set("bankName", fppos.get("bankName"));
      cheque.set("bankBranch", fppos.get("bankBranch"));
      cheque.set("chequeDate", fppos.get("chequeDate"));
      value[CHEQUE].add(cheque.toStrings());
    } // end if

    // -------------- guardian -------------
    if(fppos.get("parentName").trim().length()>0) {
      DtGuardian dtguard = new DtGuardian();
      dtguard.set("policyNo", policyNo);
      dtguard.set("parentName", fppos.get("parentName"));
      dtguard.set("sex", fppos.get("parentSex"));
      dtguard.set("age", fppos.get("parentAge"));
      value[GUARD].add(dtguard.toStrings());
    } //end if

    // --------------- SALESTRUCT ------------
    insertMasterSale(policyNo,fppos.get("agentCode"));

    // ------------- permanentrp -------------
    Result rp = PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchByPolicy", new String[] {type+"", policyNo,"PBE",""});
    if(rp.status()!=0) Mrte.exit(rp.value().toString(), rp.status());
    Vector v = (Vector) rp.value();
    for(int i=2; i<v.size(); i++) {
      String no=null; String premium=null;
      if(type=='I') {
        Rirctrl file = new Rirctrl();
        file.putBytes((byte[]) v.get(i));
        if(M.numeric(file.get("rpNo")) && !M.itis(file.get("rpNo").substring(3),'0') &&
          (file.get("originalStatus").compareTo("A")==0
          || file.get("originalStatus").compareTo("X")==0)) {
          no = file.get("rpNo");
          premium = file.get("premium");
        } else continue;
      } else {
        Rorctrl file = new Rorctrl();
        file.putBytes((byte[]) v.get(i));
        // Here ordinary receipts must pass the same fourth-character rpNo check as industrial
        // ones, and their printed premium leaves out extraPrem.
        if(M.numeric(file.get("rpNo")) && !M.itis(file.get("rpNo").substring(3),'0') &&
          (file.get("originalStatus").compareTo("A")==0
          || file.get("originalStatus").compareTo("X")==0)) {
          no = file.get("rpNo");
          premium = file.get("premium");
        } else continue;
      }
      if(premium==null) continue;
      DtPermanentrp rpfil = new DtPermanentrp();
      rpfil.set("policyNo", policyNo);
      rpfil.set("rpNo", no);
      rpfil.set("premium", premium);
      value[RP].add(rpfil.toStrings()); // permanent rp
    }
  } // end method

  /**
   * Adds one sale row using the master sale structure for an agent code; reprints use it in place
   * of insertSale's lookup by temporary policy number.
   */
  private void insertMasterSale(String policyNo, String agent) throws Exception {
    out("sale");
    String agentSale=URTE.getMasterSaleStruct(agent);

		DtSalestruct sale = new DtSalestruct();
		sale.set(' ');
		sale.set("policyNo", policyNo);
		sale.set("saleName", agentSale);
		value[SALE].add(sale.toStrings());
  } //end method

}
