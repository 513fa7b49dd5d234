/*
 * Builds the print rows for newly issued and renewed policies and holds them in memory, in twelve
 * lists indexed by record kind. The constructor opens the cancel file and creates the lists.
 * insertNewCase sends each case by type to ordinary, industrial or personalAccident, and
 * insertRenew sends it to renewPA. Each of these builds one header row from the application or
 * master files and then calls helpers that append beneficiary, rider, address, payer, cheque,
 * sale, impairment and receipt rows, each tagged with the policy number. Rows pile up across calls
 * in value. insertAddress and insertPayer share payerAddress, so addresses must be inserted before
 * the payer.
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

public class DotPolicy {

	/**
	 * Index constants into value, one per row kind, running 0 to 11. ORD, IND and ACC also serve
	 * as the pType codes that insertNewCase accepts.
	 */
	private static final int ORD=0,IND=1,ACC=2,BENEFIT=3,PAYER=4,ADDRESS=5,
							 RIDER=6,CHEQUE=7,GUARD=8,SALE=9,IMP=10,RP=11;
	/**
	 * Opened once in the constructor and kept for every case. It supplies cancelDate when an
	 * application's policyDate is all zeros and the policy number has a record here.
	 */
	Mrecord cancelFile;
	String regionCode;
	String mBranch;
	/**
	 * One Vector per row kind. Each element is the toStrings() result of a filled layout record,
	 * added in the order the calls happen.
	 */
	Vector[] value;
	/**
	 * Position in value[ADDRESS] of the payer address added for the current case, or -1 if there
	 * is none. insertAddress sets it and insertPayer reads it.
	 */
	private int payerAddress = -1;

	/**
	 * The mBranch field is filled by looking up the main branch for regionCode through
	 * GetMainBranch.
	 */
	public DotPolicy(String regionCode,String mBranch)throws Exception {
		this.regionCode = regionCode;
		this.mBranch = new GetMainBranch().getMainBranch(regionCode);
		// Twelve lists are created, one for each index constant up to RP. Adding a constant means
		// growing this array.
		value = new Vector[12];
		for(int i=0;i<value.length;i++)
			value[i] = new Vector();
		cancelFile = CFile.opens("underwrite","cancelnewpolicy");
	}
	/**
	 * Only the three type codes ORD, IND and ACC do anything here. Any other pType returns without
	 * adding rows.
	 */
	public void insertNewCase(int pType,String policyNo,String yymm,
										String applicationNo)throws Exception{
		if(pType==ORD)
			ordinary(policyNo,yymm,applicationNo);
		else if(pType==IND)
			industrial(policyNo,yymm,applicationNo);
		else if(pType==ACC)
			personalAccident(policyNo,yymm,applicationNo);
	}
	public void insertRenew(String policyNo)throws Exception{
		renewPA(policyNo);
	}
	/**
	 * Writes progress text to standard output. It has no effect on the rows built.
	 */
	private void out(String x){
		System.out.println(x);
	}
	public void industrial(String policyNo,String yymm,String applicationNo)throws Exception {

		out("ind 1");
		// The application file name is "appln" followed by yymm, so each month has its own file.
		Mrecord appln = CFile.opens("cunderwrite","appln"+yymm);
		// A missing application ends the run through Mrte.exit with a message followed by the
		// application number. Everything after this relies on appln being positioned on that
		// record.
		if(!appln.equal(applicationNo))
			Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd ")+applicationNo);

		TLPlan plan = PlanSpec.getPlan(appln.get("planCode"));
		DtPrintind x = new DtPrintind();
		x.set("policyNo",policyNo);
		x.set("insuredName",UNW.getFullName(appln.copy()));
		x.set("effectiveDate",appln.get("effectiveDate"));
		x.set("firstPay",appln.get("firstPay"));
		x.set("insureAge",appln.get("insureAge"));
		x.set("planCode",appln.get("planCode"));
		String planName = plan.name().trim();
		// Plan names are trimmed and cut to 50 characters. For example, a 63-character name keeps
		// only its first 50.
		if(planName.length() > 50)
			planName = planName.substring(0,50);
		x.set("planName",planName);
		// The maturity date is the effective date moved forward by insureYear whole years,
		// converted with M.ctoi.
		x.set("matureDate",DateInfo.nextYear(appln.get("effectiveDate"),M.ctoi(appln.get("insureYear"))));
		x.set("insureYear",appln.get("insureYear"));
		x.set("payYear",appln.get("payYear"));
		x.set("interestRate",plan.interestRate());
		x.set("sum",appln.get("lifeSum"));
		x.set("premium",appln.get("lifePremium"));
		x.set("payDate",appln.get("payDate"));
		x.set("policyDate",appln.get("policyDate"));
		// If policyDate is all '0' and the cancel file holds this policy, the printed policy date
		// becomes the cancellation date.
		if(M.itis(appln.get("policyDate"),'0') && cancelFile.equal(policyNo))
			x.set("policyDate",cancelFile.get("cancelDate"));
		x.set("saleName",appln.get("saleName"));
		x.set("licenseNo",appln.get("licenseNo"));
		x.set("sex",appln.get("sex"));

		// getAttach returns the application's attachment code only when the application's own
		// policyNo equals the policy being printed. Otherwise it returns "C".
		x.set("attachment",getAttach(appln.get("attachment"),
									 appln.get("policyNo").compareTo(policyNo) == 0));
		x.set("tempPolicyNo",appln.get("tempPolicyNo"));
		value[IND].add(x.toStrings());

		// Beneficiary and impairment rows are added after the header row. Industrial cases get no
		// rider, address or payer rows.
		insertBenefit('I',yymm,applicationNo,policyNo);
		insertImpairment(yymm,applicationNo,policyNo,appln.get("effectiveDate"));
		// Receipt rows are searched for all statuses except "P" and "W". The type "I" makes
		// insertPermanent decode receipts with the Rirctrl layout.
		if(appln.get("status").compareTo("P") != 0 && appln.get("status").compareTo("W") != 0)
			insertPermanent("I",applicationNo,policyNo,appln.get("policyDate"));
	}
	public void personalAccident(String policyNo,String yymm,String applicationNo)throws Exception {

		out("pa 1");
		Mrecord appln = CFile.opens("cunderwrite","appln"+yymm);
		if(!appln.equal(applicationNo))
			Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd ")+applicationNo);

		TLPlan plan = PlanSpec.getPlan(appln.get("planCode"));
		DtPrintPA x = new DtPrintPA();
		// Filling the record with spaces first makes every field not set below print as blank.
		x.set(' ');
		x.set("policyNo",policyNo);
		x.set("insuredName",UNW.getFullName(appln.copy()));
		x.set("idNo",appln.get("idNo"));
		x.set("occupationType",appln.get("occupationType"));
		// occCode is fitted to exactly two characters with M.setlen.
		x.set("occupation",M.setlen(appln.get("occCode"),2));
		x.set("insureAge",appln.get("insureAge"));
		x.set("effectiveDate",appln.get("effectiveDate"));
		x.set("policyDate",appln.get("policyDate"));
		if(M.itis(appln.get("policyDate"),'0') && cancelFile.equal(policyNo))
			x.set("policyDate",cancelFile.get("cancelDate"));
		x.set("payDate",appln.get("payDate"));
		// The due date is one year after the effective date.
		x.set("dueDate",DateInfo.nextYear(appln.get("effectiveDate"),1));
		x.set("licenseNo",appln.get("licenseNo"));
		x.set("saleName",appln.get("saleName"));
		x.set("agent",appln.get("agent"));
		x.set("branch",appln.get("branch"));
		x.set("totalPrem",appln.get("totalPrem"));
		x.set("planCode",appln.get("planCode"));
		String planName = plan.name().trim();
		if(planName.length() > 50)
			planName = planName.substring(0,50);
		x.set("planName",planName);
		x.set("applicationNo",applicationNo);
		x.set("yymm",yymm);

		x.set("package",appln.get("planPA"));
		x.set("medical",appln.get("medical"));
		x.set("attachment",getAttach(appln.get("attachment"),
									 appln.get("policyNo").compareTo(policyNo) == 0));

		// The payment record supplies the cashier name. A cheque row is added when chequeNo is
		// neither all zeros nor blank, with no check on payment type, unlike ordinary.
		Mrecord hpay = CFile.opens("cunderwrite","hpay"+yymm);
		if(hpay.equal(applicationNo)){
			x.set("cashier",hpay.get("cashierName"));
			if(!M.itis(hpay.get("chequeNo"),'0') && hpay.get("chequeNo").trim().length() > 0){
				DtCheque y = new DtCheque();
				y.set(' ');
				y.set("policyNo",policyNo);
				y.set("chequeNo",hpay.get("chequeNo"));
				y.set("bankName",hpay.get("bankName"));
				y.set("bankBranch",hpay.get("bankBranch"));
				y.set("chequeDate",hpay.get("chequeDate"));
				value[CHEQUE].add(y.toStrings());
			}
		}
		value[ACC].add(x.toStrings());
		insertBenefit('O',yymm,applicationNo,policyNo);
		insertSale(policyNo,appln.get("tempPolicyNo"));
		// Passing no extra file and a null guardian means rider terms come from insureYear and
		// rider premiums get no extra added.
		insertRider(yymm,applicationNo,policyNo,appln.copy(),null);
		// Addresses are added before insertPayer runs, because insertPayer may remove the payer
		// address through payerAddress.
		insertAddress('o',yymm,applicationNo,policyNo);
		insertPayer(yymm,applicationNo,policyNo);
		insertImpairment(yymm,applicationNo,policyNo,appln.get("effectiveDate"));
		if(appln.get("status").compareTo("P") != 0 && appln.get("status").compareTo("W") != 0)
			insertPermanent("O",applicationNo,policyNo,appln.get("policyDate"));
	}
	public void renewPA(String policyNo)throws Exception {

		// For region "P99" the method returns at once, with no rows added and no files updated.
		if(regionCode.compareTo("P99") == 0)
			return;
		// Today's system date is used as the policy date when the renewal record has none, and is
		// also written back at the end.
		String today = DateInfo.sysDate();
		Mrecord rekp = CFile.opens("cunderwrite","rekpfile");
		// A policy missing from rekpfile ends the run with status 9. A policy missing from ordmast
		// ends it with a message and the policy number.
		if(!rekp.equal(policyNo))
			Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00ca\u00d1\u00ad\u00ad\u00d2"),9);
		Mrecord ordmast = CFile.opens("mstpolicy","ordmast");
		if(!ordmast.equal(policyNo))
			Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec ")+policyNo);
		CFile.opens("cunderwrite","portbook");
		Mrecord agent = CFile.opens("cunderwrite","agent");
		Mrecord employer = CFile.opens("mstperson","employer");
		Mrecord name = CFile.opens("mstperson","name");
		Mrecord person = CFile.opens("mstperson","person");
		Mrecord bnf = CFile.opens("mstperson","beneficiary");
		Mrecord adr = CFile.opens("mstperson","address");

		TLPlan plan = PlanSpec.getPlan(rekp.get("planCode"));
		DtPrintPA x = new DtPrintPA();
		x.set(' ');
		x.set("policyNo",policyNo);
		String insuredName = "";
		// The insured name stays empty when the name record is not found.
		if(name.equal(ordmast.get("nameID")))
			insuredName = UNW.getFullName(name);
		x.set("insuredName",insuredName);
		// The ID number comes from the person record linked by the name record's personID. If that
		// is not found, the field stays blank.
		if(person.equal(name.get("personID")))
			x.set("idNo",person.get("referenceID"));
		x.set("occupationType",ordmast.get("occupationType"));
		x.set("occupation",ordmast.get("occupationCode"));
		x.set("insureAge",rekp.get("age"));
		x.set("effectiveDate",rekp.get("effectiveDate"));
		x.set("policyDate",M.itis(rekp.get("policyDate"),'0') ? today
															  : rekp.get("policyDate"));
		x.set("payDate",ordmast.get("payDate"));
		x.set("dueDate",DateInfo.nextYear(rekp.get("effectiveDate"),1));
		// Licence number and sale name come from the agent record keyed by policy number. They
		// stay blank when no agent record exists.
		if(agent.equal(ordmast.get("policyNo"))){
			x.set("licenseNo",agent.get("licenseNo"));
			x.set("saleName",agent.get("agentName"));
		}
		x.set("branch",ordmast.get("branch"));
		x.set("totalPrem",rekp.get("premium"));
		x.set("planCode",rekp.get("planCode"));
		String planName = plan.name().trim();
		if(planName.length() > 50)
			planName = planName.substring(0,50);
		x.set("planName",planName);
		// A renewal row has no application, so it carries nine zeros as the application number.
		// Its yymm is the first two characters of payPeriod plus "00"; for example, a payPeriod
		// starting "47" gives "4700".
		x.set("applicationNo","000000000");
		x.set("yymm",ordmast.get("payPeriod").substring(0,2)+"00");

		x.set("package",ordmast.get("planPA"));
		x.set("medical",ordmast.get("medical"));
		x.set("attachment","");
		value[ACC].add(x.toStrings());
		// The scan starts at the first key at or after "O" plus the policy number and stops when
		// policyType or policyNo no longer match. Each beneficiary becomes its own row, unlike
		// insertBenefit, which groups rows by relationship.
		boolean isSeek = bnf.equalGreat("O"+ordmast.get("policyNo"));
		while(isSeek && bnf.get("policyType").compareTo("O") == 0
					 && bnf.get("policyNo").compareTo(ordmast.get("policyNo")) == 0){
			DtBenefit y = new DtBenefit();
			y.set(' ');
			y.set("policyNo",bnf.get("policyNo"));
			y.set("sequence",bnf.get("sequence"));
			String beneName = "";
			// Person beneficiaries get a formatted full name. Others get pre-name, first name and
			// last name joined after trimming, with no spaces between them.
			if(bnf.get("personFlag").compareTo("P") == 0)
				beneName = UNW.getFullName(bnf);
			else
				beneName = bnf.get("preName").trim()+bnf.get("firstName").trim()+
						   bnf.get("lastName").trim();
			beneName = beneName+" ("+RelationshipCode.getRelationshipName(bnf.get("relationshipCode"))+")";
			// The share is added in brackets only when percentShare compares above "0".
			if(M.cmps(bnf.get("percentShare"),"0") > 0)
				beneName = beneName+" ["+M.edits(bnf.get("percentShare"))+"]";
			y.set("beneficiaryName",beneName);
			value[BENEFIT].add(y.toStrings());
			isSeek = bnf.next();
		}

		// Riders come from the searchmaster service. A non-zero status ends the run with the
		// returned value's text and that status. Each vector element is raw bytes decoded as an
		// Rrider.
		Result result = PublicRte.getResult("searchmaster","rte.search.master.SearchRider",policyNo);
		if(result.status() != 0)
			Mrte.exit(result.value().toString(),result.status());
		Vector v = (Vector)result.value();
		for(int i=0;i<v.size();i++){
			Rrider r = new Rrider();
			r.putBytes((byte[])v.get(i));
			DtRider y = new DtRider();
			y.set(' ');
			y.set("policyNo",r.get("policyNo"));
			y.set("riderType",r.get("riderType"));
			y.set("sum",r.get("riderSum"));
			y.set("premium",r.get("riderPremium"));
			// Every renewal rider prints a term of "01".
			y.set("year","01");
			value[RIDER].add(y.toStrings());
		}
		// The contact address from the master is printed as address type "1".
		if(adr.equal(ordmast.get("contactAddressID"))){
			DtAddress y = new DtAddress();
			y.set(' ');
			y.set("policyNo",ordmast.get("policyNo"));
			y.set("addressType","1");
			String addr[] = UNW.format2LineAddress(adr.get("address"),
												   adr.get("tumbon"),
												   adr.get("zipCode"));
			y.set("address1",addr[0]);
			y.set("address2",addr[1]);
			value[ADDRESS].add(y.toStrings());
		}
		// An employer record keyed by the policy number becomes the only payer row for a renewal.
		if(employer.equal(ordmast.get("policyNo"))){
			DtPayer y = new DtPayer();
			y.set(' ');
			y.set("policyNo",ordmast.get("policyNo"));
			y.set("payerName",employer.get("employerName"));
			value[PAYER].add(y.toStrings());
System.out.println("goodbye empname");
		}
		int p = 0;

		// The policy date is written back and the daily renew update runs only when no date was
		// stored yet. A second renewal print of the same policy keeps the first date.
		if(M.itis(rekp.get("policyDate"),'0')){
			rekp.set("policyDate",today);
			rekp.update();
			new UpdateDailyRenew().updateDailyRenew(regionCode,policyNo);
		}
	}
	public void ordinary(String policyNo,String yymm,String applicationNo)throws Exception {

		out("ordinary 1 "+policyNo+" "+applicationNo);
		Mrecord appln = CFile.opens("cunderwrite","appln"+yymm);
		// The extra file is opened here so that the extra-premium lookups below and in insertRider
		// share one handle.
		Mrecord extra = CFile.opens("cunderwrite","extra"+yymm);
		out("ordinary 3");
		if(!appln.equal(applicationNo))
			Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd ")+applicationNo);
		TLPlan plan = PlanSpec.getPlan(appln.get("planCode"));

		out("ordinary 3.1");
		DtPrintord x = new DtPrintord();
out("ordinary 3.2");
		x.set(' ');
		x.set("policyNo",policyNo);
		x.set("insuredName",UNW.getFullName(appln.copy()));
		x.set("insureAge",appln.get("insureAge"));
		x.set("sex",appln.get("sex"));
		x.set("occupationType",appln.get("occupationType"));
		x.set("planCode",appln.get("planCode"));
out("ordinary 3.3");
		String planName = plan.name().trim();
		if(planName.length() > 50)
			planName = planName.substring(0,50);
		x.set("planName",planName);
		x.set("insureYear",appln.get("insureYear"));
		x.set("payYear",appln.get("payYear"));
		// Single-premium plans always print a pay period of "01", whatever the application says.
		if(PlanType.isSinglePremiumPlan(appln.get("planCode")))
			x.set("payYear","01");
		x.set("effectiveDate",appln.get("effectiveDate"));
		x.set("interestRate",plan.interestRate());
		x.set("mode",appln.get("mode"));
		x.set("lifeSum",appln.get("lifeSum"));
		x.set("lifePremium",appln.get("lifePremium"));
		x.set("policyDate",appln.get("policyDate"));

out("ordinary 3.4");
		if(M.itis(appln.get("policyDate"),'0') && cancelFile.equal(policyNo))
			x.set("policyDate",cancelFile.get("cancelDate"));
		x.set("branch",appln.get("branch"));
		x.set("saleName",appln.get("saleName"));
		x.set("licenseNo",appln.get("licenseNo"));
		x.set("agent",appln.get("agent"));
		x.set("totalPrem",appln.get("totalPrem"));
out("ordinary 3.5");
		// The printed due date is the date from DateFnc.dueDate moved back one day with
		// M.nextdate.
		x.set("dueDate",M.nextdate(DateFnc.dueDate(appln.get("effectiveDate"),appln.get("insureYear"),
												   appln.get("mode"),appln.get("firstPay")),-1));
		x.set("tempPolicyNo",appln.get("tempPolicyNo"));
		x.set("attachment",getAttach(appln.get("attachment"),
									 appln.get("policyNo").compareTo(policyNo) == 0));
		x.set("hivFlag",appln.get("hivFlag"));
		// Medical code "B" prints as "M" and "A" prints as "N". Any other code is printed
		// unchanged.
		if(appln.get("medical").compareTo("B") == 0)
			x.set("medical","M");
		else if(appln.get("medical").compareTo("A") == 0)
			x.set("medical","N");
		else
			x.set("medical",appln.get("medical"));
		x.set("idNo",appln.get("idNo"));
		x.set("tempRpNo",appln.get("tempRpNo"));
		x.set("class",appln.get("class"));
out("ordinary 3.6");
		// The result holds the spouse age in the first slot and the youngest child age in the
		// second. Either is "99" when no such dependant exists.
		String[] dp = getDependentAge(yymm,applicationNo);
		x.set("spouseAge",dp[0]);
		x.set("childAge",dp[1]);
		x.set("applicationNo",appln.get("applicationNo"));
		x.set("payDate",appln.get("payDate"));

		// When an extra record exists under the application number plus a fixed suffix, its
		// extraPremium is added to the life premium. For example, 1000 plus 150 prints 1150.
		if(extra.equal(applicationNo+M.stou("\u00aa\u00c7 "))){
			x.set("lifePremium",M.addnum(appln.get("lifePremium"),extra.get("extraPremium")));
		}

		value[ORD].add(x.toStrings());
out("ordinary 3.7");
		// The guardian row returned here is passed to insertRider so Kb riders can use the
		// guardian's age.
		Record guardian = insertGuardian(yymm,applicationNo,policyNo);
out("ordinary 3.8");
		insertRider(extra,yymm,applicationNo,policyNo,appln.copy(),guardian);
out("ordinary 3.9");
		insertAddress('o',yymm,applicationNo,policyNo);
out("ordinary 3.10");
		insertPayer(yymm,applicationNo,policyNo);
out("ordinary 3.11");
		// A cheque row is added only for payment type "3".
		if(appln.get("paymentType").compareTo("3") == 0)
			insertCheque(yymm,applicationNo,policyNo);
out("ordinary 3.12");
		insertSale(policyNo,appln.get("tempPolicyNo"));
out("ordinary 3.13");
out("ordinary 3.14");
		insertImpairment(yymm,applicationNo,policyNo,appln.get("effectiveDate"));
		// For plan "SN" with insureAge above "0", one more impairment row is added with rider type
		// "00" and no message lines. It comes after any rows read from the imp file.
		if(appln.get("planCode").compareTo("SN") == 0 && M.cmps(appln.get("insureAge"),"0") > 0){
			DtImpairment imp = new DtImpairment();
			imp.set(' ');
			imp.set("policyNo",policyNo);
			imp.set("riderType","00");
			imp.set("effectiveDate",appln.get("effectiveDate"));
			value[IMP].add(imp.toStrings());
		}
		if(appln.get("status").compareTo("P") != 0 && appln.get("status").compareTo("W") != 0)
			insertPermanent("O",applicationNo,policyNo,appln.get("policyDate"));
out("ordinary 3.15");
	}
	/**
	 * Scans the hdpd file for the application. Each "S" record replaces the spouse age, so the
	 * last one wins. Any other type keeps the smaller age by M.cmps: starting from "99", child
	 * ages "12" and then "05" leave "05".
	 */
	private String[] getDependentAge(String year,String applicationNo)
	throws Exception {

		Mrecord h = CFile.opens("cunderwrite","hdpd"+year);
		String[] age = {"99","99"};
		boolean isSeek = h.equalGreat(applicationNo);
		while(isSeek && h.get("applicationNo").compareTo(applicationNo) == 0){
			if(h.get("type").compareTo("S") == 0){
				age[0] = h.get("age");
			}
			else{
				if(M.cmps(age[1],h.get("age")) > 0)
					age[1] = h.get("age");
			}
			isSeek = h.next();
		}
		return age;
	}
	/**
	 * Adds one impairment row per imp record of the application, in key order. The stored
	 * applicationNo is trimmed before comparing, and every row gets the effective date passed in
	 * by the caller.
	 */
	private void insertImpairment(String year,String applicationNo,
						String policyNo,String sDate)throws Exception{

		out("impairment");
		Mrecord r = CFile.opens("cunderwrite","imp"+year);
		boolean isSeek = r.equalGreat(applicationNo);
		while(isSeek && r.get("applicationNo").trim().compareTo(applicationNo) == 0){
			DtImpairment x = new DtImpairment();
			x.set(' ');
			x.set("policyNo",policyNo);
			x.set("riderType",r.get("riderSequence"));
			x.set("effectiveDate",sDate);
			x.set("messageLine1",r.get("messageLine1"));
			x.set("messageLine2",r.get("messageLine2"));
			x.set("messageLine3",r.get("messageLine3"));
			value[IMP].add(x.toStrings());
			isSeek = r.next();
		}
	}
	/**
	 * Returns null when the hkbn file has no record for the application or its first name is
	 * blank. Otherwise it returns a copy of the guardian row, whose "age" field insertRider reads.
	 * An exception while adding the row is printed and not rethrown, and the copy is still
	 * returned.
	 */
	private Record insertGuardian(String yymm,String applicationNo,String policyNo)
	throws Exception {

		out("guardian");
		Mrecord hkbn = CFile.opens("cunderwrite","hkbn"+yymm);
		if(!hkbn.equal(applicationNo))
			return null;
		if(hkbn.get("firstName").trim().length() == 0)
			return null;
		DtGuardian x = new DtGuardian();
		x.set(' ');
		x.set("policyNo",policyNo);
		x.set("parentName",UNW.getFullName(hkbn.copy()));
		x.set("sex",hkbn.get("sex"));
		x.set("age",hkbn.get("age"));
System.out.println("insert guardian OK za = "+policyNo+hkbn.get("applicationNo"));
		try {
			value[GUARD].add(x.toStrings());
System.out.println("insert gd");
		}
		catch (Exception e) {
System.out.println("insert guardian e- "+e.getMessage());
		}
System.out.println("before return record guardian OOK ");
		return x.copy();
	}
	/**
	 * Works in two passes. First it loads each beneficiary whose person or organisation record
	 * exists into a temporary file keyed by relationship code. Then it walks
	 * RelationshipCode.relationship in table order and writes one row per code that has names.
	 */
	private void insertBenefit(char policyType,String yymm,String applicationNo,
							   String policyNo)throws Exception{
out("benefit");
		Mrecord bnf = CFile.opens("cunderwrite","bnf"+yymm);
		Mrecord person = CFile.opens("cunderwrite","person"+yymm);
		Mrecord org = CFile.opens("cunderwrite","organize"+yymm);

		String[] fieldName = {"relationshipCode","beneficiary","percentShare"};
		int[] fieldLength = {2,200,5};
		TempFile benef = new TempFile(fieldName,fieldLength);
		benef.setNoOfKey(1);
		benef.setKey(0,new String[]{"relationshipCode"});

		boolean isSeek = bnf.equalGreat(applicationNo);
		while(isSeek && bnf.get("applicationNo").compareTo(applicationNo) == 0){
			benef.newRecord();
			benef.initRecord(' ');
			benef.set("relationshipCode",bnf.get("relationshipCode"));
			// The share is stored without its decimal point by M.undot and restored to two
			// decimals with M.endot when printed.
			benef.set("percentShare",M.undot(bnf.get("percentShare")));
			boolean same = false;
			if(bnf.get("bnfType").compareTo("C") == 0){
				if(org.equal(applicationNo+"B"+bnf.get("sequence"))){
					benef.set("beneficiary",org.get("organizationName"));
					same = true;
				}
			}
			else{
				if(person.equal(applicationNo+"B"+bnf.get("sequence"))){
					benef.set("beneficiary",UNW.getFullName(person.copy()));
					same = true;
				}
			}
			// Beneficiaries whose name record is missing are left out of the list entirely.
			if(same)
				benef.add();
			isSeek = bnf.next();
		}
		// The sequence only advances for codes that produce a row, so the printed sequences run
		// "1", "2" and so on with no gaps.
		String seq = "0";
		String[][] code = RelationshipCode.relationship;
		for(int i=0;i<code.length;i++){
			String nameList = "";
			String relCode = code[i][0];
			isSeek = benef.equal(relCode);
			while(isSeek && benef.get("relationshipCode").compareTo(relCode) == 0){
				nameList = nameList+benef.get("beneficiary").trim();
				if(!M.itis(benef.get("percentShare"),'0'))
					nameList = nameList+"["+M.edits(M.endot(benef.get("percentShare"),2))+"%]";
				nameList = nameList+",";
				isSeek = benef.next();
			}
			if(nameList.trim().length() != 0){
				seq = M.inc(seq);
				// Removes the comma left after the last name before the relationship name is added
				// in parentheses.
				nameList = nameList.substring(0,nameList.length()-1);
				// Codes "14" and "15" also get CREDITOR_COMMENT and EMPLOYER_COMMENT,
				// respectively, inside the parentheses.
				if(relCode.compareTo("14") == 0)
					nameList = nameList+" ("+code[i][1]+" "+
										 RelationshipCode.CREDITOR_COMMENT+")";
				else if(relCode.compareTo("15") == 0)
					nameList = nameList+" ("+code[i][1]+" "+
										 RelationshipCode.EMPLOYER_COMMENT+")";
				else
					nameList = nameList+" ("+code[i][1]+")";

				DtBenefit x = new DtBenefit();
				x.set(' ');
				x.set("policyNo",policyNo);
				x.set("sequence",seq);
				x.set("beneficiaryName",nameList);
				value[BENEFIT].add(x.toStrings());
			}
		}
	}
	private void insertRider(String year,String applicationNo,String policyNo,
						Record appln,Record guardian) throws Exception {
		// Calls the full form with a null extra file, so no extra premiums are added.
		insertRider(null,year,applicationNo,policyNo,appln,guardian);
	}
	/**
	 * Adds a row for each hrid rider of the application except those with status "T" or "C".
	 * Personal accident riders get a term of "01", and the others get their term from RiderSpec.
	 */
	private void insertRider(Mrecord extra,String year,String applicationNo,
						String policyNo,Record appln,Record guardian)
	throws Exception {

		out("rider "+(guardian == null));
		Mrecord hrid = CFile.opens("cunderwrite","hrid"+year);
		boolean isSeek = hrid.equalGreat(applicationNo);
		while(isSeek && hrid.get("applicationNo").compareTo(applicationNo) == 0){
			out("riderType "+hrid.get("riderType")+" "+hrid.get("sum")+" "+hrid.get("premium"));
			if(hrid.get("status").compareTo("T") != 0 && hrid.get("status").compareTo("C") != 0){
				out("rd1");
				String endYear = "0";
				if(RiderType.isPARider(hrid.get("riderType")))
					endYear = "01";
				else{
					RiderPlan rp = RiderSpec.riderType(hrid.get("riderType"));
					// Kb riders take their term from the guardian's age when a guardian row exists.
					// personalAccident passes null, and insertGuardian returns null
					// when no guardian record exists or its first name is blank.
					if(RiderType.isKb(hrid.get("riderType")) && guardian != null)
						endYear = rp.endowmentYear(appln.get("insureAge"),
											  guardian.get("age"),
											  appln.get("payYear"),
											  appln.get("payDate"),
											  "I");
					else
						endYear = rp.endowmentYear(appln.get("insureAge"),
											  appln.get("insureYear"),
											  appln.get("payYear"),
											  appln.get("payDate"),
											  "I");
				}
out("rd2");
				DtRider x = new DtRider();
				x.set(' ');
				x.set("policyNo",policyNo);
				x.set("riderType",hrid.get("riderType"));
				x.set("sum",hrid.get("sum"));
				x.set("premium",hrid.get("premium"));
				x.set("year",endYear);
out("rd3");
				// Each extra record that matches this application and rider type sets the premium
				// to the rider premium plus that record's extraPremium. With several matches, the
				// last one read decides the value.
				if(extra != null){
					boolean isExtra = extra.equalGreat(applicationNo+hrid.get("riderType"));
					while(isExtra && extra.get("applicationNo").compareTo(applicationNo) == 0 &&
							extra.get("riderType").trim().compareTo(hrid.get("riderType")) == 0){
						x.set("premium",M.addnum(hrid.get("premium"),extra.get("extraPremium")));
						isExtra = extra.next();
					}
				}
out("rd4");
				value[RIDER].add(x.toStrings());
			}
			isSeek = hrid.next();
		}
	}
	private void insertAddress(char policyType,String yymm,String applicationNo,
							  String policyNo)throws Exception{

		out("address");
		// The adr and phone files are opened once here and shared by both address lookups.
		Mrecord adr = CFile.opens("cunderwrite","adr"+yymm);
		Mrecord phone = CFile.opens("cunderwrite","phone"+yymm);
		// The "I" address goes in before the "P" address, and the position of the "P" address
		// is kept for insertPayer.
		payerAddress = -1;
		insertAddress(policyType,applicationNo,policyNo,"I",adr,phone);
		insertAddress(policyType,applicationNo,policyNo,"P",adr,phone);
	}
	/**
	 * Looks up the address keyed by application number, address type and "1". If none exists it
	 * adds nothing and leaves payerAddress unchanged.
	 */
	private void insertAddress(char policyType,String applicationNo,String policyNo,
							  String addressType,Mrecord adr,Mrecord phone)
	throws Exception {

out("address 1.1");
		if(!adr.equal(applicationNo+addressType+"1"))
			return;
		DtAddress x = new DtAddress();
		x.set(' ');
		x.set("policyNo",policyNo);
		x.set("addressType",addressType);
		// UNW.format2LineAddress splits address, tumbon and zip code into the two printed address
		// lines.
		String addr[] = UNW.format2LineAddress(adr.get("address"),
											   adr.get("tumbon"),
											   adr.get("zipCode"));
		x.set("address1",addr[0]);
		x.set("address2",addr[1]);
		value[ADDRESS].add(x.toStrings());
		if(addressType.compareTo("P") == 0)
			payerAddress = value[ADDRESS].size()-1;
	}
	/**
	 * Reads payer record "1" of the application. An unaccepted relationship adds no payer row.
	 */
	private void insertPayer(String yymm,String applicationNo,
							 String policyNo)throws Exception{

		out("payer");
		Mrecord payer = CFile.opens("cunderwrite","payer"+yymm);
		if(!payer.equal(applicationNo+"1"))
			return;
		if(!PolicyFnc.payerRelation(payer.get("relationshipCode"))){
			// When the payer's relationship is not accepted, this policy's payer ("P") address
			// row, if one was added, is dropped from the shared address list. Callers add the
			// insured ("I") address and then the payer ("P") address before calling this.
			if(payerAddress >= 0)
				value[ADDRESS].removeElementAt(payerAddress);
			return;
		}
		Mrecord person = CFile.opens("cunderwrite","person"+yymm);
		Mrecord org = CFile.opens("cunderwrite","organize"+yymm);

		DtPayer x = new DtPayer();
		x.set(' ');
		x.set("policyNo",policyNo);
		String name = "";
		boolean isSeek = false;
		// Payer type "C" takes the organisation name; anything else takes the person's full name.
		// Both are keyed by application number, "P" and the payer sequence, and the name stays
		// empty when the lookup fails.
		if(payer.get("payerType").compareTo("C") == 0){
			isSeek = org.equal(applicationNo+"P"+payer.get("sequence"));
			if(isSeek)
				name = org.get("organizationName");
		}
		else{
			isSeek = person.equal(applicationNo+"P"+payer.get("sequence"));
			if(isSeek)
				name = UNW.getFullName(person.copy());
		}
		// The relationship name is added in parentheses only when the code is neither blank nor
		// all zeros.
		if(payer.get("relationshipCode").trim().length() > 0 &&
			!M.itis(payer.get("relationshipCode"),'0'))
			name = name+"("+RelationshipCode.getRelationshipName(payer.get("relationshipCode"))+")";
		x.set("payerName",name);
		value[PAYER].add(x.toStrings());
	}
	/**
	 * Adds one cheque row from the payment record. It adds nothing when that record is missing or
	 * its chequeNo is all zeros or blank.
	 */
	private void insertCheque(String yymm,String applicationNo,
							 String policyNo)throws Exception{
		out("cheque");
		Mrecord hpay = CFile.opens("cunderwrite","hpay"+yymm);
		if(!hpay.equal(applicationNo))
			return;
		if(M.itis(hpay.get("chequeNo"),'0') || hpay.get("chequeNo").trim().length() == 0)
			return;

		DtCheque x = new DtCheque();
		x.set(' ');
		x.set("policyNo",policyNo);
		x.set("chequeNo",hpay.get("chequeNo"));
		x.set("bankName",hpay.get("bankName"));
		x.set("bankBranch",hpay.get("bankBranch"));
		x.set("chequeDate",hpay.get("chequeDate"));
		value[CHEQUE].add(x.toStrings());
	}
	/**
	 * The date window ends 12 days after the policy date, via DateInfo.nextDay. A non-zero search
	 * status returns without adding rows.
	 */
	private void insertPermanent(String typePolicy,String applicationNo,
								 String policyNo,String from)throws Exception{
out("permanent");
		String to = DateInfo.nextDay(from,12);
		Result result = PublicRte.getResult("searchreceipt",
								"rte.search.receipt.SearchByPolicy",
								new String[]{typePolicy,policyNo,"PBE",""});
out("permanent result "+result.status());
		if(result.status() != 0)
			return;
		Vector v = (Vector)result.value();
		// Vector elements are decoded as receipt records starting at index 2, so the first two
		// elements are never read as receipts.
		for(int i=2;i<v.size();i++){
			String rpNo = null;
			String premium = null;
			if(typePolicy.compareTo("I") == 0){
				Rirctrl r = new Rirctrl();
				r.putBytes((byte[])v.get(i));
				// An industrial receipt counts only if rpNo is numeric, its part after the first
				// three characters is not all zeros, its original status is "A" or "X", and its
				// payDate is not after the window end.
				if(M.numeric(r.get("rpNo")) && !M.itis(r.get("rpNo").substring(3),'0') &&
				 (r.get("originalStatus").compareTo("A") == 0 || r.get("originalStatus").compareTo("X") == 0) &&
				 M.cmps(to,r.get("payDate")) >= 0){
					rpNo = r.get("rpNo");
					premium = r.get("premium");
				}
				else
					continue;
			}
			else{
				Rorctrl r = new Rorctrl();
				r.putBytes((byte[])v.get(i));
				if(M.numeric(r.get("rpNo")) &&
				 (r.get("originalStatus").compareTo("A") == 0 || r.get("originalStatus").compareTo("X") == 0) &&
				 M.cmps(to,r.get("payDate")) >= 0){
					rpNo = r.get("rpNo");
					// Ordinary and accident receipts skip the rpNo suffix check, and the printed
					// premium adds extraPrem to the premium.
					premium = M.addnum(r.get("premium"),r.get("extraPrem"));
				}
				else
					continue;
			}
			DtPermanentrp x = new DtPermanentrp();
			x.set(' ');
			x.set("policyNo",policyNo);
			x.set("rpNo",rpNo);
			x.set("premium",premium);
			value[RP].add(x.toStrings());
		}
out("permanent ok");
	}
	/**
	 * Adds one sale-structure row per call, with the text URTE.getSaleStruct returns for the
	 * temporary policy number.
	 */
	private void insertSale(String policyNo,String temp)throws Exception {
out("sale");
		String sale = URTE.getSaleStruct(temp);
		DtSalestruct x = new DtSalestruct();
		x.set(' ');
		x.set("policyNo",policyNo);
		x.set("saleName",sale);
		value[SALE].add(x.toStrings());
	}
	/**
	 * Returns the given attachment code when original is true and "C" otherwise.
	 */
	private String getAttach(String tempAttach,boolean original)throws Exception{
		if(original)
			return tempAttach;
		return "C";
	}
}
