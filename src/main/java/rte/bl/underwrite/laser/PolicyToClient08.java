/*
 * Builds the fixed-layout text records that describe one policy and groups them by kind in value,
 * an array of eleven Vectors indexed by the MAIN to ADJ constants. insertRenew reads an existing
 * policy from the master and renewal files and fills the main, beneficiary, rider, address and
 * payer groups. insertNewCase reads a case's application files, whose names end in the case
 * number, and fills all groups, including a per-year premium table kept in a TempFile keyed by
 * start year. Helpers add premium amounts over year ranges, split extra premiums into ranges, join
 * phone lines and total premiums from receipts. Both insert methods only append to value, so
 * repeated calls on one object accumulate records, and planCode and lifeSum must be set by
 * insertNewCase before addPremium reads them.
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
import layout.underwrite.policy.LsMain;
import layout.underwrite.policy.LsPayer;
import layout.underwrite.policy.LsPremium;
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

/**
 * Collects the policy layout records (main, riders, guardian, address, cheque,
 * beneficiaries, payer, sales, impairments, premiums, adjustments) of a policy.
 */
public class PolicyToClient08 {
	/**
	 * One Vector per record kind, indexed by the constants below; each element is the toStrings()
	 * text of one layout record.
	 */
	public Vector[] value;
	/**
	 * Slot numbers into value; there are eleven, matching the array size made in the constructor,
	 * so a new record kind needs both a new index and a larger array.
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
	 * Copied from the application at the start of insertNewCase; addPremium reads both to work out
	 * the life tax amount, so before that they hold only these defaults.
	 */
	String planCode = "";
	String lifeSum = "0";

	/**
	 * Allocates every group up front so any path can append to any slot without null checks, even
	 * slots it never fills.
	 */
	public PolicyToClient08() throws Exception {
		value = new Vector[11];
		int i = 0;
		while (i < value.length)
			value[i++] = new Vector();
	}

	/**
	 * Takes case number, application number and policy number in that order; with fewer arguments
	 * the array access throws, and the catch prints only the exception message.
	 */
	public static void main(String arg[]) throws Exception {
		try {
			PolicyToClient08 rte = new PolicyToClient08();
			rte.insertNewCase(arg[0], arg[1], arg[2]);
		} catch(Exception e) {
			System.out.println("Exception = >" + e.getMessage());
		}
	}

	/**
	 * Fills the groups for an existing policy from the renewal file and the policy master; an
	 * exception ending in (1) or (2) tells which of the two lacks the policy.
	 */
	public void insertRenew(String policyNo) throws Exception {
		Mrecord rekp = CFile.opens("cunderwrite", "rekpfile");
		if (rekp.equal(policyNo) == false)
			throw new Exception(PText.APP_NOT_FOUND + "(1)");
		// A renewal record without a policy date, all zeros, is stamped with today's date and
		// stored, and the branch's region gets a daily renew update; later calls find the stored
		// date and skip this step.
		if (M.itis(rekp.get("policyDate"), '0')) {
			rekp.set("policyDate", DateInfo.sysDate());
			rekp.update();
			Mrecord rptbook = CFile.opens("cunderwrite", "portbook");
			if (rptbook.equal(rekp.get("branch")))
				new UpdateDailyRenew().updateDailyRenew(rptbook.get("regionCode"), policyNo);
		}
		Mrecord rord = CFile.opens("mstpolicy", "ordmast");		
		if (rord.equal(policyNo) == false)
			throw new Exception(PText.APP_NOT_FOUND + "(2)");
		
		Mrecord rname = CFile.opens("mstperson", "name");
		Mrecord rperson = CFile.opens("mstperson", "person");
		String insuredName = "";
		String idNo = "";
		// Insured name and ID stay empty when the name record or its person record is missing.
		if (rname.equal(rord.get("nameID"))) {
			insuredName = UNW.getFullName(rname);
			if (rperson.equal(rname.get("personID"))) 
				idNo = rperson.get("referenceID");
		}
		Mrecord ragent = CFile.opens("cunderwrite", "agent");
		Mrecord remployer = CFile.opens("mstperson", "employer");		
		Mrecord rbnf = CFile.opens("mstperson", "beneficiary");
		Mrecord raddress = CFile.opens("mstperson", "address");

		LsMain lmain = new LsMain();
		// Fills the whole record with spaces first, so fields not set below stay blank.
		lmain.set(' ');
		lmain.set("policyNo", policyNo);
		lmain.set("tempPolicyNo", M.clears('0', 8));
		lmain.set("applicationNo", M.clears('0', 9));
		lmain.set("tempRpNo", M.clears('0', 12));
		lmain.set("rpNo", rekp.get("receipt"));
		lmain.set("branch", rord.get("branch"));
		lmain.set("insuredName", insuredName);
		lmain.set("planCode", rord.get("planCode"));
		lmain.set("planPA", rord.get("planPA"));
		lmain.set("idNo", idNo);
		lmain.set("mode", rord.get("mode"));
		lmain.set("hivFlag", "N");
		lmain.set("medical", "N");
		lmain.set("occupationType", rord.get("occupationType"));
		lmain.set("class", rord.get("class"));
		lmain.set("payDate", rord.get("payDate"));
		lmain.set("policyDate", rekp.get("policyDate"));
		lmain.set("effectiveDate", rekp.get("effectiveDate"));
		// Mature and due dates are both one year after the effective date.
		lmain.set("matureDate", DateInfo.nextYear(rekp.get(
			"effectiveDate"), 1));
		lmain.set("dueDate", DateInfo.nextYear(rekp.get(
			"effectiveDate"), 1));
		lmain.set("agent", M.clears('0', 8));
		lmain.set("firstPay", "001");
		// The agent record is keyed by policy number; without it, license and sale name stay
		// blank.
		if (ragent.equal(policyNo)) {
			lmain.set("license", ragent.get("licenseNo"));
			lmain.set("saleName", ragent.get("agentName"));
		}
		// Accumulates the rider premiums below and is written to the main record only at the end.
		String totalPaid = "0";
		lmain.set("age", rekp.get("age"));
		// Takes the first two characters of payPeriod; a value shorter than two characters would
		// throw.
		lmain.set("insYear", rord.get("payPeriod").substring(0, 2)); 
		lmain.set("spouse", "99");
		lmain.set("child", "99");
		lmain.set("EMRate", "000");

		// Beneficiary keys are "O" plus the policy number; the loop starts at the first key at or
		// above that and stops when the policy number differs or the file ends.
		for (boolean flag = rbnf.equalGreat("O" + policyNo); flag && rbnf.get("policyNo").compareTo(policyNo) == 0; 
			flag = rbnf.next()) {
			LsBeneficiary lbnf = new LsBeneficiary();
			lbnf.set(' ');
			lbnf.set("policyNo", policyNo);
			lbnf.set("sequence", rbnf.get("sequence"));
			String bnfName = "";
			// Personal beneficiaries use the full-name helper; others have the three name parts
			// trimmed and joined with no separator.
			if (rbnf.get("personFlag").compareTo("P") == 0)
				bnfName = UNW.getFullName(rbnf);
			else
				bnfName = rbnf.get("preName").trim() +
					rbnf.get("firstName").trim() +
					rbnf.get("lastName").trim();
			bnfName += " (" + 
				RelationshipCode.getRelationshipName(rbnf.get("relationshipCode")) +
				")";
			// The share is appended in brackets only when it compares above zero, after the
			// relation name in parentheses.
			if (M.cmps(rbnf.get("percentShare"), "0") > 0)
				bnfName += " [" + M.edits(rbnf.get("percentShare")) + "]";
			lbnf.set("beneficiaryName", bnfName);
			value[BNF].add(lbnf.toStrings()); 
		}

		// Riders come from a remote search; a non-zero status is passed to Mrte.exit with the
		// returned message and status.
		Result rs = PublicRte.getResult("searchmaster",
			"rte.search.master.SearchRider", policyNo);		
		if (rs.status() != 0)
			Mrte.exit(rs.value().toString(), rs.status());
		Vector rider = (Vector) rs.value();
		// Each rider gets year 01 and adds its premium to totalPaid; riders with premiums 1200 and
		// 300 make a total of 1500.
		for (int i = 0; i < rider.size(); i++) {
			Rrider r = new Rrider();
			r.putBytes((byte[]) rider.get(i));
			LsRider lrider = new LsRider();
			lrider.set(' ');
			lrider.set("policyNo", policyNo);
			lrider.set("riderType", r.get("riderType"));
			lrider.set("sum", r.get("riderSum"));
			lrider.set("premium", r.get("riderPremium"));
			lrider.set("year", "01");
			value[RID].add(lrider.toStrings()); 
			totalPaid = M.addnum(totalPaid, r.get("riderPremium"));
		}

		if (raddress.equal(rord.get("contactAddressID"))) {
			LsAddress raddr = new LsAddress();
			raddr.set(' ');
			raddr.set("policyNo", policyNo);
			raddr.set("addressType", "I");
			String[] addr = UNW.format2LineAddress(
				raddress.get("address"), 
				raddress.get("tumbon"), 
				raddress.get("zipCode"));
			raddr.set("address1", addr[0]);
			raddr.set("address2", addr[1]);
			value[ADR].add(raddr.toStrings());
		}
		// An employer record keyed by policy number becomes the one payer, with sequence 1.
		if (remployer.equal(policyNo)) {
			LsPayer rpayer = new LsPayer();
			rpayer.set(' ');
			rpayer.set("policyNo", policyNo);
			rpayer.set("sequence", "1");
			rpayer.set("payerName", remployer.get("employerName"));
			value[PAY].add(rpayer.toStrings());
		}
		// The main record is added last so it carries the rider total; additional and deducted
		// premiums are zero on this path.
		lmain.set("totalPaid", M.setlen(totalPaid, 9));
		lmain.set("addPremium", M.clears('0', 9));
		lmain.set("dedPremium", M.clears('0', 9));
		lmain.set("medical", rord.get("medical"));
		lmain.set("occupationCode", rord.get("occupationCode"));
		value[MAIN].add(lmain.toStrings());
	}
	
	/**
	 * Builds all groups for a new application within case caseNo. A policyNo of all zeros means
	 * use the application's own; a policyNo that differs from it marks the main record with class
	 * X and a zero policy date.
	 */
	public void insertNewCase(String caseNo, String applicationNo,
		String policyNo) throws Exception {
		Mrecord rappln = CFile.opens("cunderwrite", "appln" + caseNo);
		if (rappln.equal(applicationNo) == false) {
			throw new Exception(PText.APP_NOT_FOUND);
		}
		// Must be stored before any addPremium call, because its tax rules read these fields.
		planCode = rappln.get("planCode");
		lifeSum = rappln.get("lifeSum");
		System.out.println("1 --- ");

		// Due date from effective date, insure year, mode and first pay; the main record holds the
		// day before it.
		String dueDate = DateFnc.dueDate(rappln.get("effectiveDate"), 
			rappln.get("insureYear"), rappln.get("mode"), rappln.get("firstPay"));
		if (M.itis(policyNo, '0'))
			policyNo = rappln.get("policyNo");
		System.out.println("2 --- ");
		LsMain lmain = new LsMain();
		// Unlike the other records this one is prefilled with '0', so unset numeric fields read as
		// zeros.
		lmain.set('0');
		lmain.set("policyNo", policyNo);		
		lmain.set("tempPolicyNo", rappln.get("tempPolicyNo"));
		lmain.set("applicationNo", rappln.get("applicationNo"));
		lmain.set("tempRpNo", rappln.get("tempRpNo"));
		lmain.set("rpNo", rappln.get("rpNo"));
		// With no receipt number, one is built from four zeros, "C" and the application's policy
		// number minus its first character, so "A1234567" gives "0000C1234567".
		if (M.itis(rappln.get("rpNo"), '0')) {			
			lmain.set("rpNo", M.clears('0', 4) + "C" + rappln.get("policyNo").substring(1));
		}
		lmain.set("branch", rappln.get("branch"));
		lmain.set("insuredName", UNW.getFullName(rappln));
		lmain.set("planCode", rappln.get("planCode"));
		lmain.set("planPA", M.edits(rappln.get("planPA")));
		lmain.set("idNo", rappln.get("idNo"));
		lmain.set("sex", rappln.get("sex"));
		lmain.set("mode", rappln.get("mode"));
		lmain.set("hivFlag", rappln.get("hivFlag"));
		lmain.set("medical", rappln.get("medical"));
		lmain.set("occupationType", rappln.get("occupationType"));
		lmain.set("class", rappln.get("class"));
		lmain.set("payDate", rappln.get("payDate"));
		lmain.set("policyDate", rappln.get("policyDate"));
		lmain.set("effectiveDate", rappln.get("effectiveDate"));
		// Maturity is insureYear years after the effective date.
		lmain.set("matureDate", DateInfo.nextYear(rappln.get(
			"effectiveDate"), M.ctoi(rappln.get("insureYear"))));
		lmain.set("dueDate", M.nextdate(dueDate, -1));
		lmain.set("agent", rappln.get("agent"));
		lmain.set("license", rappln.get("licenseNo"));
		lmain.set("saleName", rappln.get("saleName"));	
		lmain.set("age", rappln.get("insureAge"));
		lmain.set("insYear", rappln.get("insureYear"));
		lmain.set("totalPaid", rappln.get("totalPrem"));
		lmain.set("firstPay", rappln.get("firstPay"));
		lmain.set("occupationCode", rappln.get("occCode"));
		// 99 stands for none: the dependant loop below lowers these, and the RmainExtra spouse and
		// child flags become Y only when they differ from 99.
		lmain.set("spouse", "99");
		lmain.set("child", "99");
		System.out.println("3 --- ");
		// Only plans that are neither PA nor industrial get a free-look flag. A stored
		// no-free-look record for the case wins; otherwise, when the sale check returns TRUE and
		// the insured's ID is found in the sales person file under key 3, the flag is S.
		if (!PlanType.isPAPlan(rappln.get("planCode")) && !PlanType.isIndustrialPlan(rappln.get("planCode"))) {
			System.out.println("4 --- ");
			Mrecord rnofree = CFile.opens("cunderwrite", "nofreelook");
			if (rnofree.equal(caseNo + applicationNo)) {
				lmain.set("noFreeLook", rnofree.get("reason"));
			} else if (new NoFreeLook().checkSale(rappln.get("payDate"), rappln.get("branch"), rappln.get("agent")).
				equals(Boolean.TRUE)) {
				Mrecord rmsale = CFile.opens("person@sales");
				rmsale.start(3);
				if (rmsale.equal(rappln.get("idNo"))) 
					lmain.set("noFreeLook", "S");
			}
			System.out.println("5 --- ");
		}

		// Among dependant rows with status N, a type S row sets the spouse age and any other keeps
		// the lowest child age; starting from 99, children aged 07 and 03 leave child at 03.
		Mrecord rhdpd = CFile.opens("cunderwrite", "hdpd" + caseNo);
		for (boolean flag = rhdpd.equalGreat(applicationNo); 
			flag && rhdpd.get("applicationNo").compareTo(applicationNo) == 0; 
			flag = rhdpd.next()) {
			System.out.println("6 --- ");
			if (rhdpd.get("status").compareTo("N") == 0) {
				if (rhdpd.get("type").compareTo("S") == 0) {
					lmain.set("spouse", rhdpd.get("age"));
				}
				else if (M.cmps(rhdpd.get("age"), lmain.get("child")) < 0) 
					lmain.set("child", rhdpd.get("age"));
			}		
		}
		String apremx = "0";
		String dpremx = "0";
		// Additional and deducted premiums come from receipts only for status M; industrial plans
		// search receipt type I, others type O.
		if (rappln.get("status").compareTo("M") == 0) {
			System.out.println("7 --- ");
			String[] dapr = getAddPrem(
				PlanType.isIndustrialPlan(rappln.get("planCode")) ? "I" : "O", 
				applicationNo, rappln.get("policyNo"), rappln.get("policyDate"));
			apremx = dapr[0];
			dpremx = dapr[1];
		}
		System.out.println("8 --- ");
		lmain.set("addPremium", apremx);
		lmain.set("dedPremium", dpremx);

		if (rappln.get("policyNo").compareTo(policyNo) != 0) {
			lmain.set("class", "X");
			lmain.set("policyDate", M.clears('0', 8));
		}
		Mrecord rrider = CFile.opens("cunderwrite", "hrid" + caseNo);
		Mrecord rextra = CFile.opens("cunderwrite", "extra" + caseNo);
		System.out.println("9 --- ");
		// The extra record key is the application number plus the life rider type; the EM rate is
		// the stored rate without its decimal point, divided by 10 with no decimals.
		if (rextra.equal(applicationNo + RiderType.LIFE)) {
			lmain.set("EMRate", M.divide(M.undot(rextra.get("EmRate")), "10", 0));
			System.out.println("EM RATE " + lmain.get("EMRate"));
		} else {
			lmain.set("EMRate", "000");
		}
		value[MAIN].add(lmain.toStrings());
		
		// Describes the insured for ExtraPrm, which divExtra uses to price the underwriting part
		// of an extra premium.
		RmainExtra rider0 = new RmainExtra();
		rider0.set("planCode", rappln.get("planCode"));
		rider0.set("age", rappln.get("insureAge"));
		rider0.set("sex", rappln.get("sex"));
		rider0.set("kbAge", "00");
		rider0.set("kbSex", "");
		rider0.set("effectiveDate", rappln.get("effectiveDate"));
		rider0.set("occupation", rappln.get("occupationType"));
		rider0.set("mode", rappln.get("mode"));
		rider0.set("spouse", M.cmps(lmain.get("spouse"), "99") == 0 ? "N" : "Y");
		rider0.set("child", M.cmps(lmain.get("child"), "99") == 0 ? "N" : "Y");
	
		String octemp = "0";   //age of kb. guardian
		String sxtemp = "M";   //sex of kb. guardian
		System.out.println("10 --- ");		
		Mrecord rkbn = CFile.opens("cunderwrite", "hkbn" + caseNo);
		// A guardian record, when present, is written and its age and sex replace the defaults 0
		// and M used in rider pricing.
		if (rkbn.equal(applicationNo)) {
			LsGuardian lguard = new LsGuardian();
			lguard.set(' ');
			lguard.set("policyNo", policyNo);
			lguard.set("parentName", UNW.getFullName(rkbn));
			lguard.set("sex", rkbn.get("sex"));
			lguard.set("age", rkbn.get("age"));
			value[GRD].add(lguard.toStrings());
			octemp = rkbn.get("age");
			sxtemp = rkbn.get("sex");
		}	
		System.out.println("11 --- ");		
		
		ExtraPrm divx = new ExtraPrm(rider0);

		// The premium table: one LsPremium-shaped row per two-digit start year, updated by
		// addPremium and turned into PRM records at the end of the method.
		TempFile tmpx = new TempFile(new LsPremium());
		tmpx.setNoOfKey(1);
		tmpx.setKey(0, new String[]{"startYear"});

		// PA plans build the table from the plan's S rider rates: each year adds a row with the
		// summed premium for the current age, then the age rises by one. The loop stops after year
		// 60 or at the first zero amount, which is still written; plan TQ always uses occupation
		// type 1.
		if (PlanType.isPAPlan(rappln.get("planCode"))) {
			TLPlan tpl = PlanSpec.getPlan(rappln.get("planCode"));
			String occtp = rappln.get("occupationType");
			String insage = rappln.get("insureAge");
			if (rappln.get("planCode").compareTo("TQ") == 0) occtp = "1";
			String panum = M.edits(rappln.get("planPA"));
			int cyear = 1;
			String prem = M.clears('9', 9);
			while (true) {
				Vector vr = tpl.riderType("S", insage, occtp, panum);
				String amount = "0";
				for (int i = 0; i < vr.size(); i++) {
					Object x = vr.get(i);
					if (x != null) {
						amount = M.addnum(amount, ((Record) x).get("premium"));
					}
				}
				tmpx.newRecord();
				tmpx.initRecord('0');
				tmpx.set("policyNo", policyNo);
				tmpx.set("startYear", M.setlen(M.itoc(cyear), 2));
				tmpx.set("amount", amount);
				tmpx.add();
				insage = M.addnum(insage, "1");
				cyear++;
				if (cyear > 60 || M.itis(amount, '0')) {
					System.out.println("12 --- ");
					break;
				}
				prem = amount;
			}
		} else {
			// Other plans get a zero row for each insure year, then the life premium is added for
			// years 1 to payYear.
			initPmTab(tmpx, policyNo, M.ctoi(rappln.get("insureYear")));
			LsRider lrider = new LsRider();			
			lrider.set(' ');
			lrider.set("policyNo", policyNo);
			lrider.set("riderType", RiderType.LIFE);
			lrider.set("sum", rappln.get("lifeSum"));
			lrider.set("premium", rappln.get("lifePremium"));
			lrider.set("year", rappln.get("payYear"));
			addPremium(tmpx, RiderType.LIFE, 1, M.ctoi(rappln.get("payYear")), rappln.get("lifePremium"));
									
			// With a life extra record, the rider shows base plus extra premium, and the table
			// gets the extra split by divExtra into up to two year ranges.
			if (rextra.equal(applicationNo + RiderType.LIFE)) {
				lrider.set("premium", M.addnum(rappln.get("lifePremium"), rextra.get("extraPremium")));
				String[][] ddx = divExtra(divx, rappln.copy(), null, 
					rextra.copy(), rappln.get("payYear"));
				for (int ik = 0; ik < ddx.length; ik++) {
					addPremium(tmpx, RiderType.LIFE, M.ctoi(ddx[ik][0]), M.ctoi(ddx[ik][1]),
						ddx[ik][2]);
				}
			}
			
			// Written after the extra step so its premium includes the extra.
			value[RID].add(lrider.toStrings());
			System.out.println("13 --- ");
		}
		// rider for adjust premium and kb
		Record varx = CalRiderPremium.getVarRec();
		// Insured, guardian and dependant data that CalRiderPremium uses for endowment years and
		// rider premiums.
		varx.set("age", rappln.get("insureAge"));
		varx.set("sex", rappln.get("sex"));
		varx.set("parentAge", octemp);
		varx.set("parentSex", sxtemp);
		varx.set("insureYear", rappln.get("insureYear"));
		varx.set("payYear", rappln.get("payYear"));
		varx.set("effectiveDate", rappln.get("effectiveDate"));
		varx.set("mode", rappln.get("mode"));
		varx.set("occupationType", rappln.get("occupationType"));
		varx.set("spouse", lmain.get("spouse"));
		varx.set("children", lmain.get("child"));
		varx.set("firstPayDate", rappln.get("payDate"));
		System.out.println("14 --- ");
		Record kbr = null;
		// Industrial plans ignore the application's rider file; those with a rider get one fixed
		// rider with sum 500, zero premium and the pay year.
		if (PlanType.isIndustrialPlan(rappln.get("planCode"))) {
			if (PlanType.isIndHaveRider(rappln.get("planCode"))) {
				LsRider lrider = new LsRider();			
				lrider.set(' ');
				lrider.set("policyNo", policyNo);
				lrider.set("riderType", ThaiConsonant.BOAT + ThaiConsonant.TRAY);
				lrider.set("sum", M.setlen("500", 9));
				lrider.set("premium", M.clears('0', 9));
				lrider.set("year", rappln.get("payYear"));
				value[RID].add(lrider.toStrings());
			}
		} else {
		System.out.println("15 --- ");
		// Only riders with status N or S are written; PA plan riders go out as read with year 01
		// and add nothing to the premium table.
		for (boolean flag = rrider.equalGreat(applicationNo);
			flag && rrider.get("applicationNo").compareTo(applicationNo) == 0;
			flag = rrider.next()) {
			
			if (rrider.get("status").compareTo("N") == 0 || rrider.get("status").compareTo("S") == 0) {
				LsRider lrider = new LsRider();			
				lrider.set(' ');
				lrider.set("policyNo", policyNo);
				lrider.set("riderType", rrider.get("riderType"));
				lrider.set("sum", rrider.get("sum"));
				lrider.set("premium", rrider.get("premium"));
				lrider.set("year", "01");
				if (PlanType.isPAPlan(rappln.get("planCode"))) {
					value[RID].add(lrider.toStrings());
				} else {
					RiderSpec.riderType(rrider.get("riderType"));
					// For other plans the rider's year becomes its endowment year.
					String rdy = CalRiderPremium.endowmentYear(varx, rrider.get("riderType"));
					lrider.set("year", rdy);
					
					// A KB rider's premium depends on the table totals, so a copy is held in kbr
					// and priced after all riders; if several appear, only the last is kept.
					if (RiderType.isKb(rrider.get("riderType"))) {
						kbr = lrider.copy();
					} else if (RiderType.isAdjustPremium(rrider.get("riderType"))) {
						String ooo = "0";
						for (int ioo = 1; ioo <= M.ctoi(rdy); ioo++) {
							String premtmp = CalRiderPremium.calculate(varx, rrider.get("riderType"),
								rrider.get("sum"), M.setlen(M.itoc(ioo), 2));
							addPremium(tmpx, rrider.get("riderType"), ioo, ioo, premtmp);
							if (M.cmps(premtmp, ooo) != 0) {
								LsAdjust ladj = new LsAdjust();
								ladj.set("policyNo", policyNo);
								ladj.set("riderType", rrider.get("riderType"));
								ladj.set("atYear", M.setlen(M.itoc(ioo), 2));
								ladj.set("premium", premtmp);
								value[ADJ].add(ladj.toStrings());
							}
							ooo = premtmp;
						}
					} else {
						// Other riders add their stated premium to every year from 1 to the
						// endowment year.
						addPremium(tmpx, rrider.get("riderType"), 1, M.ctoi(rdy),
							rrider.get("premium"));
					}

					// Same extra handling as the life rider, keyed by application number plus this
					// rider type.
					if (rextra.equal(applicationNo + lrider.get("riderType"))) {
						lrider.set("premium", M.addnum(lrider.get("premium"), rextra.get("extraPremium")));
						String[][] dd = divExtra(divx, rappln.copy(), lrider.copy(), 
							rextra.copy(), rdy);
						for (int j = 0; j < dd.length; j++) {
							addPremium(tmpx, rrider.get("riderType"), M.ctoi(dd[j][0]), M.ctoi(dd[j][1]),
								dd[j][2]);
						}	
					}
					// KB riders are written here too; kbr holds only a copy for the later pricing.
					value[RID].add(lrider.toStrings());
				}
			}
		}
		System.out.println("16 --- ");
		}

		// For each KB year that has a table row, the premium is computed with that year's total
		// amount as the sum, added to the table and logged in LsAdjust on change; years with no
		// row are skipped and do not reset the previous premium.
		if (kbr != null) {
			String rdy = CalRiderPremium.endowmentYear(varx, kbr.get("riderType"));
			String ooo = "0";
			for (int ioo = 1; ioo <= M.ctoi(rdy); ioo++) {
				String sss = M.setlen(M.itoc(ioo), 2); 
				if (tmpx.equal(sss)) {
					String sum = tmpx.get("amount");
					String prem = CalRiderPremium.calculate(varx, kbr.get("riderType"),
						sum, sss);
					addPremium(tmpx, kbr.get("riderType"), ioo, ioo, prem);
					if (M.cmps(ooo, prem) != 0) {
						LsAdjust ladj = new LsAdjust();
						ladj.set("policyNo", policyNo);
						ladj.set("riderType", kbr.get("riderType"));
						ladj.set("atYear", sss);
						ladj.set("premium", prem);
						value[ADJ].add(ladj.toStrings());
					}
					ooo = prem;
				}
			}
			System.out.println("17 --- ");
		}	
			
		System.out.println("18 --- ");
		// The insured's address is keyed by application number plus "I1", with matching phone
		// lines joined into its telephone field.
		Mrecord raddr = CFile.opens("cunderwrite", "adr" + caseNo);
		Mrecord rphone = CFile.opens("cunderwrite", "phone" + caseNo);
		if (raddr.equal(applicationNo + "I1")) {
			String addr[] = UNW.format2LineAddress(
				raddr.get("address"), raddr.get("tumbon"), raddr.get("zipCode"));
			LsAddress lad = new LsAddress();
			lad.set(' ');
			lad.set("policyNo", policyNo);
			lad.set("addressType", "I");
			lad.set("address1", addr[0]);
			lad.set("address2", addr[1]);
			lad.set("telephone", getPhoneString(rphone, applicationNo,
				"I", "1"));
			value[ADR].add(lad.toStrings());
		}
		System.out.println("19 --- ");		

		System.out.println("20 --- ");
		// A cheque record is written only for payment type 3 and only when the case's payment file
		// has the application.
		if (rappln.get("paymentType").compareTo("3") == 0) {		
			Mrecord rcquea = CFile.opens("cunderwrite", "hpay" + caseNo);
			if (rcquea.equal(applicationNo)) {
				LsCheque lchq = new LsCheque();
				lchq.set(' ');
				lchq.set("policyNo", policyNo);
				lchq.set("chequeNo", rcquea.get("chequeNo"));
				lchq.set("bankName", rcquea.get("bankName"));
				lchq.set("bankBranch", rcquea.get("bankBranch"));
				lchq.set("chequeDate", rcquea.get("chequeDate")); 
				value[CHQ].add(lchq.toStrings()); 
			}
		}
		System.out.println("21 --- ");		
		Mrecord rbnefi = CFile.opens("cunderwrite", "bnf" + caseNo);
		Mrecord rpayer = CFile.opens("cunderwrite", "payer" + caseNo);
		Mrecord rperson = CFile.opens("cunderwrite", "person" + caseNo);
		Mrecord rorgan = CFile.opens("cunderwrite", "organize" + caseNo);
		// Temporary file with fields 2, 200 and 5 wide, keyed by relationship code, used to group
		// beneficiaries by relation.
		String[] sss = {"relationshipCode", "beneficiary", "percentShare"};
		System.out.println("22 --- ");		
		int[] ddd = {2, 200, 5};
		TempFile tmpfl = new TempFile(sss, ddd);
		tmpfl.setNoOfKey(1);
		tmpfl.setKey(0, new String[]{"relationshipCode"});
		for (boolean flag = rbnefi.equalGreat(applicationNo);
			flag && rbnefi.get("applicationNo").compareTo(applicationNo) == 0;
			flag = rbnefi.next()) {
			tmpfl.newRecord();
			tmpfl.initRecord(' ');
			tmpfl.set("relationshipCode", rbnefi.get("relationshipCode"));
			tmpfl.set("percentShare", M.undot(rbnefi.get("percentShare")));
			int flgx = 0;
			// Company beneficiaries take the organization name and others a person's full name,
			// both keyed by application number, "B" and sequence; rows whose name record is
			// missing are dropped.
			if (rbnefi.get("bnfType").compareTo("C") == 0) {
				if (rorgan.equal(applicationNo + "B" + rbnefi.get("sequence"))) {
					tmpfl.set("beneficiary", rorgan.get("organizationName"));					
					flgx = 1;
				}
			} else {
				if (rperson.equal(applicationNo + "B" + rbnefi.get("sequence"))) {
					tmpfl.set("beneficiary", UNW.getFullName(rperson.copy()));
					flgx = 1;
				}
			}
			if (flgx == 1)
				tmpfl.add();
		}
						
		String cbnf = "0";

		// Walks the relationship table in its own order, so groups come out in that order, not
		// input order. Each non-empty group becomes one record: names joined by commas, a non-zero
		// share in brackets with a percent sign, and the relation name in parentheses, numbered
		// from 1 by cbnf.
		String[][] sd = RelationshipCode.relationship;
		for (int i = 0; i < sd.length; i++) {
			String bnfName = "";
			String cc = sd[i][0];
			for (boolean flag = tmpfl.equal(cc); flag && tmpfl.get("relationshipCode").compareTo(cc) == 0;
				flag = tmpfl.next()) {
				bnfName += tmpfl.get("beneficiary").trim();
				if (!M.itis(tmpfl.get("percentShare"), '0'))
					bnfName += "[" + M.edits(M.endot(tmpfl.get("percentShare"), 2)) + "%]";
				bnfName += ",";
			}
			if (bnfName.trim().length() != 0) {
				cbnf = M.inc(cbnf);
				// Drops the trailing comma left by the join.
				String bnfx = bnfName.substring(0, bnfName.length() - 1);
				String bnfy = "";
				if (cc.compareTo("14") == 0) // creditor
					bnfy = bnfx + " (" + sd[i][1] + " " + RelationshipCode.CREDITOR_COMMENT + ")";
				else if (cc.compareTo("15") == 0) // employer
					bnfy = bnfx + " (" + sd[i][1] + " " + RelationshipCode.EMPLOYER_COMMENT + ")";
				else 
					bnfy = bnfx + " (" + sd[i][1]  + ")";
				LsBeneficiary lbf = new LsBeneficiary();
				lbf.set(' ');
				lbf.set("policyNo", policyNo);
				lbf.set("sequence", cbnf);
				lbf.set("beneficiaryName", bnfy);
				value[BNF].add(lbf.toStrings());			
			}
		}
		// Only payer sequence 1 is written, and only when PolicyFnc.payerRelation accepts its
		// relation code; its name comes from the organization or person file keyed with "P", and
		// its P1 address, if any, is added as type P.
		if (rpayer.equal(applicationNo + "1") && 
			PolicyFnc.payerRelation(rpayer.get("relationshipCode"))) {
			LsPayer lpayer = new LsPayer();
			lpayer.set(' ');
			lpayer.set("policyNo", policyNo);
			String payerName = "";
			if (rpayer.get("payerType").compareTo("C") == 0) {
				if (rorgan.equal(applicationNo + "P" + rpayer.get("sequence")))
					payerName = rorgan.get("organizationName");
			} else {			
				if (rperson.equal(applicationNo + "P" + rpayer.get("sequence"))) {
					payerName = UNW.getFullName(rperson.copy());
				}
			}			
			// The relation name is appended only for a non-blank code that is not all zeros.
			if (rpayer.get("relationshipCode").trim().length() > 0 && 
				!M.itis(rpayer.get("relationshipCode"), '0'))
				payerName += "(" + 
					RelationshipCode.getRelationshipName(rpayer.get("relationshipCode")) +
					")";
			lpayer.set("sequence", rpayer.get("sequence"));
			lpayer.set("payerName", payerName);
			value[PAY].add(lpayer.toStrings());			
			if (raddr.equal(applicationNo + "P1")) {
				String addr[] = UNW.format2LineAddress(
					raddr.get("address"), raddr.get("tumbon"), raddr.get("zipCode"));
				LsAddress lad = new LsAddress();
				lad.set(' ');
				lad.set("policyNo", policyNo);
				lad.set("addressType", "P");
				lad.set("address1", addr[0]);
				lad.set("address2", addr[1]);
				lad.set("telephone", getPhoneString(rphone, applicationNo,
					"P", "1"));
				value[ADR].add(lad.toStrings());
			}
		}
		
		// Each impairment row becomes a record carrying its rider sequence in the riderType field
		// and the application's effective date.
		Mrecord rimp = CFile.opens("cunderwrite", "imp" + caseNo);
		for (boolean flag = rimp.equalGreat(applicationNo);
			flag && rimp.get("applicationNo").compareTo(applicationNo) == 0;
			flag = rimp.next()) {
			LsImpairment limp = new LsImpairment();
			limp.set(' ');
			limp.set("policyNo", policyNo);
			limp.set("riderType", rimp.get("riderSequence"));
			limp.set("effectiveDate", rappln.get("effectiveDate"));
			limp.set("messageLine1", rimp.get("messageLine1"));
			limp.set("messageLine2", rimp.get("messageLine2"));
			limp.set("messageLine3", rimp.get("messageLine3"));
			value[IMP].add(limp.toStrings());
		}
		String[][] sale = new GetSaleStruct().getSales(rappln.get("tempPolicyNo"));
		// Placeholder positions are used for empty sale slots; only the first six rows, one per
		// position, are used.
		String[] gg = {"A", "B", "D", "G", "H", "L"};
		for (int i = 0; i < sale.length && i < gg.length; i++) {
			LsSale lsale = new LsSale();
			lsale.set(' ');
			lsale.set("policyNo", policyNo);
			// A filled sale row sets position to the first character of its code, with preName,
			// firstName and lastName from columns 3, 1 and 2.
			if (sale[i] == null || sale[i][0].trim().length() == 0) {
				lsale.set("position", gg[i]);
				lsale.set("code", gg[i] + "code");
				lsale.set("preName", gg[i] + "pname");
				lsale.set("firstName", gg[i] + "fname");
				lsale.set("lastName", gg[i] + "lname");
				
			} else {
				lsale.set("position", sale[i][0].substring(0,1));
				lsale.set("code", sale[i][0]);
				lsale.set("preName", sale[i][3]);
				lsale.set("firstName", sale[i][1]);
				lsale.set("lastName", sale[i][2]);
			}
			value[SAL].add(lsale.toStrings());	
		}
		// Plans of this type get one more sale row with position C, X-filled code and preName, and
		// preName set to the master's reference number when the policy is found under key 1.
		if (PlanType.isCIGNA(rappln.get("planCode"))) {
			Mrecord rcm = CFile.opens("cigna", "cigmaster");
			rcm.start(1);
			LsSale lsale = new LsSale();
			lsale.set(' ');
			lsale.set("position", "C");
			lsale.set("code", M.clears('X', 10));
			lsale.set("preName", M.clears('X', 20));
			if (rcm.equal(policyNo)) {
				lsale.set("preName", rcm.get("referenceNo"));
			}	
			
			value[SAL].add(lsale.toStrings());	
		}	
		// Walks the table in start-year order and writes a premium record only where the amount
		// changes, so amounts 1000, 1000, 1200, 1200 give records for years 01 and 03; a leading
		// zero amount is skipped since pxxa starts at 0.
		String pxxa = "0";
		for (boolean flag = tmpx.first(); flag; flag = tmpx.next()) {
			if (M.cmps(tmpx.get("amount"), pxxa) != 0) {
				LsPremium lsp = new LsPremium();
				lsp.putBytes(tmpx.tempRecord().getBytes());
				value[PRM].add(lsp.toStrings());
				pxxa = tmpx.get("amount");
			}
		}
	}

	/**
	 * Creates one zero-filled row per year from 1 to insureYear; with insureYear 0 or less none
	 * are made, and later addPremium calls then change nothing.
	 */
	private void initPmTab(TempFile tf, String policyNo, int insureYear) {
		for (int i = 1; i <= insureYear; i++) {
			tf.newRecord();
			tf.initRecord('0');
			tf.set("policyNo", policyNo);
			tf.set("startYear", M.setlen(M.itoc(i), 2));
			tf.add();
		}
	}

	/**
	 * Adds amount to every existing row whose start year lies from fromYear to toYear, updating
	 * taxAmount too for life and JP riders. Missing rows are skipped, and a from year that
	 * compares equal to 0 adds nothing, so divExtra's {"0","0","0"} ranges are no-ops.
	 */
	private void addPremium(TempFile tf, String riderType, int fromYear, int 
		toYear, String amount) {
		
		String fy = M.setlen(M.itoc(fromYear), 2);
		String ty = M.setlen(M.itoc(toYear), 2);
		while (M.cmps(fy, "0") != 0 && M.cmps(fy, ty) <= 0) {
			if (tf.equal(fy)) {
				tf.set("amount", M.addnum(tf.get("amount"), amount));
				// Life tax share: industrial plans other than ME and MF subtract a charge derived
				// from lifeSum × 0.00036, ME and MF subtract 80, and all other plans count the
				// full amount.
				if (RiderType.isLife(riderType)) {
					if (PlanType.isIndustrialPlan(planCode)) {
						if (planCode.compareTo("ME") != 0 && planCode.compareTo("MF") != 0) {
							String tx = M.multiply(lifeSum, "0.00036", 5);
							// When the product does not end in five zeros, 1 is added at scale 5
							// before the value is shifted and cut to nine characters.
							if (!tx.endsWith("00000"))
								tx = M.addnum(tx, "1", 5);
							tx = M.setlen(M.rshift(tx, 6, '0'), 9);
							tf.set("taxAmount", M.addnum(tf.get("taxAmount"), M.subnum(amount, tx)));
						} else {
							tf.set("taxAmount", M.addnum(tf.get("taxAmount"), M.subnum(amount, "80")));

						}
					} else {
						tf.set("taxAmount", M.addnum(tf.get("taxAmount"), amount));
					}
				} else if (RiderType.isJp(riderType)) 
					tf.set("taxAmount", M.addnum(tf.get("taxAmount"), amount));
				tf.update();
			}
			fy = M.inc(fy);
		}
	}

	/**
	 * Collects phone rows whose application number, address type and sequence together equal the
	 * key, starting at the first key at or above it and stopping at the first mismatch; returns ""
	 * when none match.
	 */
	public String getPhoneString(Mrecord r0, String applicationNo, String addrType, String sequence) {
		Vector tb = new Vector();
		String seq = applicationNo + addrType + sequence;
		boolean flag = r0.equalGreat(seq);
		while (flag) {
			if (seq.compareTo(r0.get("applicationNo") + r0.get("addressType") + 
				r0.get("sequence")) == 0) {
				String[] t = {"", r0.get("type"), r0.get("phoneNo"), r0.get("extension")};
				tb.add(t);
			} else break;
			flag = r0.next();
		}
		if (tb.isEmpty())
			return "";
		return AddressFnc.formatTelephoneString(tb);
	}

	/**
	 * Returns two ranges {fromYear, toYear, amount}; an unused range stays {"0","0","0"}. A null
	 * rider means the life cover, built from the application's own fields.
	 */
	private String[][] divExtra(ExtraPrm div, Record appln, Record rider, Record rextra, String payYear) {

		String[][] result = {{"0", "0", "0"}, {"0", "0", "0"}};
		// A non-zero underwriting extra applies the whole extra premium from year 1 to the extra's
		// year.
		if (M.cmps(rextra.get("EpUnderwrt"), "0") != 0) {
			result[0] = new String[]{"1", rextra.get("year"), rextra.get("extraPremium")};
		}
		// A non-zero EM rate applies, from the year after the extra's year to payYear, the extra
		// premium less the EU premium worked out by calExtra; year 5, payYear 20, extra 900 and EU
		// premium 300 give {6, 20, 600}.
		if (M.cmps(rextra.get("EmRate"), "0") != 0) {
			RriderExtra lrec = new RriderExtra();
			if (rider == null) {
				lrec.set('0');
				lrec.set("riderType", RiderType.LIFE);
				lrec.set("sum", appln.get("lifeSum"));
				lrec.set("premium", appln.get("lifePremium"));
				lrec.set("payYear", appln.get("payYear"));
			} else {
				lrec.set('0');
				lrec.set("riderType", rider.get("riderType"));
				lrec.set("sum", rider.get("sum"));
				lrec.set("premium", rider.get("premium"));
				lrec.set("payYear", payYear);				
			}
			lrec.set("EUYear", rextra.get("year"));
			lrec.set("EU", rextra.get("EpUnderwrt"));
			
			div.calExtra(lrec, "0", appln.get("lifeSum"));
			String vl = M.subnum(rextra.get("extraPremium"), lrec.get("EUPrm"));
			result[1] = new String[]{M.addnum(rextra.get("year"), "1"), payYear, vl};
		}
		return result;
	}

	/**
	 * Returns {additional, deducted} premium totals from the policy's receipts, used as the main
	 * record's addPremium and dedPremium.
	 */
	private String[] getAddPrem(String ptype, String applicationNo, 
		String policyNo, String policyDate) throws Exception {
		String dueDate = DateInfo.nextDay(policyDate, 12);
		if (M.cmps(policyDate,"25530524")<0)
			dueDate = M.nextdate(dueDate,5);

		// A failed receipt search gives zero for both totals.
		Result result=PublicRte.getResult("searchreceipt","rte.search.receipt.SearchByPolicy",
				new String[]{ptype, policyNo, "PBE", ""});
		if (result.status() != 0)
			return new String[]{"0", "0"};
		String apremx = "0";
		String dpremx = "0";		
		Vector vrp = (Vector) result.value();
		// Entries before index 2 are skipped. An industrial receipt counts when its number is
		// numeric, not all zeros after the third character, and its original status is A or X; an
		// ordinary receipt needs a numeric number and the same statuses.
		for (int i = 2; i < vrp.size(); i++) {
			int dfl = 0;
			String tp = null;
			String prem = null;
			if (ptype.compareTo("I") == 0) {
				Rirctrl rctrl = new Rirctrl();
				rctrl.putBytes((byte[]) vrp.get(i));
				if (M.numeric(rctrl.get("rpNo")) && 
					M.itis(rctrl.get("rpNo").substring(3), '0') == false) { 
					if (rctrl.get("originalStatus").compareTo("A") == 0 ||
						rctrl.get("originalStatus").compareTo("X") == 0) { 
						dfl = 1;
						tp = rctrl.get("rpNo");
						prem = rctrl.get("premium");
					}
				} 
			} else {
				Rorctrl ctrl = new Rorctrl();
				ctrl.putBytes((byte[]) vrp.get(i));
				if (M.numeric(ctrl.get("rpNo"))) {
					if (ctrl.get("originalStatus").compareTo("A") == 0 ||
						ctrl.get("originalStatus").compareTo("X") == 0) { 
						dfl = 2;
						tp = ctrl.get("rpNo");
						prem = ctrl.get("premium");
						// For a counted ordinary receipt, its rider lines are read. The first line
						// opens with a 9- and a 6-character amount added to the deducted total,
						// and then all lines hold 18-character slots: 3-character type,
						// 9-character premium and 6-character extra, added when the type is JP.
						Result r = PublicRte.getResult("searchreceipt",
							"rte.search.receipt.SearchRpByRpNo", new String[]{"O", tp, "1"});
						// If this search fails, the receipt's premium still counts toward the
						// additional total.
						if (r.status() == 0) {
							Vector v = (Vector) ((Vector) r.value()).get(1);
							for (int j = 0; j < v.size(); j++) {
								byte[] b = (byte[]) v.get(j);
								Rrprider rec = new Rrprider();
								rec.putBytes(b);
								if (j == 0) {
									dpremx = M.addnum(dpremx, M.addnum(rec.get("riderText").substring(0, 9),
										rec.get("riderText").substring(9, 15)));
								}
								for (int k = j == 0 ? 15 : 0;
									k + 18 <= rec.get("riderText").length(); k += 18) {
									String rdt = rec.get("riderText").substring(k, k + 3);
									String prm = rec.get("riderText").substring(k + 3, k + 12);
									String prmx = rec.get("riderText").substring(k + 12, k + 18);
									if (RiderType.isJp(rdt)) {
										dpremx = M.addnum(dpremx, M.addnum(prm, prmx));
									}
								}
							}
						}
					}
				}
			}
			// dfl is set only for counted receipts, so only their premiums are summed.
			if (dfl != 0) {
				apremx = M.addnum(apremx, prem);
			}
		}
		return new String[]{apremx, dpremx};
	}
}
