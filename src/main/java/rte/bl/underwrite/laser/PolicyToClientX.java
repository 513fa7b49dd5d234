/*
 * Gathers one policy's data into fixed-layout text records and groups them by kind in the eleven
 * vectors of value. insertRenew builds a renewal from the renewal control file, the master policy
 * file and the person files. insertNewCase builds a new case from per-case underwriting files
 * whose names end in caseNo. It also builds a year-by-year premium table: addPremium adds amounts
 * and taxable amounts into it, and only the years where the amount changes are emitted. planCode
 * and lifeSum are set at the start of insertNewCase and read later by addPremium. Nothing clears
 * value, so each insert call appends to what earlier calls left.
 */
package rte.bl.underwrite.laser;

import insure.CalRiderPremium;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderSpec;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.master.Rrider;
import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;
import layout.receipt.Rrprider;
import layout.underwrite.policy.LsAddress;
import layout.underwrite.policy.LsAdjust;
import layout.underwrite.policy.LsBeneficiary;
import layout.underwrite.policy.LsCheque;
import layout.underwrite.policy.LsGuardian;
import layout.underwrite.policy.LsImpairment;
import layout.underwrite.policy.LsMain2;
import layout.underwrite.policy.LsPayer;
import layout.underwrite.policy.LsPremium2;
import layout.underwrite.policy.LsRider;
import layout.underwrite.policy.LsSale;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;
import rte.bl.underwrite.application.NoFreeLook;
import rte.bl.underwrite.urte.GetSaleStruct;
import rte.bl.underwrite.urte.UpdateDailyRenew;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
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

public class PolicyToClientX {
	/**
	 * Indexes into value, one per output category; the eleven constants 0 to 10 match the eleven
	 * vectors allocated in the constructor.
	 */
	private int MAIN = 0;
	private int RID = 1;
	private int GRD = 2;
	private int ADR = 3;
	private int CHQ = 4;
	private int BNF = 5;
	private int PAY = 6;
	private int SAL = 7;
	private int IMP = 8;
	private int PRM = 9;
	private int ADJ = 10;
	/**
	 * Each vector holds the toStrings() output of layout records, appended in the order they are
	 * built; callers read these after an insert call.
	 */
	public Vector[] value;
	/**
	 * Set by insertNewCase before any addPremium call, because addPremium uses the plan code and
	 * life sum to work out taxable amounts.
	 */
	String planCode = "";
	String lifeSum = "0";
	/**
	 * Allocates one empty Vector per category so the insert methods can add to any slot without
	 * null checks.
	 */
	public PolicyToClientX() throws Exception {
		value = new Vector[11];
		for (int i=0; i<value.length; i++) {
			value[i] = new Vector();
		}	
	}
	/**
	 * args[0] is the case number; args[1] is both the receipt/policy number and, prefixed with
	 * "S", the application number. A missing argument throws inside the try and only its message
	 * is printed.
	 */
	public static void main(String args[]) throws Exception {
		try {
			new PolicyToClientX().insertNewCase(args[0], "S" + args[1], args[1]);
		} catch (Exception ex) {
			System.out.println("Exception = >"+ex.getMessage());
		}
	}
	/**
	 * Fills MAIN, BNF, RID, ADR and PAY for a renewal. The "(1)" and "(2)" suffixes on the
	 * not-found message show which lookup failed.
	 */
	public void insertRenew(String rpNo) throws Exception {
		Mrecord rekpfile = CFile.opens("cunderwrite","rekpfile");
		if (!rekpfile.equal(rpNo)) {
			throw new Exception(PText.APP_NOT_FOUND+"(1)");
		}
		// An all-zero policyDate marks a first pass. The date is stamped with today and saved, so
		// the daily renewal count for the branch's region is bumped once, not on every call.
		if (M.itis(rekpfile.get("policyDate"),'0')) {
			rekpfile.set("policyDate",DateInfo.sysDate());
			rekpfile.update();
			Mrecord portbook = CFile.opens("cunderwrite","portbook");
			if (portbook.equal(rekpfile.get("branch"))) {
				new UpdateDailyRenew().updateDailyRenew(portbook.get("regionCode"),rpNo);
			}
		}
		Mrecord ordmast = CFile.opens("mstpolicy","ordmast");
		if (!ordmast.equal(rpNo)) {
			throw new Exception(PText.APP_NOT_FOUND+"(2)");
		}
		Mrecord name = CFile.opens("mstperson","name");
		Mrecord person = CFile.opens("mstperson","person");
		String insuredName = "", idNo = "";
		// If the name or person record is missing, insuredName and idNo stay empty rather than
		// failing.
		if (name.equal(ordmast.get("nameID"))) {
			insuredName = UNW.getFullName(name);
			if (person.equal(name.get("personID"))) {
				idNo = person.get("referenceID");
			}
		}
		Mrecord agent = CFile.opens("cunderwrite","agent");
		Mrecord employer = CFile.opens("mstperson","employer");
		Mrecord beneficiary = CFile.opens("mstperson","beneficiary");
		Mrecord address = CFile.opens("mstperson","address");
		LsMain2 main = new LsMain2();
		// Blank-fills every field first, so any field not set below goes out as spaces.
		main.set(' ');
		main.set("policyNo",rpNo);
		main.set("tempPolicyNo",M.clears('0',8));
		main.set("applicationNo",M.clears('0',9));
		main.set("tempRpNo",M.clears('0',12));
		main.set("rpNo",rekpfile.get("receipt"));
		main.set("branch",ordmast.get("branch"));
		main.set("insuredName",insuredName);
		main.set("planCode",ordmast.get("planCode"));
		main.set("planPA",ordmast.get("planPA"));
		main.set("idNo",idNo);
		main.set("mode",ordmast.get("mode"));
		main.set("hivFlag","N");
		main.set("medical","N");
		main.set("occupationType",ordmast.get("occupationType"));
		main.set("class",ordmast.get("class"));
		main.set("payDate",ordmast.get("payDate"));
		main.set("policyDate",rekpfile.get("policyDate"));
		main.set("effectiveDate",rekpfile.get("effectiveDate"));
		// A renewal runs for one year, so maturity and due date are both the effective date plus
		// one year.
		main.set("matureDate",DateInfo.nextYear(rekpfile.get("effectiveDate"),1));
		main.set("dueDate",DateInfo.nextYear(rekpfile.get("effectiveDate"),1));
		main.set("agent",M.clears('0',8));
		main.set("firstPay","001");
		// Agent data is keyed by the policy number; when no agent is found, license and saleName
		// stay blank.
		if (agent.equal(rpNo)) {
			main.set("license",agent.get("licenseNo"));
			main.set("saleName",agent.get("agentName"));
		}
		// Starts at zero and gathers the premium of each rider found below; it is written to main
		// near the end.
		String totalPaid = "0";
		main.set("age",rekpfile.get("age"));
		main.set("insYear",ordmast.get("payPeriod").substring(0,2));
		// "99" means no spouse or child age; insertNewCase tests for this value to mark spouse and
		// child as absent.
		main.set("spouse","99");
		main.set("child","99");
		// Positions at key "O"+rpNo, then reads on only while the record's policyNo still equals
		// rpNo, so records of other policies are never taken.
		boolean have = beneficiary.equalGreat("O"+rpNo);
		while (have && beneficiary.get("policyNo").compareTo(rpNo)==0) {
			LsBeneficiary lis = new LsBeneficiary();
			lis.set(' ');
			lis.set("policyNo",rpNo);
			lis.set("sequence",beneficiary.get("sequence"));
			String bnfName = "";
			// Persons (flag P) use the full-name formatter; other kinds join the trimmed name
			// parts with no separators.
			if (beneficiary.get("personFlag").compareTo("P")==0) {
				bnfName = UNW.getFullName(beneficiary);
			} else {
				bnfName = beneficiary.get("preName").trim()+
							beneficiary.get("firstName").trim()+
							beneficiary.get("lastName").trim();
			}
			bnfName += " ("+RelationshipCode.getRelationshipName(beneficiary.get("relationshipCode"))+")";
			// The share is shown only when it compares greater than zero, so a zero share adds no
			// bracket.
			if (M.cmps(beneficiary.get("percentShare"),"0")>0) {
				bnfName += " ["+M.edits(beneficiary.get("percentShare"))+"]";
			}
			lis.set("beneficiaryName",bnfName);
			value[BNF].add(lis.toStrings());
			have = beneficiary.next();
		}
		// A non-zero status ends the process through Mrte.exit with the returned message and
		// status. On success each element is a byte array laid out as an Rrider.
		Result rs = PublicRte.getResult("searchmaster","rte.search.master.SearchRider",rpNo);
		if (rs.status() !=0) {
			Mrte.exit(rs.value().toString(),rs.status());
		}
		Vector vc = (Vector) rs.value();
		Rrider rid;
		LsRider lris;
		for (int j=0; j<vc.size(); j++) {
			rid = new Rrider();
			rid.putBytes((byte[]) vc.get(j));
			lris = new LsRider();
			lris.set(' ');
			lris.set("policyNo",rpNo);
			lris.set("riderType",rid.get("riderType"));
			lris.set("sum",rid.get("riderSum"));
			lris.set("premium",rid.get("riderPremium"));
			// Renewal riders are always written as year "01".
			lris.set("year","01");
			value[RID].add(lris.toStrings());
			totalPaid = M.addnum(totalPaid, rid.get("riderPremium"));
		}
		// Only the contact address is written, as type I, split into two lines.
		if (address.equal(ordmast.get("contactAddressID"))) {
			LsAddress lad = new LsAddress();
			lad.set(' ');
			lad.set("policyNo",rpNo);
			lad.set("addressType","I");
			String addr[] = UNW.format2LineAddress(address.get("address"),address.get("tumbon"),address.get("zipCode"));
			lad.set("address1",addr[0]);
			lad.set("address2",addr[1]);
			value[ADR].add(lad.toStrings());
		}
		// A payer record is written only when an employer exists for this policy, always as
		// sequence 1.
		if (employer.equal(rpNo)) { 
			LsPayer lip = new LsPayer();
			lip.set(' ');
			lip.set("policyNo",rpNo);
			lip.set("sequence","1");

			lip.set("payerName",employer.get("employerName"));
			value[PAY].add(lip.toStrings());
		}
		// totalPaid is the sum of rider premiums, resized to nine characters; renewals carry no
		// added or deducted premium.
		main.set("totalPaid",M.setlen(totalPaid,9));
		main.set("addPremium",M.clears('0',9));
		main.set("dedPremium",M.clears('0',9));
		// Replaces the "N" set earlier with the master file's value.
		main.set("medical",ordmast.get("medical"));
		main.set("occupationCode",ordmast.get("occupationCode"));
		value[MAIN].add(main.toStrings());
	}
	/**
	 * caseNo picks the per-case file set, applicationNo keys records within it, and rpNo is the
	 * policy number written on every output record. Throws when the application is not found.
	 */
	public void insertNewCase(String caseNo, String applicationNo, String rpNo) throws Exception {
		System.out.println("NEW CASE = "+caseNo+" "+applicationNo+" "+rpNo);
		Mrecord appln = CFile.opens("cunderwrite","appln"+caseNo);
		if (!appln.equal(applicationNo)) {
			System.out.println("X not found");
			throw new Exception (PText.APP_NOT_FOUND);
		}
		// Saved to fields for later use in addPremium's tax calculation.
		planCode = appln.get("planCode");
		lifeSum = appln.get("lifeSum");
		// calculate due date
		String dueDate = DateFnc.dueDate(appln.get("effectiveDate"),
												appln.get("insureYear"),
												appln.get("mode"),
												appln.get("firstPay"));
		// An all-zero rpNo means none was supplied, so the application's own policy number is
		// used.
		if (M.itis(rpNo,'0')) rpNo = appln.get("policyNo");
		
		LsMain2 main = new LsMain2();
		// Zero-fills the main record, unlike the renewal path, which blank-fills.
		main.set('0');
		main.set("policyNo",rpNo);
		main.set("tempPolicyNo",appln.get("tempPolicyNo"));
		main.set("applicationNo",appln.get("applicationNo"));
		main.set("tempRpNo",appln.get("tempRpNo"));
		main.set("rpNo",appln.get("rpNo"));

		// With no receipt number on the application, one is made from four zeros, "C", and the
		// policy number minus its first character.
		if (M.itis(appln.get("rpNo"),'0')) {
			main.set("rpNo",M.clears('0',4)+"C"+appln.get("policyNo").substring(1));
		}
		main.set("branch",appln.get("branch"));
		main.set("insuredName",UNW.getFullName(appln));
		main.set("planCode",appln.get("planCode"));
		main.set("planPA",M.edits(appln.get("planPA")));
		main.set("idNo",appln.get("idNo"));
		main.set("sex",appln.get("sex"));
		main.set("mode",appln.get("mode"));
		main.set("hivFlag",appln.get("hivFlag"));
		main.set("medical",appln.get("medical"));
		main.set("occupationType",appln.get("occupationType"));
		main.set("class",appln.get("class"));
		main.set("payDate",appln.get("payDate"));
		main.set("policyDate",appln.get("policyDate"));
		main.set("effectiveDate",appln.get("effectiveDate"));
		// Maturity is the effective date plus insureYear years; the due date is the day before the
		// date DateFnc works out.
		main.set("matureDate",DateInfo.nextYear(appln.get("effectiveDate"),M.ctoi(appln.get("insureYear"))));
		main.set("dueDate",M.nextdate(dueDate,-1));
		main.set("agent",appln.get("agent"));
		main.set("license",appln.get("licenseNo"));
		main.set("saleName",appln.get("saleName"));
		main.set("age",appln.get("insureAge"));
		main.set("insYear",appln.get("insureYear"));
		main.set("totalPaid",appln.get("totalPrem"));
		main.set("firstPay",appln.get("firstPay"));
		main.set("occupationCode",appln.get("occCode"));
		main.set("spouse","99");
		main.set("child","99");
		// The free-look field is set only for plans that are neither PA nor industrial. A stored
		// reason takes priority. Otherwise, "S" is set when checkSale returns true and the
		// insured's idNo is found in the sales person file on key 3.
		if ((!PlanType.isPAPlan(appln.get("planCode"))) && (!PlanType.isIndustrialPlan(appln.get("planCode")))) {
			Mrecord nofreelook = CFile.opens("cunderwrite","nofreelook");
			if (nofreelook.equal(caseNo+applicationNo)) {
				main.set("noFreeLook",nofreelook.get("reason"));
			} else if (new NoFreeLook().checkSale(appln.get("payDate"), appln.get("branch"),appln.get("agent")).equals(Boolean.TRUE)) {
				Mrecord sales = CFile.opens("person@sales");
				sales.start(3);
				if (sales.equal(appln.get("idNo"))) {
					main.set("noFreeLook","S");
				}
			}
		}
		// Only dependants with status N count. Each spouse row overwrites the spouse age. The
		// child age keeps the smallest age seen, starting from "99": children aged 12 and 07 give
		// 12, then 07.
		Mrecord hdpd = CFile.opens("cunderwrite","hdpd"+caseNo);
		boolean have = hdpd.equalGreat(applicationNo);
		while ((have) && hdpd.get("applicationNo").compareTo(applicationNo)==0) {
			if (hdpd.get("status").compareTo("N")==0) {
				if (hdpd.get("type").compareTo("S")==0) { // Spouse
					main.set("spouse",hdpd.get("age"));
				} else if (M.cmps(hdpd.get("age"),main.get("child"))<0) { // Children
					main.set("child",hdpd.get("age"));
				}
			}
			have = hdpd.next();
		}
		String addPrem = "0";
		String dedPrem = "0";
		if (appln.get("status").compareTo("M")==0) {
			String type = "O";
			if (PlanType.isIndustrialPlan(appln.get("planCode"))) {
				type = "I";
			} else {
				type = "O";
			}
			String result[] = getAddPrem(type,applicationNo,appln.get("policyNo"),appln.get("policyDate"));
			addPrem = result[0];
			dedPrem = result[1];
		}
		main.set("addPremium",addPrem);
		main.set("dedPremium",dedPrem);
		// Fix new policy
		if (appln.get("policyNo").compareTo(rpNo)!=0) {
			main.set("class","X"); // Fixed CODE
			main.set("policyDate",M.clears('0',8));
		}
		// main is complete here; later steps read its spouse and child ages but add nothing to it.
		value[MAIN].add(main.toStrings());
		// Copy information to adjust premium.
		RmainExtra rmain = new RmainExtra();
		rmain.set("planCode",appln.get("planCode"));
		rmain.set("age",appln.get("insureAge"));
		rmain.set("sex",appln.get("sex"));
		rmain.set("kbAge","00");
		rmain.set("kbSex","");
		rmain.set("effectiveDate",appln.get("effectiveDate"));
		rmain.set("occupation",appln.get("occupationType"));
		rmain.set("mode",appln.get("mode"));
		rmain.set("spouse",M.cmps(main.get("spouse"),"99")==0?"N":"Y");
		rmain.set("child",M.cmps(main.get("child"),"99")==0?"N":"Y");
		// Defaults used as parent age and sex in rider premium calculation when no guardian record
		// exists.
		String kbAge = "0"; // Keep Parent age
		String kbSex = "M"; // Keep Parent sex
		// Guardian
		Mrecord hkbn = CFile.opens("cunderwrite","hkbn"+caseNo);
		if (hkbn.equal(applicationNo)) {
			LsGuardian lgd = new LsGuardian();
			lgd.set(' ');
			lgd.set("policyNo",rpNo);
			lgd.set("parentName",UNW.getFullName(hkbn));
			lgd.set("sex",hkbn.get("sex"));
			lgd.set("age",hkbn.get("age"));
			value[GRD].add(lgd.toStrings());
			kbAge = hkbn.get("age"); // Keep Parent age
			kbSex = hkbn.get("sex"); // Keep Parent sex
		}
		ExtraPrm extraprm = new ExtraPrm(rmain);
		// Premium table with one row per policy year, keyed by the two-digit startYear, holding
		// amount and taxAmount; emitted at the end.
		TempFile pmtab = new TempFile(new LsPremium2());
		pmtab.setNoOfKey(1);
		pmtab.setKey(0,new String[]{"startYear"});
		Mrecord hrid = CFile.opens("cunderwrite","hrid"+caseNo);
		Mrecord extra = CFile.opens("cunderwrite","extra"+caseNo);
		// PA Plan
		if (PlanType.isPAPlan(appln.get("planCode"))) {
			TLPlan plan = PlanSpec.getPlan(appln.get("planCode"));
			String occType = appln.get("occupationType");
			if (appln.get("planCode").compareTo("TQ")==0) {
				occType = "1";
			}
			String startAge = appln.get("insureAge");
			String planPA = M.edits(appln.get("planPA"));
			String endYear = M.clears('9',9);
			int cnt=1;
			String prem = "0";
			do {
				Vector vc = plan.riderType("S",startAge,occType,planPA);
				prem = "0";
				for (int j=0; j<vc.size(); j++) {
					if (vc.get(j)==null) continue;
					Record lsRid = (Record) vc.get(j);
					prem = M.addnum(prem,lsRid.get("premium"));
				}

				pmtab.newRecord();
				pmtab.initRecord('0');

				pmtab.set("policyNo",rpNo);
				pmtab.set("startYear",M.setlen(M.itoc(cnt),2));
				pmtab.set("amount",prem);
				pmtab.add();

				startAge = M.addnum(startAge,"1");
			} while (++cnt<=60 && !M.itis(prem,'0'));
		} else {
			// Non-PA plans get zero rows for years 1 to insureYear, then the life premium is added
			// to years 1 to payYear. Years outside the created rows are ignored by addPremium.
			initPmTab(pmtab,rpNo,M.ctoi(appln.get("insureYear")));
			LsRider lsRid = new LsRider();
			lsRid.set(' ');
			lsRid.set("policyNo",rpNo);
			lsRid.set("riderType",RiderType.LIFE);
			lsRid.set("sum",appln.get("lifeSum"));
			lsRid.set("premium",appln.get("lifePremium"));
			lsRid.set("year",appln.get("payYear"));
			addPremium(pmtab,RiderType.LIFE,1,M.ctoi(appln.get("payYear")),appln.get("lifePremium"));
			// An extra premium on the life rider is shown in the rider's premium and spread over
			// the table through the year ranges divExtra returns.
			if (extra.equal(applicationNo+RiderType.LIFE)) {
				lsRid.set("premium",M.addnum(appln.get("lifePremium"),extra.get("extraPremium")));
				String exArra[][] = divExtra(extraprm,appln.copy(),null,extra.copy(),appln.get("payYear"));
				for (int i=0; i<exArra.length; i++) {
					addPremium(pmtab,RiderType.LIFE,M.ctoi(exArra[i][0]),M.ctoi(exArra[i][1]),exArra[i][2]);
				}
			}
			value[RID].add(lsRid.toStrings());
		}
		// Shared input record for CalRiderPremium; it holds the insured's and parent's details and
		// the plan terms used for endowment years and yearly premiums.
		Record var = CalRiderPremium.getVarRec();
		var.set("age",appln.get("insureAge"));
		var.set("sex",appln.get("sex"));
		var.set("parentAge",kbAge);
		var.set("parentSex",kbSex);
		var.set("insureYear",appln.get("insureYear"));
		var.set("payYear",appln.get("payYear"));
		var.set("effectiveDate",appln.get("effectiveDate"));
		var.set("mode",appln.get("mode"));
		var.set("occupationType",appln.get("occupationType"));
		var.set("spouse",main.get("spouse"));
		var.set("children",main.get("child"));
		var.set("firstPayDate",appln.get("payDate"));

		// IN Plan
		Record kbRider = null;
		// Industrial plans read no rider file. Those with riders get one fixed rider, whose type
		// is made of two Thai consonant characters, with sum 500 and zero premium.
		if (PlanType.isIndustrialPlan(appln.get("planCode"))) {
			if (PlanType.isIndHaveRider(appln.get("planCode"))) {
				LsRider srid = new LsRider();
				srid.set(' ');
				srid.set("policyNo",rpNo);
				srid.set("riderType",new StringBuffer().append(ThaiConsonant.BOAT).append(ThaiConsonant.TRAY).toString()); //boat tray
				srid.set("sum",M.setlen("500",9));
				srid.set("premium",M.clears('0',9));
				srid.set("year",appln.get("payYear"));
				value[RID].add(srid.toStrings());
			}
		} else {
			boolean have2 = hrid.equalGreat(applicationNo);
			while ((have2) && hrid.get("applicationNo").compareTo(applicationNo)==0) {
				// Only riders with status N or S are written. For PA plans they go out with year
				// 01 and leave the premium table untouched, since its amounts were already built
				// from the plan.
				if (hrid.get("status").compareTo("N")==0 || hrid.get("status").compareTo("S")==0) {
					LsRider srid = new LsRider();
					srid.set(' ');
					srid.set("policyNo",rpNo);
					srid.set("riderType",hrid.get("riderType"));
					srid.set("sum",hrid.get("sum"));
					srid.set("premium",hrid.get("premium"));
					srid.set("year","01");
					if (PlanType.isPAPlan(appln.get("planCode"))) {
						value[RID].add(srid.toStrings());
					} else {
						RiderSpec.riderType(hrid.get("riderType"));
						// The rider's year becomes its endowment year, which also bounds the years
						// its premium is added to.
						String payYear = CalRiderPremium.endowmentYear(var,hrid.get("riderType"));
						srid.set("year",payYear);
						// Riders for which isKb is true are deferred, because their yearly premium
						// is worked out from the table's total for each year, which must first
						// include every other rider.
						if (RiderType.isKb(hrid.get("riderType"))) {
							kbRider = srid.copy();
						} else if (RiderType.isAdjustPremium(hrid.get("riderType"))) {
							String prevPrem = "0";
							for (int i=1; i<=M.ctoi(payYear); i++) {
								String prem = CalRiderPremium.calculate(var,hrid.get("riderType"),
																				hrid.get("sum"),
																				M.setlen(M.itoc(i),2));
								addPremium(pmtab,hrid.get("riderType"),i,i,prem);
								if (M.cmps(prem,prevPrem)!=0) {
									LsAdjust la = new LsAdjust();
									la.set("policyNo",rpNo);
									la.set("riderType",hrid.get("riderType"));
									la.set("atYear",M.setlen(M.itoc(i),2));
									la.set("premium",prem);
									value[ADJ].add(la.toStrings());
								}
								prevPrem = prem;
							}
						} else { // Set premium.
							// Flat-premium riders add the same premium to every year from 1 to
							// their endowment year.
							addPremium(pmtab,hrid.get("riderType"),1,M.ctoi(payYear),hrid.get("premium"));
						}
						// Extra premium is keyed by application number plus rider type, and
						// handled like the life rider's extra.
						if (extra.equal(applicationNo+srid.get("riderType"))) {
							srid.set("premium",M.addnum(srid.get("premium"),extra.get("extraPremium")));
							String exArra[][] = divExtra(extraprm,appln.copy(),srid.copy(),extra.copy(),payYear);
							for (int i=0; i<exArra.length; i++) {
								addPremium(pmtab,hrid.get("riderType"),M.ctoi(exArra[i][0]),M.ctoi(exArra[i][1]),exArra[i][2]);
							}
						}
						value[RID].add(srid.toStrings());
					}
				}
				have2 = hrid.next();
			}
		}
		// For each year that has a table row, the deferred rider's premium is calculated with that
		// year's accumulated amount as the sum, then added back into the same year. Adjust records
		// are written on each change, as for the other adjust riders.
		if (kbRider!=null) {
			String payYear = CalRiderPremium.endowmentYear(var,kbRider.get("riderType"));
			String prevPrem = "0";
			for (int i=1; i<=M.ctoi(payYear); i++) {
				String atYear = M.setlen(M.itoc(i),2);
				if (pmtab.equal(atYear)) {
					String sum = pmtab.get("amount");
					String prem = CalRiderPremium.calculate(var,kbRider.get("riderType"),
																	sum,
																	atYear);
					addPremium(pmtab,kbRider.get("riderType"),i,i,prem);
					if (M.cmps(prevPrem,prem)!=0) {
						LsAdjust la = new LsAdjust();
						la.set("policyNo",rpNo);
						la.set("riderType",kbRider.get("riderType"));
						la.set("atYear",atYear);
						la.set("premium",prem);
						value[ADJ].add(la.toStrings());
					}
					prevPrem = prem;
				}
			}
		}
		Mrecord adr = CFile.opens("cunderwrite","adr"+caseNo);
		Mrecord phone = CFile.opens("cunderwrite","phone"+caseNo);
		// Key suffix I1 selects the insured's first address, and the matching phone rows give its
		// telephone string.
		if (adr.equal(applicationNo+"I1")) {
			String addr[] = UNW.format2LineAddress(adr.get("address"),adr.get("tumbon"),adr.get("zipCode"));
			LsAddress ad = new LsAddress();
			ad.set(' ');
			ad.set("policyNo",rpNo);
			ad.set("addressType","I");
			ad.set("address1",addr[0]);
			ad.set("address2",addr[1]);
			ad.set("telephone",getPhoneString(phone,applicationNo,"I","1"));
			value[ADR].add(ad.toStrings());
		}
		// Cheque details are read only when paymentType is "3".
		if (appln.get("paymentType").compareTo("3")==0) {
			Mrecord hpay = CFile.opens("cunderwrite","hpay"+caseNo);
			if (hpay.equal(applicationNo)) {
				LsCheque chq = new LsCheque();
				chq.set(' ');
				chq.set("policyNo",rpNo);
				chq.set("chequeNo",hpay.get("chequeNo"));
				chq.set("bankName",hpay.get("bankName")); //bank
				chq.set("bankBranch",hpay.get("bankBranch"));
				chq.set("chequeDate",hpay.get("chequeDate"));
				value[CHQ].add(chq.toStrings());
			}
		}
		Mrecord bnf = CFile.opens("cunderwrite","bnf"+caseNo);
		Mrecord payer = CFile.opens("cunderwrite","payer"+caseNo);
		Mrecord person = CFile.opens("cunderwrite","person"+caseNo);
		Mrecord organize = CFile.opens("cunderwrite","organize"+caseNo);
		// Temporary table keyed by relationship code, which groups beneficiaries of the same
		// relationship; field widths are 2, 200 and 5.
		String bnfFlds[] = {"relationshipCode","beneficiary","percentShare"};
		int size[] = {2,200,5};
		TempFile rbnf = new TempFile(bnfFlds,size);
		rbnf.setNoOfKey(1);
		rbnf.setKey(0,new String[]{"relationshipCode"});
		boolean have3 = bnf.equalGreat(applicationNo);
		while ((have3) && bnf.get("applicationNo").compareTo(applicationNo)==0) {
			rbnf.newRecord();
			rbnf.initRecord(' ');
			rbnf.set("relationshipCode",bnf.get("relationshipCode"));
			// The share is stored without its decimal point; endot with 2 restores two decimals
			// when the name text is built.
			rbnf.set("percentShare",M.undot(bnf.get("percentShare")));
			boolean found = false;
			// Organizations and persons are looked up by application number plus "B" plus
			// sequence; a beneficiary whose name record is missing is dropped.
			if (bnf.get("bnfType").compareTo("C")==0) { // Organize
				if (organize.equal(applicationNo+"B"+bnf.get("sequence"))) {
					rbnf.set("beneficiary",organize.get("organizationName"));
					found = true;
				}
			} else { // Person
				if (person.equal(applicationNo+"B"+bnf.get("sequence"))) {
					rbnf.set("beneficiary",UNW.getFullName(person.copy()));
					found = true;
				}
			}
			if (found) rbnf.add();
			have3 = bnf.next();
		}
		// One beneficiary line is written per relationship code that has beneficiaries, in the
		// order of RelationshipCode.relationship. Sequence numbers increase only for codes that
		// produce a line.
		String ix = "0";
		int slen = RelationshipCode.relationship.length;
		String relationship[][] = RelationshipCode.relationship;
		for (int i=0; i<slen; i++) {
			String bnfName = "";
			String key = relationship[i][0];
			have3 = rbnf.equal(key);
			while ((have3) && rbnf.get("relationshipCode").compareTo(key)==0) {
				bnfName += rbnf.get("beneficiary").trim();
				// Each name gets its share in brackets with a percent sign unless the share is all
				// zeros, then a comma.
				if (!M.itis(rbnf.get("percentShare"),'0')) {
					bnfName += "["+M.edits(M.endot(rbnf.get("percentShare"),2))+"%]";
				}
				bnfName += ",";
				have3 = rbnf.next();
			}
			if (bnfName.trim().length()==0) continue; // no beneficiary
			ix = M.inc(ix);
			// Drops the trailing comma left by the loop before the relationship name is added.
			bnfName = bnfName.substring(0,bnfName.length()-1);
			String relaName = "";
			// Codes 14 and 15 add an extra comment inside the brackets after the relationship
			// name.
			if (key.compareTo("14")==0) relaName = " ("+ relationship[i][1]+" "+RelationshipCode.CREDITOR_COMMENT+")";
			else if (key.compareTo("15")==0) relaName = " ("+ relationship[i][1]+" "+RelationshipCode.EMPLOYER_COMMENT+")";
			else relaName = " ("+ relationship[i][1]+")";
			bnfName += relaName;
			LsBeneficiary lb = new LsBeneficiary();
			lb.set(' ');
			lb.set("policyNo",rpNo);
			lb.set("sequence",ix);
			lb.set("beneficiaryName",bnfName);
			value[BNF].add(lb.toStrings());
		}
		// Only payer sequence 1 is written, and only when payerRelation accepts its relationship
		// code. If the name lookup fails, the payer goes out with an empty name.
		if (payer.equal(applicationNo+"1") && PolicyFnc.payerRelation(payer.get("relationshipCode"))) {
			LsPayer pay = new LsPayer();
			pay.set(' ');
			pay.set("policyNo",rpNo);
			String name = "";
			if (payer.get("payerType").compareTo("C")==0) { // Organize
				if (organize.equal(applicationNo+"P"+payer.get("sequence"))) {
					name = organize.get("organizationName");
				}
			} else { // Person
				if (person.equal(applicationNo+"P"+payer.get("sequence"))) {
					name = UNW.getFullName(person.copy());
				}
			}
			// The relationship name is added only for a non-blank, non-zero code.
			if (payer.get("relationshipCode").trim().length()>0 && !M.itis(payer.get("relationshipCode"),'0')) {
				name += "("+RelationshipCode.getRelationshipName(payer.get("relationshipCode"))+")";
			}
			pay.set("sequence",payer.get("sequence"));
			pay.set("payerName",name);
			value[PAY].add(pay.toStrings());
			// The payer's address (key P1) is written only when a payer record was written.
			if (adr.equal(applicationNo+"P1")) {
				String addr[] = UNW.format2LineAddress(adr.get("address"),adr.get("tumbon"),adr.get("zipCode"));
				LsAddress ad = new LsAddress();
				ad.set(' ');
				ad.set("policyNo",rpNo);
				ad.set("addressType","P");
				ad.set("address1",addr[0]);
				ad.set("address2",addr[1]);
				ad.set("telephone",getPhoneString(phone,applicationNo,"P","1"));
				value[ADR].add(ad.toStrings());
			}
		}
		Mrecord imp = CFile.opens("cunderwrite","imp"+caseNo);
		boolean have4 = imp.equalGreat(applicationNo);
		// Each impairment row of the application is copied, with its rider sequence stored in the
		// riderType field and the application's effective date.
		while ((have4) && imp.get("applicationNo").compareTo(applicationNo)==0) {
			LsImpairment li = new LsImpairment();
			li.set(' ');
			li.set("policyNo",rpNo);
			li.set("riderType",imp.get("riderSequence"));
			li.set("effectiveDate",appln.get("effectiveDate"));
			li.set("messageLine1",imp.get("messageLine1"));
			li.set("messageLine2",imp.get("messageLine2"));
			li.set("messageLine3",imp.get("messageLine3"));
			value[IMP].add(li.toStrings());
			have4 = imp.next();
		}
		GetSaleStruct getSale = new GetSaleStruct();
		String[][] sales = getSale.getSales(appln.get("tempPolicyNo"));
		// Rows that are null or have a blank code are skipped. The position is the first character
		// of the code; columns 1, 2 and 3 hold first name, last name and prefix.
		for (int i=0; i<sales.length; i++) {
			if (sales[i] == null) continue;
			if (sales[i][0].trim().length() == 0) continue;
			LsSale sale = new LsSale();
			sale.set(' ');
			sale.set("policyNo",rpNo);
			sale.set("position",sales[i][0].substring(0,1));
			sale.set("code",sales[i][0]);
			sale.set("preName",sales[i][3]);
			sale.set("firstName",sales[i][1]);
			sale.set("lastName",sales[i][2]);
			value[SAL].add(sale.toStrings());
		}
		System.out.println("sale ok");
		String lastPrem = "0";
		// Table rows are read in year order, and a row is emitted only when its amount differs
		// from the last emitted one: amounts 1000, 1000, 1200, 1200 emit years 01 and 03. Rows
		// with an equal amount are skipped even if their taxAmount differs, and a leading zero
		// amount is not emitted.
		boolean frst = pmtab.first();
		while (frst) {
			if (M.cmps(pmtab.get("amount"),lastPrem)==0) { // Equal.
			} else {
				LsPremium2 prem2 = new LsPremium2();
				prem2.putBytes(pmtab.tempRecord().getBytes());
				System.out.println(prem2.get("startYear")+" "+ prem2.get("amount")+" "+prem2.get("taxAmount"));
				value[PRM].add(prem2.toStrings());
				lastPrem = pmtab.get("amount");
				System.out.println("IPREM "+lastPrem);
			}
			frst = pmtab.next();
		}
	}
	/**
	 * Creates zero-filled rows for years 1 to payYear so that addPremium has rows to update; a
	 * payYear of zero creates none.
	 */
	private void initPmTab(TempFile pmtab, String rpNo, int payYear) {
		for (int i=1; i <= payYear; i++) {
			pmtab.newRecord(); // New record.
			pmtab.initRecord('0'); // Initial with character '0'.
			pmtab.set("policyNo",rpNo); // used PolicyNo
			pmtab.set("startYear",M.setlen(M.itoc(i),2));
			pmtab.add();
		}
	}
	/**
	 * Walks two-digit year keys from startYear to endYear inclusive and updates only rows that
	 * exist, so years with no row are skipped silently. An end below the start does nothing.
	 */
	private void addPremium(TempFile pmtab, String riderType, int startYear, int endYear, String amount) {
		String ix = M.setlen(M.itoc(startYear),2);
		String endix = M.setlen(M.itoc(endYear),2);
		while ((M.cmps(ix,"0") > 0) && (M.cmps(ix,endix) <= 0)) {
			if (pmtab.equal(ix)) {
				// add premium.
				System.out.println("add amount ="+amount);
				pmtab.set("amount",M.addnum(pmtab.get("amount"),amount));
				// add tax premium if rider life.
				if (RiderType.isLife(riderType)) {
					if (PlanType.isIndustrialPlan(planCode)) {
						if (planCode.compareTo("ME")==0 || planCode.compareTo("MF")==0) {
							pmtab.set("taxAmount",M.addnum(pmtab.get("taxAmount"),M.subnum(amount,"80")));
						} else {
							String taxAmt = M.multiply(lifeSum,"0.00036",5);
							if (!taxAmt.endsWith("00000")) taxAmt = M.addnum(taxAmt,"1",5);
							taxAmt = M.setlen(M.rshift(taxAmt,6,'0'),9);
							pmtab.set("taxAmount",M.addnum(pmtab.get("taxAmount"),M.subnum(amount,taxAmt)));
						}
					} else {
						pmtab.set("taxAmount",M.addnum(pmtab.get("taxAmount"),amount));
					}
				} else if (RiderType.isJp(riderType)) {
					pmtab.set("taxAmount",M.addnum(pmtab.get("taxAmount"),amount));
				}
				pmtab.update();
			}
			ix = M.inc(ix);
		}
	}
	/**
	 * Collects every phone row whose application number, address type and sequence equal the given
	 * key, each as an array with an empty first slot. Returns an empty string when none match.
	 */
	public String getPhoneString(Mrecord phone, String appNo, String addType, String between) {
		Vector vc = new Vector();
		String key = appNo+addType+between;
		boolean have = phone.equalGreat(key);
		while (have && (key.compareTo(phone.get("applicationNo")+phone.get("addressType")+phone.get("sequence"))==0)) {
			String tel[] = new String[] {"",
												phone.get("type"),
												phone.get("phoneNo"),
												phone.get("extension")
										};
			vc.add(tel);
			have = phone.next();
		}
		if (vc.isEmpty()) return "";
		return AddressFnc.formatTelephoneString(vc);
	}
	/**
	 * Returns two {startYear, endYear, amount} rows. A row left at zeros adds nothing, because the
	 * premium table has no year 00.
	 */
	private String[][] divExtra(ExtraPrm extraprm, Record appln, Record srid, Record extra, String payYear) {
		// Have premium and divide
		String result[][] = new String[][] {{"0","0","0"},{"0","0","0"}};
		// A non-zero underwriting extra puts the full extra premium on years 1 to the extra's
		// year.
		if (M.cmps(extra.get("EpUnderwrt"),"0")!=0) { // Not Equal 0
			result[0] = new String[]{"1",extra.get("year"),extra.get("extraPremium")};
		}
		// A non-zero rate extra asks ExtraPrm for the underwriting part (EUPrm). The rest of the
		// extra premium goes on the years from the extra's year plus one to payYear. A null srid
		// means the life rider, taken from the application.
		if (M.cmps(extra.get("EmRate"),"0")!=0) { // Not Equal 0
			RriderExtra rx = new RriderExtra();
			if (srid==null) {
				rx.set('0');
				rx.set("riderType",RiderType.LIFE);
				rx.set("sum",appln.get("lifeSum"));
				rx.set("premium",appln.get("lifePremium"));
				rx.set("payYear",appln.get("payYear"));
			} else {
				rx.set('0');
				rx.set("riderType",srid.get("riderType"));
				rx.set("sum",srid.get("sum"));
				rx.set("premium",srid.get("premium"));
				rx.set("payYear",payYear);
			}
			rx.set("EUYear",extra.get("year"));
			rx.set("EU",extra.get("EpUnderwrt"));
			extraprm.calExtra(rx,"0",appln.get("lifeSum"));
			String ep = M.subnum(extra.get("extraPremium"),rx.get("EUPrm"));
			result[1] = new String[]{M.addnum(extra.get("year"),"1"),payYear,ep};
		}
		return result;
	}
	/**
	 * ตรวจสอบรับชำระ
	 * @param type การรับชำระประเภทไหน O
	 * @param applicationNo เลขที่ใบคำขอ
	 * @param rpNo เลขที่กรมธรรม์
	 * @param policyDate วันที่กรมธรรม์
	 * @return ค่าใช้จ่ายเพิ่ม, ค่าใช้จ่ายลด
	 * @throws Exception
	 */
	private String[] getAddPrem(String type, String applicationNo, String rpNo, String policyDate) throws Exception {
		String chkDate = DateInfo.nextDay(policyDate,12);
		if (M.cmps(policyDate,"25530524")<0) {
			chkDate = M.nextdate(chkDate,5);
		}
		// Failure gives zero added and deducted premiums. On success, entries from index 2 onward
		// are read as receipt control records.
		Result rs = PublicRte.getResult("searchreceipt","rte.search.receipt.SearchByPolicy",new String[] {type,rpNo,"PBE",""});
		if (rs.status() !=0) {
			return new String[] {"0","0"};
		}
		String addPrem = "0", dedPrem = "0";
		Vector vc = (Vector) rs.value();
		for (int i=2; i<vc.size(); i++) {
			Record rc = null, rp = null;
			String amt = "";
			if (type.compareTo("I")==0) {
				rc = new Rirctrl();
				rc.putBytes((byte[]) vc.get(i));
				// Industrial receipts are skipped when rpNo is not numeric or all zeros after its
				// first three characters; only status A or X counts.
				if (!M.numeric(rc.get("rpNo")) || M.itis(rc.get("rpNo").substring(3),'0')) continue;
				if (rc.get("originalStatus").compareTo("A")!=0 && rc.get("originalStatus").compareTo("X")!=0) continue;
				amt = rc.get("rpNo");
				amt = rc.get("premium");
			} else {
				rc = new Rorctrl();
				rc.putBytes((byte[]) vc.get(i));
				if (!M.numeric(rc.get("rpNo"))) continue;
				if (rc.get("originalStatus").compareTo("A")!=0 && rc.get("originalStatus").compareTo("X")!=0) continue;
				String rpn = rc.get("rpNo");
				amt = rc.get("premium");
				// For each accepted ordinary receipt, its rider detail rows are read. The main
				// amounts and every JP rider's sum plus premium add to the deducted premium, while
				// the receipt premium adds to the added premium.
				Result rs2 = PublicRte.getResult("searchreceipt","rte.search.receipt.SearchRpByRpNo",new String[] {"O",rpn,"1"});
				if (rs2.status() == 0) {
					Vector vc2 = (Vector) ((Vector) rs2.value()).get(1);
					for (int j=0; j<vc2.size(); j++) {
						rp = new Rrprider();
						rp.putBytes((byte[]) vc2.get(j));
						if (j==0) { // amount = main.udr+main.add
							dedPrem = M.addnum(dedPrem,M.addnum(rp.get("riderText").substring(0,9),rp.get("riderText").substring(9,15)));
						}
						int riderLoop = j==0?15:0;
						// Rider text after the header is read in 18-character slots: 3 for rider
						// type, 9 for sum, 6 for premium. The first row starts at offset 15
						// because its first 15 characters hold the two main amounts read above; a
						// trailing partial slot is not read.
						for (int k=riderLoop; k+18<=rp.get("riderText").length(); k+=18) {
							String rid = rp.get("riderText").substring(k,k+3),
										sum = rp.get("riderText").substring(k+3,k+12),
										prm = rp.get("riderText").substring(k+12,k+18);
							if (RiderType.isJp(rid)) {
								dedPrem = M.addnum(dedPrem,M.addnum(sum,prm));
							}
						}
					}
				}
			}
			// Each accepted receipt's premium is added here, even when its rider detail lookup
			// failed.
			addPrem = M.addnum(addPrem,amt);
		}
		return new String[] {addPrem,dedPrem};
	}
}
