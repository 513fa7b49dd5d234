package rte.bl.underwrite.checker;

import insure.MedicalCondition;
import insure.PlanType;
import insure.RiderName;
import insure.RiderType;
import insure.UnwCondition;

import java.util.ArrayList;
import java.util.Vector;
import layout.bean.blacklist.beanset.edm.BlacklistBeanSet;
import layout.underwrite.Ihistory;

import manit.M;
import manit.Record;
import manit.rte.Result;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;

import utility.blacklist.SearchAgencyBlacklist;
import utility.branch.sales.BraSales;
import utility.cfile.XTempList;
import utility.claim.CF;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.text.OccupationID;
import utility.text.ThaiConsonant;
import utility.underwrite.AccCondition;
import utility.underwrite.BankAssure;
import utility.underwrite.MessageText;
import utility.underwrite.Privilege;

/**
 * Underwriting checks run when an application is decided at region level. Failures either stop
 * processing through Mrte.exit, with SEND_TO_HEAD or BANK_SUPER as the routing code, or are
 * collected as text in vMessage for the caller to show.
 */
public class CheckForRegion extends MrteUsr {
	UnwCondition UC = new UnwCondition();
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();
	char planType;
	/**
	 * Passed to Mrte.exit to route the case to head office.
	 */
	private int SEND_TO_HEAD = 101;
	/**
	 * Passed to Mrte.exit after the case has been transferred to a bank supervisor's authority.
	 */
	private int BANK_SUPER = 106;
	Record apRc, fmRc;
	String yymm, appno, today, planCode;
	Record frd, fdpd, fadr;
	/**
	 * vMessage gathers soft failures. Later checks test it with contains, so it only matches
	 * entries whose text is exactly equal.
	 */
	Vector vPrv, vMessage = new Vector();
	boolean hivReq = false;
	boolean childPolicy = false, normalCase = true, haveSP80 = false;
	String medField = "smMedEx";
	String tproject = null;
	/**
	 * Running total of the history "maxCV" values. It is added to on every call and never reset
	 * here.
	 */
	String hmaxCV = "0";

	private CunderwriteCenter cunderwriteCenter;
	private CbranchCenter cbranchCenter;

	// Checks the application against the history of the insured (and of parent, child and
	// dependants); returns the summed history for some plans, otherwise "0".
	private String checkOldPolicy(Vector checkVector) throws Exception {
		// Placeholder birth date. It stays in use for the dependant and insured searches when no
		// hkbn record exists for the application.
		String birthDate = "00000000";

		Record hkbnRecord = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user, yymm, appno);
		if (hkbnRecord != null) {
			birthDate = hkbnRecord.get("birthDate");
			String rcDate = apRc.get("payDate");
			Record record = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));
			Vector v = new Vector();
			// When no nbapplication record is found, v stays empty. searchHistory is still called
			// with the empty vector.
			if (record != null) {
				// Every search vector has the same ten leading slots: a flag, childPolicy,
				// planType, role letter, plan code, ID number, check date, birth date, the
				// policy/sales/date/project array, and the name pair.
				v.add(Boolean.TRUE);
				v.add(new Boolean(childPolicy));
				v.add(new Character(planType));
				v.add(new Character('P'));
				v.add(apRc.get("planCode"));
				v.add(hkbnRecord.get("idNo"));
				v.add(today);
				v.add(birthDate);
				v.add(new String[] { apRc.get("tempPolicyNo"), apRc.get("applicationNo"), apRc.get("policyNo"), record.get("salesID"), rcDate, tproject });
				v.add(new String[] { hkbnRecord.get("firstName"), hkbnRecord.get("lastName") });
			}
			searchHistory(v, 'P');
		}
		// The rider row is looked up first without a suffix, then with suffix "1".
		frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.TIGER + TC.BOAT);
		if (frd == null) {
			frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.TIGER + TC.BOAT + "1");
		}
		if (frd != null) {
			String mxsr = frd.get("sum");
			String rcDate = apRc.get("payDate");
			XTempList temp = (new SelectHdpdYYMMCunderwrite()).selectByApplicationNo(yymm, appno);

			// One history search per dependant row. Each dependant's rider sum is checked against
			// the application's rider sum with a limit of "10".
			for (boolean ok = temp.first(); ok; ok = temp.next()) {
				Record record = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));
				Vector v = new Vector();
				if (record != null) {
					v.add(Boolean.TRUE);
					v.add(new Boolean(childPolicy));
					v.add(new Character(planType));
					v.add(new Character('D'));
					v.add(apRc.get("planCode"));
					v.add(fdpd.get("idNo"));
					v.add(today);
					v.add(birthDate);
					v.add(new String[] { apRc.get("tempPolicyNo"), apRc.get("applicationNo"), apRc.get("policyNo"), record.get("salesID"), rcDate, tproject });
					v.add(new String[] { fdpd.get("firstName"), fdpd.get("lastName") });
				}
				Ihistory ihst = searchHistory(v, 'D');
				String rdSr = ihst.get("rdSr");
				checkValue(mxsr, rdSr, "10", MT.SR_RIDER_OVERFLOW + " " + fdpd.get("firstName"));
			}
		}
		Ihistory cihst = null;
		// The mother's history (role 'M') is only gathered for child policies. cihst stays null
		// otherwise, and the SN checks below depend on it being set.
		if (childPolicy) {
			String rcDate = apRc.get("payDate");
			Vector v = new Vector();
			Record record = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));
			if (record != null) {
				v.add(Boolean.TRUE);
				v.add(new Boolean(childPolicy));
				v.add(new Character(planType));
				v.add(new Character('M'));
				v.add(apRc.get("planCode"));
				v.add(fmRc.get("idNo"));
				v.add(today);
				v.add(apRc.get("birthDate"));
				v.add(new String[] { apRc.get("tempPolicyNo"), apRc.get("applicationNo"), apRc.get("policyNo"), record.get("salesID"), rcDate, tproject });
				v.add(new String[] { fmRc.get("firstName"), fmRc.get("lastName") });
			}
			cihst = searchHistory(v, 'M');
		}
		String insureAge = apRc.get("insureAge");
		String payDate = apRc.get("payDate");
		// For ADC branches a zero pay date is replaced by the effective date. This happens both in
		// the stored record and in the local copy, so the later date comparisons have a real date
		// to work with.
		if (Branch.isADC(apRc.get("branch"))) {
			if (M.itis(apRc.get("payDate"), '0')){
				apRc.set("payDate", apRc.get("effectiveDate"));
			}
			if (M.itis(payDate, '0')){
				payDate = apRc.get("effectiveDate");
			}
		}
		Vector v = new Vector();
		Record record = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));
		if (record != null) {
			// GIO plans pass FALSE in the first slot. Every other plan passes TRUE.
			if (PlanType.isGIOPlan(apRc.get("planCode"))) {
				v.add(Boolean.FALSE);
			} else {
				v.add(Boolean.TRUE);
			}
			v.add(new Boolean(childPolicy));
			v.add(new Character(planType));
			v.add(new Character('I'));
			v.add(apRc.get("planCode"));
			v.add(apRc.get("idNo"));
			// GIO plans are checked as of their pay date, unless it is zero. All other plans are
			// checked as of today.
			if (PlanType.isGIOPlan(apRc.get("planCode")) && !M.itis(payDate, '0')){
				v.add(payDate);
			} else {
				v.add(today);
			}
			v.add(birthDate);
			v.add(new String[] { apRc.get("tempPolicyNo"), apRc.get("applicationNo"), apRc.get("policyNo"), record.get("salesID"), payDate, tproject });
			v.add(new String[] { apRc.get("firstName"), apRc.get("lastName") });
		}
		// Caller-supplied check entries are appended after the ten standard slots.
		for (int i = 0; i < checkVector.size(); ++i) {
			v.add(checkVector.get(i));
		}
		System.out.println(" -- 1");
		Ihistory ihst = searchHistory(v, 'I');
		// The history maxCV is accumulated into the field, not replaced, so repeated calls add up.
		hmaxCV = M.addnum(ihst.get("maxCV"), hmaxCV);
		// Plan ZQ returns its own history total before any of the plan checks run.
		if (apRc.get("planCode").compareTo("ZQ") == 0){
			return ihst.get("smZQ");
		}
		if (PlanType.isGIOPlan(apRc.get("planCode"))) {
			String premium = apRc.get("lifePremium");
			if (PlanType.isGIOPensionG(apRc.get("planCode"))) {
				System.out.println("GIO PENSION G ===== " + apRc.get("planCode") + " " + apRc.get("mode") + " " + premium);
				// Premium is scaled by mode before the GIO pension check. Mode "0" multiplies by
				// 12, "2" by 2 and "4" by 4; mode "1" and any other mode keep the premium as it
				// is. For example, 1,000 at mode "0" becomes 12,000.
				if (apRc.get("mode").compareTo("0") == 0){
					premium = M.multiply(premium, "12", 0);
				} else if (apRc.get("mode").compareTo("1") == 0){
					premium = M.multiply(premium, "1", 0);
				} else if (apRc.get("mode").compareTo("2") == 0){
					premium = M.multiply(premium, "2", 0);
				} else if (apRc.get("mode").compareTo("4") == 0){
					premium = M.multiply(premium, "4", 0);
				}
				checkGIOPremium(ihst, planCode, apRc.get("payDate"), apRc.get("lifeSum"), premium, apRc.get("branch"), apRc.get("idNo"));
			}
			checkGIOPremium(ihst, planCode, apRc.get("payDate"), apRc.get("lifeSum"), apRc.get("lifePremium"),apRc.get("branch"), apRc.get("idNo"));
			// Dates are 8-digit strings, so comparing them as strings orders them chronologically.
			if (M.cmps(apRc.get("payDate"), "25610101") >= 0){
				checkGIOSum(ihst, planCode, apRc.get("payDate"), apRc.get("lifePremium"), apRc.get("insureAge"));
			}
			System.out.println("IN GIOPlan");
			System.out.println("branch : " + apRc.get("branch"));
			// For ADC branches the total of this sum plus the GIO history picks an authority. No
			// authority means head office. An authority other than goToHo means the application is
			// transferred to it and then the process exits with BANK_SUPER.
			if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
				BankAuthorize bank = new BankAuthorize();
				System.out.println("******* *****O:" + ihst.get("smGIO"));
				String goToHo = "9004734";
				String[] auth = bank.getAuthorizeID(goToHo, apRc.get("planCode"), M.addnum(apRc.get("lifeSum"), ihst.get("smGIO")));
				System.out.println("0 auth:" + auth);
				System.out.println("1 auth:" + auth);
				if (auth == null) { // reject auth if cannot get
					System.out.println("555555   IN NULL");
					System.out.println("HO_SUM:" + MT.HO_SUM_OVER_AUTH);
					Mrte.exit(MT.HO_SUM_OVER_AUTH, SEND_TO_HEAD);
				} else {
					if (auth[0].compareTo(goToHo) != 0) {
						bank.transferTo(yymm, appno, auth[0]);
						Mrte.exit(auth[1], BANK_SUPER);
						System.out.println("---BANK_SUPER----");
					}
				}
			}
			// GIO plans end here and return the summed "smNM" history. None of the regional checks
			// below apply to them.
			return ihst.get("smNM");
		} else if (apRc.get("planCode").compareTo("AH01") == 0
				|| apRc.get("planCode").compareTo("AI01") == 0) {
			return ihst.get("smAHI");
		}
		System.out.println(" -- 2");
		String lifeSum = apRc.get("lifeSum");
		String lifePremium = (apRc.get("lifePremium"));
		System.out.println(" -- 3");

		if (planCode.compareTo("GNV") == 0 || planCode.compareTo("GNW") == 0) {
			// For GNV/GNW, once life sum plus history exceeds 300,000, a claim history of "Y"
			// sends the case to head office.
			if (M.cmps(M.addnum(ihst.get("smLife"), lifeSum), "300000") > 0) {
				String claimCondition = ihst.get("claimCondition");
				if (claimCondition.compareTo("Y") == 0) {
					Mrte.exit(MT.CLAIM_HISTORY, SEND_TO_HEAD);
				}
			}
		}

		int spx = 0;
		// Before 25540701, a case that is not normal uses "smMed" as the medical total field.
		// Otherwise "smMed" is chosen only when CheckYC returns TRUE for a non-child policy. In
		// every remaining case the default "smMedEx" stays.
		if (!normalCase && M.cmps(payDate, "25540701") < 0) {
			medField = "smMed";
		} else {
			Vector vc = new Vector();
			Vector vc2 = new Vector();
			// Collects the vector entries from index 8 onward, paired one-for-one with the
			// insured's ID number.
			for (int i = 8; i < v.size(); ++i) {
				vc.add(apRc.get("idNo"));
				vc2.add(v.get(i));
			}
			if (!childPolicy && ((Boolean) callRte("searchcunderwrite","rte.search.underwrite.checker.CheckYC",new Object[] { new Character(planType), vc, checkVector })).equals(Boolean.TRUE)) {
				medField = "smMed";
			}
		}

		// planType 'O' gets the full rider and sum checks. 'I' gets the individual limits, and any
		// other type gets the PA checks.
		if (planType == 'O') {
			System.out.println(" -- 4");
			boolean valid = false;
			boolean isPrv = false;
			String project = null;
			System.out.println("valid");
			String allCC = "0";
			Record saleRecord = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));
			if (saleRecord != null) {
				// A non-zero status from the sale check stops processing with its value as the
				// message. A null value means no project, and valid stays false.
				Result rs = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.privilege.RteCheckSaleNew", new String[] { saleRecord.get("salesID"), apRc.get("payDate") });
				if (rs.status() != 0) {
					Mrte.exit(rs.value().toString());
				}
				project = (rs.value() == null) ? null : rs.value().toString();
				valid = (project != null);
			}
			int iproject = (project == null) ? 0 : M.ctoi(project);
			// These overrides run in order, so a BAY bank plan ends with project "004" even if the
			// bank-rider rule set "003" before it.
			if (PlanType.isBankRiderPlan(apRc.get("planCode"))) {
				iproject = 3;
				project = "003";
			}
			String bankCode = BankAssure.bankCodeFromPlan(apRc.get("planCode"));
			if (bankCode != null && !PlanType.isBankMRTA(apRc.get("planCode"))) {
				if (bankCode.compareTo(BankAssure.BAY) == 0) {
					iproject = 4;
					project = "004";
				}
			}
			System.out.println("****** before Call UC.upsum:" + planCode + " "+ apRc.get("lifeSum"));
			// upsum returns the insured sum in [0] and the medical sum in [1]. Both are used far
			// below, for the head-office limits and the medical checks.
			String[] upSum = UC.upsum("I", planCode, apRc.get("lifeSum"));
			String insSum = upSum[0];
			System.out.println("********** insSum form upSum[0]==" + insSum);
			String medSum = upSum[1];
			boolean rider = false;
			System.out.println("TOTAL INSURED : " + ihst.get("smInsured"));
			System.out.println("medSum : " + medSum);
			System.out.println("insSum : " + insSum);
			M.addnum(insSum, ihst.get("smInsured"));
			if (planCode.compareTo("BEV") == 0 && M.cmps(lifeSum, "10000000") > 0) {
				Mrte.exit(MT.HO_SUM_OVER_AUTH, SEND_TO_HEAD);
			}
			System.out.println("A---ERROR SIZE:" + vMessage.size());
			// Child SN policies need a mother's SN contract. The child must be born on or after
			// its date, it must be no more than 5 years old at the child's effective date, and the
			// child must have no SN plan of its own already.
			if (planCode.compareTo("SN") == 0 && childPolicy) {
				System.out.println("Check SN " + cihst.get("rdSp") + "  " + cihst.get("rdSplus") + "  snHaveSp=" + cihst.get("snHaveSp"));
				System.out.println("snHaveSPG : " + cihst.get("rdSpg"));
				if (M.itis(cihst.get("snDate"), '0')) {
					Mrte.exit(MT.NO_MOTHER_SN, SEND_TO_HEAD);
				}
				if (M.cmps(apRc.get("birthDate"), cihst.get("snDate")) < 0) {
					Mrte.exit(M.stou("\u0e40\u0e01\u0e34\u0e14\u0e01\u0e48\u0e2d\u0e19 \u0e27\u0e31\u0e19\u0e17\u0e33\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e01\u0e18. \u0e21\u0e32\u0e23\u0e14\u0e32"),SEND_TO_HEAD);
				}
				// Adds 5 years to the mother's SN date and compares it with the child's effective
				// date. For example, an SN date of 25600101 gives 25650101, so any effective date
				// after that fails.
				if(M.cmps(DateInfo.nextYear(cihst.get("snDate"), 5), apRc.get("effectiveDate")) < 0){
					Mrte.exit(M.stou("\u0e01\u0e18. \u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e02\u0e2d\u0e07\u0e21\u0e32\u0e23\u0e14\u0e32\u0e17\u0e33\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e21\u0e32\u0e40\u0e01\u0e34\u0e19 5 \u0e1b\u0e35"),SEND_TO_HEAD);
				}
				if (M.cmps(ihst.get("planSN"), "0") > 0){
					Mrte.exit(M.stou("\u0e21\u0e35 \u0e01\u0e18. \u0e40\u0e14\u0e34\u0e21\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e41\u0e25\u0e49\u0e27"),SEND_TO_HEAD);
				}
				XTempList hrid = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
				for (boolean ok = hrid.first(); ok; ok = hrid.next()) {
					// A child SPJ rider requires the mother to have some SP cover ("snHaveSp" not
					// zero).
					if (RiderType.isSPJ(hrid.get("riderType"))&& M.cmps(cihst.get("snHaveSp"), "0") == 0) {
						Mrte.exit(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e0b\u0e37\u0e49\u0e2d \u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01 \u0e21\u0e32\u0e23\u0e14\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e21\u0e35 \u0e2a\u0e1e.80"), SEND_TO_HEAD);
					}
					// An SP Gold rider on a child requires the mother to have at least 4000 of SP
					// Gold cover, and the child's room expense must be exactly 4000.
					if (RiderType.isSPGold(hrid.get("riderType"))) {
						if (M.cmps(cihst.get("rdSpg"), "4000") < 0){
							Mrte.exit(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e0b\u0e37\u0e49\u0e2d \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e21\u0e32\u0e23\u0e14\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e21\u0e35 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c 4,000 \u0e02\u0e35\u0e49\u0e19\u0e44\u0e1b"), SEND_TO_HEAD);
						}
						String room = UC.getRoomExpense(hrid.get("riderType"));
						System.out.println("TYPE : " + hrid.get("riderType")+ " " + room);
						if (M.cmps(room, "4000") != 0) {
							Mrte.exit(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01 \u0e1a\u0e38\u0e15\u0e23\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c 4,000 (G12)"), SEND_TO_HEAD);
						}
					}
				}
			}

			System.out.println("Check SN ");
			// The agency blacklist is only checked outside ADC branches.
			if (!Branch.isADC(apRc.get("branch"))) {
				BraSales bs = new BraSales();
				Record record1 = bs.getSaleSubmit(record.get("salesID"));
				System.out.println("1. call SearchAgencyBlacklist " + record1.get("personID"));
				String personID = record1.get("personID");
				// When the sales record has no person ID, one is taken from characters 1 to 8 of
				// the sale string, which is 8 characters long.
				if(M.itis(personID, '0')){
					String sales = getSaleByID(payDate,record.get("salesID"));
					System.out.println("sales D : " + sales.substring(1, 9));
					personID = sales.substring(1, 9);
				}
				System.out.println("2. call SearchAgencyBlacklist " + personID + " " + payDate);
				ArrayList agentList =SearchAgencyBlacklist.searchAllAgencyBlacklist(personID, apRc.get("payDate"));
				System.out.println("agentList = " + agentList.size());

				// Only the first blacklist entry is considered. Policy "02" sends whole-life,
				// term, endowment-20 and LifeFit plans to head office. Policy "01" adds messages
				// instead: a mode other than '1' gets one message, and a total of life plus rider
				// premiums below 20,000 gets another.
				if (agentList.size() != 0) {
					BlacklistBeanSet bean = (BlacklistBeanSet) agentList.get(0);
					boolean policyID01 = bean.getBlacklist().getPolicy_id().equals("01");
					boolean policyID02 = bean.getBlacklist().getPolicy_id().equals("02");
					System.out.println("policy_id = " + bean.getBlacklist().getPolicy_id()+ "  " + policyID01 + "  " + policyID02);

					if (PlanType.isWholeLifePlan(planCode) || PlanType.isTermPlan(planCode) || PlanType.isEndowmentPlan_20(planCode) || PlanType.isLifeFit(planCode)){
						if (policyID02) {
							Mrte.exit(M.stou("\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Blacklist \u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32 \u0e2a\u0e19\u0e0d."),SEND_TO_HEAD);
						} else if (policyID01) {
							if (apRc.get("mode").charAt(0) != '1') {
								vMessage.add("\u0e0a\u0e33\u0e23\u0e30\u0e23\u0e32\u0e22\u0e1b\u0e35\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19");
							}

							String totalPremiumRider = apRc.get("lifePremium");

							XTempList hri = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
							for (boolean ok = hri.first(); ok; ok = hri.next()) {
								totalPremiumRider = M.addnum(totalPremiumRider, hri.get("premium"));
							}
							System.out.println("rider premium : "+ totalPremiumRider);
							if (M.cmps(totalPremiumRider, "20000") < 0){
								vMessage.add("\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e15\u0e48\u0e2d\u0e1b\u0e35\u0e23\u0e27\u0e21\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 20,000 \u0e1a\u0e32\u0e17");
							}
						}
					}
					MedicalCondition.agencyBlacklist(policyID02, policyID01);
				}
			}

			String allRp = "0";
			String allRpg = "0";
			String sumAllRiders = "0";
			// The RP rider is looked up under three alternative codes. The first one found is
			// used.
			Record fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BOAT + TC.TRAY + " ");
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.TURTLE + TC.BOAT + TC.TRAY);
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BOAT + TC.TRAY+ "L");
			}
			System.out.println("frd : " + fd);
			if (fd != null) {
				allRp = M.addnum(fd.get("sum"), ihst.get("rdRp"));
				sumAllRiders = fd.get("sum");
				rider = true;
				System.out.println("ROPO -+++ " + lifeSum + " smLife="+ ihst.get("smLife") + " smInsured="+ ihst.get("smInsured") + "add - "+ M.addnum(lifeSum, ihst.get("smLife")));
				String maxRp = "";
				// GW16 has a fixed RP cap of 7000. Every other plan gets its cap from maxRpSum.
				if (planCode.compareTo("GW16") == 0) {
					maxRp = "7000";
				} else {
					maxRp = UC.maxRpSum(project, childPolicy, planCode,insureAge, M.addnum(lifeSum, ihst.get("smLife")),ihst.get("smInsured"), payDate, false);
				}
				System.out.println("ROPO -+++" + fd.get("sum") + "  rdRp="+ ihst.get("rdRp") + "  rdRpG="+ ihst.get("rdRpG") + "  rdRpL="+ ihst.get("rdRpL") + " m=" + maxRp);
				if (!PlanType.isGratefulPlan(planCode)&&
					!(planCode.compareTo("WZ") == 0)){
					// oRp is the existing RP exposure: plain, G and L variants added together.
					String oRp = M.addnum(M.addnum(ihst.get("rdRp"), ihst.get("rdRpG")), ihst.get("rdRpL"));
					boolean destroy = false;
					// An RPL rider skips the overflow check here. It is checked against the
					// remaining headroom further down.
					if (RiderType.isRpL(fd.get("riderType"))){
						destroy = false;
					} else {
						destroy = checkValue2(fd.get("sum"), oRp, maxRp,MT.RP_RIDER_OVERFLOW, null);
					}
					System.out.println("isError=" + destroy + "  "+ (PlanType.isBankRiderPlan(planCode) && destroy));

					// An overflow on a bank-rider plan always goes to head office. Elsewhere it
					// goes to head office only when the new sum plus oRp reaches the branch
					// maximum.
					if (PlanType.isBankRiderPlan(planCode) && destroy) {
						Mrte.exit(MT.RP_RIDER_OVERFLOW, SEND_TO_HEAD);
					} else if (destroy) {
						System.out.println("smLife : " + lifeSum + "   "+ ihst.get("smLife"));
						String maxBranch = "";
						if (planCode.compareTo("GW16") == 0) {
							maxBranch = "7000";
						} else {
							maxBranch = UC.maxRpSumForBranch(M.addnum(lifeSum,
											 ihst.get("smLife")), insureAge);
						}
						System.out.println("MAX BRANCH : " + maxBranch);
						if (M.cmps(M.addnum(fd.get("sum"), oRp), maxBranch) >= 0) {
							Mrte.exit(MT.RP_RPG_OVER_IN_BRANCH + " ("+ M.edits(maxBranch) + ")", SEND_TO_HEAD);
						}
					}
					System.out.println("maxRdSum=" + maxRp);
					if (RiderType.isRpL(fd.get("riderType"))) {
						String minSum = "1000";
						String minRpLSum = UC.minRpLSum(planCode);
						System.out.println("check RPL 2 " + fd.get("sum") + "  " + minSum);
						// Remaining RPL headroom is maxRp minus oRp. For example, 5000 - 3000 =
						// 2000. That is at least the 1000 minimum, so an RPL above 2000 gets a
						// "max = 2,000" message.
						String maxRPLSum = M.subnum(maxRp, oRp);
						System.out.println("maxRiderSum=" + maxRPLSum+ " oRp=" + oRp);
						if (M.cmps(fd.get("sum"), maxRPLSum) > 0
								&& M.cmps(maxRPLSum, minSum) >= 0) {
							System.out.println("1. vMessage "+ MT.RPL_RIDER_OVERFLOW + " max = "+ M.edits(maxRp));
							vMessage.add(MT.RPL_RIDER_OVERFLOW + " max = "+ M.edits(maxRPLSum));
						}
						// If the headroom is below the 1000 minimum while old RP exists, the only
						// offer is "max = 0".
						if (M.cmps(maxRPLSum, minSum) < 0 && M.cmps(oRp, "0") > 0) {
							System.out.println("2. vMessage "+ MT.RPL_RIDER_OVERFLOW + " max = 0");
							vMessage.add(MT.RPL_RIDER_OVERFLOW + " max = 0");
						} else {
							System.out.println("lifeSum=" + lifeSum+ "  smLife=" + ihst.get("smLife")+ "  smInsured=" + ihst.get("smInsured"));
							if(M.cmps(M.addnum(lifeSum, ihst.get("smLife")), minRpLSum) < 0){
								System.out.println("3. vMessage " + MT.TOO_LOW_SUM+ "\u0e23\u0e1eL min = " + M.edits(minRpLSum));
								vMessage.add(MT.TOO_LOW_SUM + " \u0e23\u0e1eL min = "+ M.edits(minRpLSum));
							}
							if (M.cmps(fd.get("sum"), minSum) < 0) {
								System.out.println("4. vMessage "+ MT.RPL_RIDER_OVERFLOW + "min = "+ M.edits(minSum));
								vMessage.add(MT.RPL_RIDER_OVERFLOW + "min = "+ M.edits(minSum));
							}

						}
					}
				}
			}
			System.out.println("---------------- check RPL");
			// The RP Gold rider falls back to "HCG" when the primary code is absent.
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,appno, TC.BOAT + TC.TRAY + "G");
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, "HCG");
			}
			if (fd != null) {
				// sumAllRiders now holds the RP and RPG sums together. It is used for the combined
				// RP+RPG check later.
				allRpg = M.addnum(fd.get("sum"), ihst.get("rdRpG"));
				sumAllRiders = M.addnum(sumAllRiders, fd.get("sum"));
				System.out.println("ROPO G - " + lifeSum + " smLife="
						+ ihst.get("smLife") + " smInsured="
						+ ihst.get("smInsured") + "add - "
						+ M.addnum(lifeSum, ihst.get("smLife")));
				String m = UC.maxRpSum(project, childPolicy, planCode, insureAge, M
						.addnum(lifeSum, ihst.get("smLife")), ihst
						.get("smInsured"), payDate, false);
				System.out.println("ROPO G -" + fd.get("sum") + " rdRp="
						+ ihst.get("rdRp") + " rdRpG=" + ihst.get("rdRpG")
						+ " rdRpL=" + ihst.get("rdRpL") + " m=" + m);

				if (!PlanType.isGratefulPlan(planCode) && !(planCode.compareTo("WZ") == 0)) {
					String oRp = M.addnum(M.addnum(ihst.get("rdRp"), ihst
							.get("rdRpG")), ihst.get("rdRpL"));
					boolean destroy = checkValue2(fd.get("sum"), oRp, m,MT.RP_GOLD_RIDER_OVERFLOW, null);
					if (PlanType.isBankRiderPlan(planCode) && destroy) {
						Mrte.exit(MT.RP_RIDER_OVERFLOW, SEND_TO_HEAD);
					} else if (destroy) {
						System.out.println("smLife : " + lifeSum + "   "
								+ ihst.get("smLife"));
						String maxBranch = UC.maxRpSumForBranch(M.addnum(lifeSum,
								ihst.get("smLife")), insureAge);
						System.out.println("MAX BRANCH : " + maxBranch);
						if (M.cmps(M.addnum(fd.get("sum"), oRp), maxBranch) >= 0) {
							Mrte.exit(MT.RP_RPG_OVER_IN_BRANCH + " ("
									+ M.edits(maxBranch) + ")", SEND_TO_HEAD);
						}
					}
				}
			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.BASIN + TC.TRAY + "7");
			if (fd != null){
				// The AP7 limits apply only to GW12 and GW15. The rider must not exceed the life
				// sum or maxAp7Sum.
				if(planCode.compareTo("GW12") == 0 ||planCode.compareTo("GW15") == 0){
					System.out.println("TC.BASIN + TC.TRAY + 7 ++++AP7==="+ this.appno + " "+ fd.get("sum") + " ");
					String maxap = UC.maxAp7Sum(M.ctoi(project), payDate,
							planCode, insureAge, fd.get("sum"),
							apRc.get("occCode"));
					System.out.println("maxAp7Sum++++ " + lifeSum + " "
							+ fd.get("sum") + " " + maxap);
					if (M.cmps(fd.get("sum"), lifeSum) > 0){
						vMessage.add(MT.OVER_SUM_AP7);
					}
					if (M.cmps(fd.get("sum"), maxap) > 0){
						vMessage.add(MT.MISCONDITION_RIDER + " "+ fd.get("riderType") + "max = "+ M.edits(maxap));
					}
				}
			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.BASIN + TC.TRAY + "9");
			if (fd != null) {
				String maxap9 = "0";
				String ap11 = "0";
				String ap12 = "0";
				// Only EN41 checks the AP9 rider. It uses the same maxAp7Sum rule.
				if(planCode.compareTo("EN41") == 0){
					System.out.println("TC.BASIN + TC.TRAY + 9 ++++AP9==="
							+ ihst.get("rdAp9") + " " + ihst.get("rdAp") + " "
							+ ihst.get("rdADB") + " " + ihst.get("rdAcc1")
							+ " : " + ihst.get("rdAcc2"));
					maxap9 = UC.maxAp7Sum(M.ctoi(project), payDate,
							planCode, insureAge, fd.get("sum"),
							apRc.get("occCode"));
					System.out.println("maxAp9Sum++++ " + lifeSum + " "
							+ fd.get("sum") + " " + maxap9);
					if (M.cmps(fd.get("sum"), lifeSum) > 0){
						vMessage.add(MT.OVER_SUM_AP9);
					}
					if (M.cmps(fd.get("sum"), maxap9) > 0){
						vMessage.add(MT.MISCONDITION_RIDER + " "+ fd.get("riderType") + "max = "+ M.edits(maxap9));
					}
				}

			}

			// check HI Rider
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, "HI");
			if (fd != null) {
				// The HI rider cap is banded from rrp, which is maxHI minus existing RP. rrp ≥
				// 1000 gives 1000, below 600 gives 0, 600–799 gives 600 and 800–999 gives 800. For
				// example, rrp 750 gives a cap of 600.
				String rrp = M.subnum(UC.maxHI(M.addnum(lifeSum, ihst.get("smLife"))),ihst.get("rdRp"));
				String mrp = "1000";
				if (M.cmps(rrp, mrp) >= 0){
					mrp = "1000";
				} else if (M.cmps(rrp, "600") < 0){
					mrp = "0";
				} else if (M.cmps(rrp, "800") < 0){
					mrp = "600";
				} else {
					mrp = "800";
				}
				checkValue(fd.get("sum"), "0", mrp,MT.MISCONDITION_RIDER + " " + "HI");

			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, "HC");

			if(fd != null){
				System.out.println("RIDER HC");
				String maxSumHC = M.addnum(fd.get("sum"), ihst.get("smHC"));
				// HC is first limited to 3000 with its own history. Only when that passes is it
				// limited to 10,000 together with "smForHC".
				if (M.cmps(maxSumHC, "3000") > 0){
					checkValue(fd.get("sum"), ihst.get("smHC"), "3000",MT.MISCONDITION_RIDER + " HC");
				}
				else{
					System.out.println("-- RIDER HC Check 10,000 --");
					String maxSumForHC = M.addnum(maxSumHC, ihst.get("smForHC"));
					System.out.println("maxSumHC : " + maxSumHC+ "   smForHC : " + ihst.get("smForHC"));
					System.out.println("maxSumForHC : " + maxSumForHC);
					if(M.cmps(maxSumForHC, "10000") > 0){
						System.out.println("OVER 10000 " + maxSumForHC);
						checkValue(fd.get("sum"), ihst.get("smHC"), "10000",MT.MISCONDITION_RIDER + " HC");
					}
				}
			}
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, "D08");
			if (fd != null) { // check D08
				System.out.println("ihst.get('rdD08') \t\t : "+ihst.get("rdD08"));
				System.out.println("ihst.get('rdD08ForTE08') : "+ihst.get("rdD08ForTE08"));
				String maxSumForD08;
				// TE08 counts against its own D08 history. Other plans count against "rdD08".
				if (planCode.equals("TE08")) {
					maxSumForD08 = M.addnum(fd.get("sum"), ihst.get("rdD08ForTE08"));
					ihst.get("rdD08ForTE08");
				} else {
					maxSumForD08 = M.addnum(fd.get("sum"), ihst.get("rdD08"));
					ihst.get("rdD08");
				}
				System.out.println("maxD08                   : " + maxSumForD08 + "  " + fd.get("sum"));

				// New plus old D08 sum over 1,000,000 adds a message; it does not stop the case.
				if (M.cmps(maxSumForD08, "1000000") > 0) {
					vMessage.add(MT.MISCONDITION_RIDER + " "+ M.stou(" (Max=1,000,000)"));
				}
			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,appno, "D13");
			if (fd != null) { // check D13
				System.out.println("ihst.get('rdD08') \t\t : "+ihst.get("rdD08"));
				System.out.println("ihst.get('rdD08ForTE08') : "+ihst.get("rdD08ForTE08"));
				// D13 is counted against both D08 histories at once.
				String maxSumForD08 = M.addnum(fd.get("sum"), ihst.get("rdD08"));
				maxSumForD08 = M.addnum(maxSumForD08, ihst.get("rdD08ForTE08"));
				ihst.get("rdD08");
				System.out.println("maxD08                   : " + maxSumForD08 + "  " + fd.get("sum"));

				if (M.cmps(maxSumForD08, "1000000") > 0) {
					vMessage.add(MT.MISCONDITION_RIDER + " "+ M.stou(" (Max=1,000,000)"));
				}
			}
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.TIGER + TC.BOAT);
			if (fd != null) { // check Sr
				rider = true;
				String maxSr = UC.maxSrSum(planCode, M.addnum(lifeSum, ihst
						.get("smLife")), ihst.get("smInsured"));
				System.out.println("MAX SR RIDER = " + maxSr + " "
						+ ihst.get("smLife") + " " + lifeSum + " total = "
						+ M.addnum(lifeSum, ihst.get("smLife")));
				checkValue(fd.get("sum"), ihst.get("rdSr"), maxSr,
						MT.MISCONDITION_RIDER + " " + TC.TIGER + TC.BOAT);

			}

			// The SR2 rider is looked up under suffixes "1", "2" and "4"; the first one found is
			// used.
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.TIGER + TC.BOAT + "1");
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, TC.TIGER + TC.BOAT + "2");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, TC.TIGER + TC.BOAT + "4");
			}
			if (fd != null) { // check Sr4
				rider = true;
				String maxSr = UC.maxSrSum(planCode, M.addnum(lifeSum, ihst
						.get("smLife")), ihst.get("smInsured"));
				System.out.println("MAX SR RIDER 2 = "
						+ maxSr
						+ " "
						+ ihst.get("smLife")
						+ " "
						+ lifeSum
						+ ":"
						+ planCode
						+ " total = "
						+ M.addnum(lifeSum, ihst.get("smLife")));
				// Plan WZ skips the minimum and SR cap checks. The Sr4 unit check below still
				// applies.
				if (planCode.compareTo("WZ") != 0) {
					String minSr4 = UC.minSr4Sum(this.planCode);
					// A LifeFit rider needs the life sum to reach the plan minimum. Otherwise,
					// life sum plus history must reach 100,000.
					if(RiderType.isLifeFit(fd.get("riderType")) && M.cmps(lifeSum, minSr4) < 0){
						vMessage.add(MT.NOT_BUY_MIN_SR4+" \u0e17\u0e38\u0e19\u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 Min = "+
								M.edits(minSr4)) ;
					}else{
						if (M.cmps(M.addnum(lifeSum, ihst.get("smLife")),
								"100000") < 0) {
							vMessage.add(MT.NOT_BUY_MIN_SR2);
						}
						checkValue(fd.get("sum"), ihst.get("rdSr"), maxSr,
								MT.MISCONDITION_RIDER + " " + TC.TIGER + TC.BOAT
										+ "2");
					}
				}
				// Sr4 is counted in units: at least 2 per application and at most 5 in total with
				// history. Headroom is 5 minus the old units. For example, old 4 leaves 1, which
				// is below the 2 minimum, so the message says Max=0.
				if (RiderType.isSr4(fd.get("riderType"))) {
					if (M.cmps(fd.get("sum"), "2") < 0) {
						System.out.println("1. vMessage "
								+ MT.MISCONDITION_RIDER + " "
								+ fd.get("riderType") + "(Min="
								+ M.edits("2") + ")");
						vMessage.add(MT.MISCONDITION_RIDER + " "
								+ fd.get("riderType") + "(Min="
								+ M.edits("2") + ")");
					}
					System.out.println("OLD " + ihst.get("rdSr4") + "  "
							+ fd.get("sum"));
					if (M.cmps(M.addnum(fd.get("sum"), ihst.get("rdSr4")),
							"5") > 0) {
						if (M.cmps(M.subnum("5", ihst.get("rdSr4")),
								"2") < 0) {
							System.out.println("2. vMessage "
									+ MT.MISCONDITION_RIDER + " "
									+ fd.get("riderType") + "(Max=0)");
							vMessage.add(MT.MISCONDITION_RIDER + " "
									+ fd.get("riderType") + "(Max=0)");
						} else {
							System.out.println("3. vMessage "
									+ MT.MISCONDITION_RIDER + " "
									+ fd.get("riderType") + "(Max="
									+ M.subnum("5", ihst.get("rdSr4"))
									+ ")");
							vMessage.add(MT.MISCONDITION_RIDER + " "
									+ fd.get("riderType") + "(Max="
									+ M.subnum("5", ihst.get("rdSr4"))
									+ ")");
						}
					}
				}
			}

			String totalVip = "0";
			String shipVip = "0";
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.RING + TC.TRAY + "1");
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, TC.RING + TC.TRAY + "2");
			}
			if (fd != null) { // check VIP SHIP
				rider = true;
				String maxRdSum = UC.maxVipRoomExpense(payDate, planCode,
						insureAge, lifeSum, "", tproject);
				System.out.println("maxRdSum = " + maxRdSum);
				// A VIP room cap of "0" means VIP cannot be bought at all. A cap of "1" allows
				// only the first level, so a rider code ending in "2" is flagged.
				if (M.cmps(maxRdSum, "0") == 0) {
					Mrte.exit(MT.CANNOT_BUY_VIP, SEND_TO_HEAD);
				} else if (M.cmps(maxRdSum, "1") == 0) {
					if (fd.get("riderType").endsWith("2")) {
						vMessage.add(MT.OVER_VIP + " "
								+ M.stou(" (Max=\u0e27\u0e1e1)"));
					}
				}

				// totalVip adds up room expense across VIP and SP riders for the branch room
				// limit. shipVip holds only the VIP part, for the VIP history check.
				totalVip = M.addnum(totalVip, UC.getRoomExpense(fd
						.get("riderType")));
				shipVip = M.addnum(shipVip, UC.getRoomExpense(fd
						.get("riderType")));
			}
			System.out.println("B---ERROR SIZE:" + vMessage.size() + " "
					+ shipVip);

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.RING + TC.TRAY + "3");
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, TC.RING + TC.TRAY + "4");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, TC.RING + TC.TRAY + "6");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, TC.RING + TC.TRAY + "7");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, TC.RING + TC.TRAY + "8");
			}
			if (fd != null) { // check VIP 6 TIME
				System.out.println("VIP 6");
				rider = true;
				String maxRdSum = UC.maxVipRoom(payDate, planCode, insureAge,
						lifeSum);
				String room = UC.getRoomExpense(fd.get("riderType"));
				System.out.println("room=" + room + "  maxRdSum=" + maxRdSum);
				// GW01 and GW16 are exempt from the VIP room cap message.
				if (M.cmps(room, maxRdSum) > 0
						&& M.cmps(planCode, "GW01") != 0 && M.cmps(planCode,
								"GW16") != 0) {
					System.out.println("maxRdSum = " + maxRdSum);
					vMessage.add(MT.VP_RIDER_OVERFLOW + " (Max = "
							+ UC.getVipType(maxRdSum) + ")");
				}

				totalVip = M.addnum(totalVip, UC.getRoomExpense(fd
						.get("riderType")));
				shipVip = M.addnum(shipVip, UC.getRoomExpense(fd
						.get("riderType")));
			}
			System.out.println("B++++-ERROR SIZE:" + vMessage.size() + " "
					+ shipVip);
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, "V01");
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, "V02");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, "V03");
			}
			if (fd != null) { // check smart VIP
				System.out.println("TEST smart VIP");
				totalVip = M.addnum(totalVip, UC.getRoomExpense(fd
						.get("riderType")));
				shipVip = M.addnum(shipVip, UC.getRoomExpense(fd
						.get("riderType")));
			}
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, M.stou("\u0e2701"));
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, M.stou("\u0e2702"));
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,
						yymm, appno, M.stou("\u0e2703"));
			}
			if (fd != null) { // check VIP BANCA 6 TIME
				System.out.println("TEST Banca VIP 6 Time");
				rider = true;
				String maxRdSum = UC.maxVipRoom(payDate, planCode, insureAge,lifeSum);
				System.out.println("maxRdSum >> " + maxRdSum);

				if (M.cmps(maxRdSum, "0") == 0) {
					Mrte.exit(MT.CANNOT_BUY_VIP, SEND_TO_HEAD);
				}
				totalVip = M.addnum(totalVip, UC.getRoomExpense(fd
						.get("riderType")));
				shipVip = M.addnum(shipVip, UC.getRoomExpense(fd
						.get("riderType")));
			}

			boolean isKJ = false;
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.RING + TC.TRAY + "5");
			if (fd != null) { // check VIP KJ
				rider = true;
				if (ihst.get("vipDeduct").compareTo("Y") == 0) {
					vMessage
							.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e41\u0e19\u0e1a\u0e17\u0e49\u0e32\u0e22 \u0e27\u0e1e5 \u0e41\u0e25\u0e49\u0e27"));
				}
				isKJ = true;
			}

			// The cursor is keyed on applicationNo plus riderType. equalGreat lands on the first
			// key at or after the prefix, and that may be a later application or code. The
			// applicationNo and prefix tests confirm the match.
			XTempList hrid = (new SelectHridYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
			hrid.start(0);
			hrid.addKey(new String[] { "applicationNo", "riderType" });
			if (hrid.equalGreat(appno + TC.TRAY)
					&& hrid.get("applicationNo").compareTo(appno) == 0
					&& hrid.get("riderType").startsWith(TC.TRAY)) {
				rider = true;
				System.out.println("CHILD =" + childPolicy);
				// The SP+ cap is based on the life sum plus "smForRider".
				String maxSp = UC
						.maxSPPlusSum(project, childPolicy, apRc
								.get("planCode"), M.addnum(lifeSum, ihst
								.get("smForRider")), insureAge, payDate);

				// For a child, the cap is limited to the mother's SP+ and SP cover combined.
				if (cihst != null) {
					String motherSp = M.addnum(cihst.get("rdSplus"), cihst.get("rdSp"));
					if (M.cmps(maxSp, motherSp) > 0) {
						maxSp = motherSp;
					}
				}

				String room = UC.getRoomExpense(hrid.get("riderType"));

				System.out.println("RDx = " + maxSp + " " + room + " "
						+ ihst.get("rdSplus"));
				if (!PlanType.isGratefulPlan(planCode)) {
					maxSp = M.subnum(maxSp, ihst.get("rdSplus"));
					// Negative headroom is clamped to 0. "0" then means the rider cannot be
					// bought.
					maxSp = M.cmps(maxSp, "0") < 0 ? "0" : maxSp;
					maxSp = UC.maxPossibleSP(hrid.get("riderType"), maxSp);

					if (M.cmps(maxSp, "0") == 0) {
						vMessage.add(MT.CANNOT_BUY_SP);
					} else {
						if (M.cmps(room, maxSp) > 0) {
							// The suggested maximum is shown as the rider letter followed by the
							// first two characters of the 4-width headroom.
							vMessage.add(MT.SP_RIDER_OVERFLOW + " (Max = "
									+ TC.TRAY
									+ M.setlen(maxSp, 4).substring(0, 2)
									+ ")");
						}
					}
				}
				totalVip = M.addnum(totalVip, room);
			}

			System.out.println("C---ERROR SIZE:" + vMessage.size());

			if (hrid.equalGreat(appno + "S")&& hrid.get("applicationNo").compareTo(appno) == 0&& hrid.get("riderType").startsWith("S")) {
				rider = true;
				haveSP80 = true;
				System.out.println("CHILD =" + childPolicy + " || " + project+ " || " + lifeSum + " || "+ ihst.get("smForRider"));
				String maxSp = "";
				// GW16 has a fixed SP cap of 15000.
				if(apRc.get("planCode").compareTo("GW16") == 0){
					maxSp = "15000";
				}else{
					maxSp = UC.maxSPPlusSum(project, childPolicy, apRc.get("planCode"), M.addnum(lifeSum, ihst.get("smForRider")), insureAge, payDate);
				}
				System.out.println("UC mx - " + maxSp + " " + (cihst == null ? "" : cihst.get("rdSplus")));

				// For S, T and H riders the child cap is limited by the mother's SP+ cover only.
				if (cihst != null&& M.cmps(maxSp, cihst.get("rdSplus")) > 0) {
					maxSp = cihst.get("rdSplus");
				}

				String room = UC.getRoomExpense(hrid.get("riderType"));
				System.out.println("RDx = " + maxSp + " " + room + " "+ ihst.get("rdSplus"));

				if (!PlanType.isGratefulPlan(planCode)) {

					// Headroom takes off both the existing SP+ and SP history.
					maxSp = M.subnum(M.subnum(maxSp, ihst.get("rdSplus")), ihst.get("rdSp"));
					maxSp = M.cmps(maxSp, "0") < 0 ? "0" : maxSp;
					maxSp = UC.maxPossibleSP(hrid.get("riderType"), maxSp);
					System.out.println("maxRdSum = " + maxSp);
					if (M.cmps(maxSp, "0") == 0) {
						// GW01 and GW02 pass silently. Bank-rider plans go to head office.
						// Everything else gets a message.
						if (planCode.compareTo("GW01") == 0|| planCode.compareTo("GW02") == 0) {

						} else if (PlanType.isBankRiderPlan(planCode)) {
							Mrte.exit(MT.CANNOT_BUY_SP, SEND_TO_HEAD);
						} else {
							vMessage.add(MT.CANNOT_BUY_SP);
						}
					} else {
						if (M.cmps(room, maxSp) > 0) {
							System.out.println("smForRider = "+ ihst.get("smForRider"));
							if (planCode.compareTo("GW01") == 0
									|| planCode.compareTo("GW02") == 0) {

							} else if (PlanType.isBankRiderPlan(planCode)) {
								Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
							} else {
								vMessage.add(MT.SP_RIDER_OVERFLOW+ " (Max = " + "S"+ M.setlen(maxSp, 4).substring(0, 2) + ")");
							}
						}
					}
				}
				totalVip = M.addnum(totalVip, room);
			}

			if (hrid.equalGreat(appno + "T")&& hrid.get("applicationNo").compareTo(appno) == 0&& hrid.get("riderType").startsWith("T")) {
				rider = true;
				haveSP80 = true;
				System.out.println("CHILD TTTTTT=" + childPolicy + " || "+ project + " || " + lifeSum + " || "+ ihst.get("smForRider"));

				String maxSp = "";
				if(apRc.get("planCode").compareTo("GW16") == 0){
					maxSp = "15000";
				}else{
					maxSp = UC.maxSPPlusSum(project, childPolicy, apRc.get("planCode"), M.addnum(lifeSum, ihst.get("smForRider")), insureAge, payDate);
				}
				System.out.println("UC mx - " + maxSp);

				if (cihst != null&& M.cmps(maxSp, cihst.get("rdSplus")) > 0) {
					maxSp = cihst.get("rdSplus");
				}

				String room = UC.getRoomExpense(hrid.get("riderType"));
				System.out.println("RDx =+++++ " + maxSp + " " + room + " "+ ihst.get("rdSplus"));

				if (!PlanType.isGratefulPlan(planCode)) {

					maxSp = M.subnum(M.subnum(maxSp, ihst.get("rdSplus")), ihst.get("rdSp"));
					maxSp = M.cmps(maxSp, "0") < 0 ? "0" : maxSp;
					// T riders pass planCode to maxPossibleSP. S and H riders do not.
					maxSp = UC.maxPossibleSP(hrid.get("riderType"), maxSp,planCode);
					System.out.println("maxRdSum = " + maxSp);
					System.out.println("room maxRdSum " + room + " " + maxSp);
					if (M.cmps(maxSp, "0") == 0) {
						if (planCode.compareTo("GW01") == 0|| planCode.compareTo("GW02") == 0) {

						} else if (PlanType.isBankRiderPlan(planCode)) {
							Mrte.exit(MT.CANNOT_BUY_SP, SEND_TO_HEAD);
						} else {
							vMessage.add(MT.CANNOT_BUY_SP);
						}
					} else {
						if (M.cmps(room, maxSp) > 0) {
							System.out.println("smForRider =----- "+ ihst.get("smForRider"));
							if (planCode.compareTo("GW01") == 0|| planCode.compareTo("GW02") == 0) {

							} else if (PlanType.isBankRiderPlan(planCode)) {
								Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
							} else {
								vMessage.add(MT.SP_RIDER_OVERFLOW
										+ " (Max = " + "T"
										+ M.setlen(maxSp, 4).substring(0, 2) + ")");
							}
						}
					}
				}
				totalVip = M.addnum(totalVip, room);
			}

			boolean isSPH = false;
			if (hrid.equalGreat(appno + "H")
					&& hrid.get("applicationNo").compareTo(appno) == 0
					&& RiderType.isSP2(hrid.get("riderType"))) {
				rider = true;
				haveSP80 = true;
				System.out.println("CHILD =" + childPolicy + " || " + project
						+ " || " + lifeSum + " || "
						+ ihst.get("smForRider"));
				String maxSp = UC.maxSPPlusSum(project, childPolicy, apRc.get("planCode"), M.addnum(lifeSum, ihst.get("smForRider")), insureAge,payDate);
				System.out.println("UC mx - " + maxSp);

				if (cihst != null && M.cmps(maxSp, cihst.get("rdSplus")) > 0) {
					maxSp = cihst.get("rdSplus");
				}
				String room = UC.getRoomExpense(hrid.get("riderType"));
				System.out.println("RDx = " + maxSp + "  room=" + room+ "  rdSplus=" + ihst.get("rdSplus")+ " " + ihst.get("rdSp"));

				if (!PlanType.isGratefulPlan(planCode)) {
					maxSp = M.subnum(M.subnum(maxSp, ihst.get("rdSplus")), ihst.get("rdSp"));
					maxSp = M.cmps(maxSp, "0") < 0 ? "0" : maxSp;
					maxSp = UC.maxPossibleSP(hrid.get("riderType"), maxSp);
					System.out.println("maxRdSum SP2 = " + maxSp);

					if (M.cmps(maxSp, "0") == 0) {
						if (planCode.compareTo("GW01") == 0|| planCode.compareTo("GW02") == 0) {

						} else if (PlanType.isBankRiderPlan(planCode)) {
							Mrte.exit(MT.CANNOT_BUY_SP, SEND_TO_HEAD);
						} else {
							vMessage.add(MT.CANNOT_BUY_SP);
						}
					} else {
						if (M.cmps(room, maxSp) > 0) {
							System.out.println("smForRider = "+ ihst.get("smForRider"));
							if (planCode.compareTo("GW01") == 0|| planCode.compareTo("GW02") == 0) {

							} else if (PlanType.isBankRiderPlan(planCode)) {
								Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
							} else {
								vMessage.add(MT.SP_RIDER_OVERFLOW+ " (Max = " + "H"+ M.setlen(maxSp, 4).substring(0, 2) + ")");
							}
						}
					}
				}
				totalVip = M.addnum(totalVip, room);
				// Used together with isG and isKJ for the same-contract rules under age 6.
				isSPH = true;
			}

			// These plans cannot carry D03/D11 together with D01, D02 or the two other listed
			// codes. Looping from first() moves the cursor, but each later lookup repositions it
			// with equalGreat.
			if (planCode.compareTo("WK") == 0 || planCode.compareTo("WX20") == 0 || planCode.compareTo("WY20") == 0 || planCode.compareTo("WV20") == 0) {
				String[] rdBase = new String[] { "D03", "D11" };
				for (int i = 0; i < rdBase.length; ++i) {
					if (hrid.equalGreat(appno + rdBase[i])
							&& hrid.get("applicationNo").compareTo(appno) == 0
							&& hrid.get("riderType").equals(rdBase[i])) {
						boolean haveTR = false;
						for (boolean ok = hrid.first(); ok; ok = hrid.next()) {
							if (hrid.get("riderType").equals("D01")
									|| hrid.get("riderType").equals("D02")
									|| hrid.get("riderType").equals(
											M.stou("\u0e2a\u0e231"))
									|| hrid.get("riderType").equals(
											M.stou("\u0e2a\u0e232"))) {
								haveTR = true;
							}
						}
						if (haveTR) {
							vMessage.add(MT.CANNOT_BUY_WITH_TR_SR);
							break;
						}
					}
				}
			}

			// An F-series SP Gold rider is checked when present; otherwise the G series is
			// checked.
			String gx = "G";
			if (hrid.equalGreat(appno + "F")
					&& hrid.get("riderType").startsWith("F")) {
				gx = "F";
			}
			boolean isG = false;

			System.out.println("totalRoom = " + totalVip + "  " + gx);

			if (hrid.equalGreat(appno + gx)
					&& hrid.get("applicationNo").equals(appno)
					&& hrid.get("riderType").startsWith(gx)) {
				String minAge = UC.riderPurchaseAge(0,hrid.get("riderType"), payDate);
				String maxAge = UC.riderPurchaseAge(1,hrid.get("riderType"), payDate);
				// These G codes can be bought from age "00". The message shows the lower bound as
				// one month.
				if (hrid.get("riderType").equals("G04")||
					hrid.get("riderType").equals("G06") ||
					hrid.get("riderType").equals("G12") ||
					hrid.get("riderType").equals("G13")) {
					minAge = "00";
				}
				boolean checkAge = UC.insuredAgeOK(planCode, insureAge,apRc.get("birthDate"), apRc.get("effectiveDate"));
				System.out.println("checkAge = " + checkAge);
				if (M.cmps(insureAge, minAge) < 0 || M.cmps(insureAge, maxAge) > 0|| !checkAge) {
					if (minAge.equals("00")) {
						vMessage.add(MT.UNACCEPT_INSURED_AGE + " ("+ hrid.get("riderType") + " "+ M.stou("1 \u0e40\u0e14\u0e37\u0e2d\u0e19") + "-"+ M.edits(maxAge) + ")");
					} else {
						vMessage.add(MT.UNACCEPT_INSURED_AGE + " ("+ hrid.get("riderType") + " "+ M.edits(minAge) + "-"+ M.edits(maxAge) + ")");
					}
				}

				String maxSPGold = "";
				// A failed insured-age check passes "-1" as the age to maxSPGold.
				if (!checkAge) {
					maxSPGold = UC.maxSPGold(hrid.get("riderType"), lifeSum, "-1");
				} else {
					maxSPGold = UC.maxSPGold(hrid.get("riderType"), lifeSum, insureAge);
				}
				String room = UC.getRoomExpense(hrid.get("riderType"));
				System.out.println("lifeSum=" + lifeSum + "   maxSP_Gold="
						+ maxSPGold + "   room expense=" + room);
				System.out.println("SP Gold ----- " + (ihst != null));
				System.out.println("UC.maxSPGold :: " + lifeSum + " "+ maxSPGold + "   " + M.setlen(maxSPGold, 5));

				if (M.cmps(room, maxSPGold) > 0) {
					System.out.println("MT.SP_GOLD_RIDER_OVERFLOW  : " + gx);
					if (gx.equals("F")) {
						// The suggested code is the cap divided by 2000. For example, 6000 gives
						// "F03".
						vMessage.add(MT.SP_GOLD_RIDER_OVERFLOW+ " ( Max = " + "F0"+ M.divide(maxSPGold, "2000", 0) + " )");
					} else if (!hrid.get("riderType").equals("")
							   && hrid.get("riderType").length() == 3
							   && M.cmps(hrid.get("riderType").substring(1,3), "10") > 0) {
						// For codes numbered above 10, caps 2000 to 10000 in steps of 2000 map to
						// G11 to G15. Any other cap leaves "00".
						String max ="00";
						if(Integer.parseInt(maxSPGold) == 2000){
							max ="11";
						}else if(Integer.parseInt(maxSPGold) == 4000){
							max ="12";
						}else if(Integer.parseInt(maxSPGold) == 6000){
							max ="13";
						}else if(Integer.parseInt(maxSPGold) == 8000){
							max ="14";
						}else if(Integer.parseInt(maxSPGold) == 10000){
							max ="15";
						}
						vMessage.add(MT.SP_GOLD_RIDER_OVERFLOW + " ( Max = "+ "G"+ max + " )");
					} else {
						vMessage.add(MT.SP_GOLD_RIDER_OVERFLOW+ " ( Max = " + "G0"+ M.divide(maxSPGold, "2000", 0) + " )");
					}
				}
				System.out.println("history SPG : " + ihst);
				if (ihst != null) {
					System.out.println("history SPG :: " + ihst.get("rdSPG") + "  " + room);
					// Under age 6, any existing SP Gold is a message. The total of old plus new
					// room is limited to 6000 for G12/G13 under age 6 and to 10000 otherwise. WZ
					// is exempt from both totals.
					if ((M.cmps(ihst.get("rdSPG"), "0") > 0)
						&& (M.cmps(insureAge, "6") < 0)) {
						vMessage.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e41\u0e25\u0e49\u0e27 (\u0e2d\u0e32\u0e22\u0e38 1 \u0e40\u0e14\u0e37\u0e2d\u0e19 \u0e16\u0e36\u0e07 5 \u0e1b\u0e35 \u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e04\u0e19\u0e25\u0e30 1 \u0e01\u0e18.)"));
					}
					String sumSP = M.addnum(ihst.get("rdSPG"), room);
					System.out.println("sumSP : " + sumSP);
					if (M.cmps(insureAge, "6") < 0&&
						(hrid.get("riderType").equals("G12") ||
						 hrid.get("riderType").equals("G13"))) {
						if (M.cmps(sumSP, "6000") > 0&&
								planCode.compareTo("WZ") != 0) {
							vMessage.add(MT.SUM_SP_GOLD_OVERFLOW_AGE_1M5Y);
						}
					} else {
						if (M.cmps(sumSP, "10000") > 0&& M.cmps(sumSP, "10000") > 0&&
							planCode.compareTo("WZ") != 0) {
							System.out.println("MT.SUM_SP_GOLD_OVERFLOW");
							vMessage.add(MT.SUM_SP_GOLD_OVERFLOW);
						}
					}
				}
				isG = true;
				System.out.println(hrid.get("applicationNoo"));
			}

			// Under age 6, SP2 cannot be combined with SP Gold, and KJ cannot be combined with SP
			// Gold.
			if (isG && isSPH) {
				if (M.cmps(insureAge, "6") < 0) {
					vMessage.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.) \u0e41\u0e25\u0e30\u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
				}
			}

			if (isG && isKJ) {
				if (M.cmps(insureAge, "6") < 0) {
					vMessage.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.) \u0e41\u0e25\u0e30 \u0e27\u0e1e.\u0e41\u0e1a\u0e1a\u0e21\u0e35\u0e04\u0e27\u0e32\u0e21\u0e23\u0e31\u0e1a\u0e1c\u0e34\u0e14\u0e2a\u0e48\u0e27\u0e19\u0e41\u0e23\u0e01 \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
				}
			}

			// The SPJ rider must meet its purchase age. Only one SPJ is allowed per person. It
			// cannot be combined with SP Gold and needs a life sum of at least 100,000.
			if (hrid.equalGreat(appno + "J0")
					&& hrid.get("applicationNo").equals(appno)
					&& RiderType.isSPJ(hrid.get("riderType"))) {
				String minAge = UC.riderPurchaseAge(0,hrid.get("riderType"), payDate);
				String maxAge = UC.riderPurchaseAge(1,hrid.get("riderType"), payDate);
				boolean checkAge = UC.insuredAgeOK(planCode, insureAge,apRc.get("birthDate"), apRc.get("effectiveDate"));
				System.out.println("checkAge = " + checkAge);
				if (M.cmps(insureAge, minAge) < 0 || M.cmps(insureAge, maxAge) > 0|| !checkAge) {
					vMessage.add(MT.UNACCEPT_INSURED_AGE + " ("+ hrid.get("riderType") + " "+ M.stou("1 \u0e40\u0e14\u0e37\u0e2d\u0e19") + "-"+ M.edits(maxAge) + ")");
				}
				System.out.println("rider SPJ");
				System.out.println("rdSPJ : " + ihst.get("rdSPJ"));
				if (ihst.get("rdSPJ").equals("1")) {
					vMessage
							.add(M
									.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01 \u0e41\u0e25\u0e49\u0e27 (\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e04\u0e19\u0e25\u0e30 1 \u0e01\u0e18.)"));
				}
				if (isG) {
					vMessage.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01) \u0e41\u0e25\u0e30\u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
				}
				if (M.cmps(lifeSum, "100000") < 0) {
					vMessage.add("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01)\u0e44\u0e14\u0e49 (\u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 100,000)");
				}
			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,appno, TC.BASIN + "01");
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BASIN + "02");
			}
			if (fd != null) {
				String occ = apRc.get("occCode");
				// Occupation codes "26" and "27" cannot take the accident riders.
				if (occ.compareTo("26") == 0 || occ.compareTo("27") == 0) {
					vMessage.add(MT.CANNOT_OCC_ACCIDENT);
				}
			}

			System.out.println("totalRoom : " + totalVip + " : " + lifeSum
					+ " : " + ihst.get("smForRider") + " : " + planCode + " "
					+ project);
			System.out.println("D---ERROR SIZE:" + vMessage.size()+ " payDate - "+apRc.get("payDate"));
			String maxRoomExpense = UC.maxRoomExpenseForBranch(project,
					planCode, M.addnum(lifeSum, ihst.get("smForRider")),
					insureAge, payDate);
			System.out.println("MaxRoomExpens = " + maxRoomExpense
					+ " TotalRoom:" + totalVip);
			// Total room expense over the branch maximum goes to head office, except on GW01 and
			// GW02.
			if (M.cmps(totalVip, maxRoomExpense) > 0) {
				if (planCode.compareTo("GW01") == 0
						|| planCode.compareTo("GW02") == 0) {

				} else {
					Mrte.exit(MT.SP_VIP_OVER_IN_BRANCH + "("
							+ M.edits(totalVip) + " > "
							+ M.edits(maxRoomExpense) + ")", SEND_TO_HEAD);
				}

			}
			// A child SN sum may not exceed the mother's SN sum.
			if (planCode.compareTo("SN") == 0 && childPolicy) {
				if (M.cmps(lifeSum, cihst.get("smSN")) > 0) {
					Mrte.exit(MT.TOO_HIGH_SUM + "( Max = "
							+ M.edits(cihst.get("smSN")) + ")", SEND_TO_HEAD);
				}
			}
			if (UC.isYouth(planCode, insureAge)) {
				if (planCode.compareTo("SN") == 0) {
				} else {
					String maxYs = UC.maxYouth(planCode);
					if (planCode.compareTo("WS") == 0|| planCode.compareTo("WT") == 0) {
						checkValue(lifeSum, ihst.get("smWST"), maxYs,MT.TOTAL_SUM_OVER_INSURED);
					} else {
						// For youth plans other than WS/WT, the check only runs up to pay date
						// 25570217. It excludes WS/WT amounts from both the new and old sides.
						if (M.cmps(apRc.get("payDate"), "25570217") <= 0) {
							checkValue(M.subnum(insSum, ihst.get("smWST")),M.subnum(ihst.get("smInsured"), ihst.get("smWST")),maxYs, MT.TOTAL_SUM_OVER_INSURED);
						}
					}
				}
			}
			System.out.println("1---ERROR SIZE:" + vMessage.size());
			if (PlanType.isCancer(planCode)) {
				// The cancer riders listed are summed and, together with the cancer history,
				// limited to 1,000,000.
				String[] rn = { "C00", "C01", "C02", "C11", "C12", "C04","C05", "C07", "C13", "C14" };
				for (int i = 0; i < rn.length; ++i) {
					Record record1 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, rn[i]);
					if (record1 != null){
						allCC = M.addnum(allCC, record1.get("sum"));
					}
				}
				checkValue(allCC, ihst.get("smCancer"), "1000000",MT.TOO_HIGH_SUM_CANCER);
			}
			System.out.println("2---ERROR SIZE:" + vMessage.size());
			if (PlanType.isEasySenior(planCode)) {
				checkValue(lifeSum, ihst.get("smEasySenior"), "300000",MT.TOTAL_SUM_OVER_INSURED);
			} else {
				if (planCode.startsWith("Y")) {
					checkValue(lifeSum, ihst.get("smWhl"), "500000",MT.TOTAL_SUM_OVER_INSURED);
				}
			}
			if (planCode.compareTo("NE") == 0) {
				checkValue(lifeSum, ihst.get("smNE"), "50000",
						MT.TOO_HIGH_SUM);
			}

			System.out.println("3---ERROR SIZE:" + vMessage.size());

			System.out.println("smGI32 ==== " + ihst.get("smGI32")+ " MAX = " + "200000" + " "+ ihst.get("smIslam"));
			if (planCode.compareTo("GI05") == 0) {
				checkValue(lifeSum, ihst.get("smGI05"), "500000",
						MT.TOO_HIGH_SUM);
			}

			if (planCode.compareTo("GE03") == 0) {
				checkValue(lifeSum, ihst.get("smGE03"), "500000",
						MT.TOO_HIGH_SUM);
			}
			if (planCode.compareTo("GE04") == 0) {
				checkValue(lifeSum, ihst.get("smGE04"), "200000",
						MT.TOO_HIGH_SUM);
			}
			if (planCode.compareTo("TS") == 0 || planCode.compareTo("TS1") == 0) {
				checkValue(lifeSum, ihst.get("smTS"), "600000",
						MT.TOO_HIGH_SUM);
			}

			if (PlanType.isIslamPlan(planCode)) {
				checkValue(lifeSum, ihst.get("smIslam"), UC.maxIslam(planCode,payDate),MT.TOO_HIGH_SUM);
			}
			if (PlanType.isIslam799(planCode)) {
				checkValue(lifeSum, ihst.get("smGIOIslam"), "10000000",MT.TOO_HIGH_SUM);
			}
			if (PlanType.isSoldierPlan(planCode)) {
				System.out.println("CheckForRegion Soldier PLAN --- ");
				String maxSolider = UC.maxSoldierSum(apRc.get("occCode"),apRc.get("preName"), lifeSum, payDate);
				checkValue(lifeSum, ihst.get("smSoldier"), maxSolider,MT.TOO_HIGH_SUM);
				// A soldier occupation requires a soldier or officer title. A soldier or officer
				// title requires the soldier occupation. Either mismatch sends the case to head
				// office.
				if(apRc.get("occCode").equals(OccupationID.SOLDIER)){
					if(!Prename.isSoldier(apRc.get("preName")) &&
					   !Prename.isNonCommissionedOfficer(apRc.get("preName")) &&
					   !Prename.isCommissionedOfficer(apRc.get("preName")) ){
						Mrte.exit(MT.RELATION_SOLDIER, SEND_TO_HEAD);
						Mrte.exit(MT.DOC_SOLDIER, SEND_TO_HEAD);
					}
				}else if(Prename.isSoldier(apRc.get("preName")) ||
				   Prename.isNonCommissionedOfficer(apRc.get("preName")) ||
				   Prename.isCommissionedOfficer(apRc.get("preName")) ){
					Mrte.exit(MT.RELATION_SOLDIER, SEND_TO_HEAD);
					Mrte.exit(MT.DOC_SOLDIER, SEND_TO_HEAD);
				}
			}
			if (planCode.compareTo("EN41") == 0) {
				String maxJV = UC.maxJvSum(insureAge,
						M.addnum(lifeSum, ihst.get("smEN41")), apRc.get("occCode"));
				System.out.println("EN41 -----" + lifeSum + " "+ ihst.get("smEN41") + " " + planCode + " "+ maxJV);
				if (M.cmps(M.addnum(lifeSum, (ihst.get("smEN41"))), maxJV) > 0) {
					System.out.println("-----over maxJV-----");
					checkValue(lifeSum, ihst.get("smEN41"), maxJV,MT.MISCONDITION_LIFE);
				}
			}

			if (planCode.compareTo("GE21") == 0) {
				String maxBAY = "500000";
				System.out.println("GE21 -----" + lifeSum + " "+ maxBAY +" "+ ihst.get("smBay"));
				if (M.cmps(M.addnum(lifeSum, (ihst.get("smBay"))), maxBAY) > 0) {
					checkValue(lifeSum, ihst.get("smBay"), maxBAY,MT.SUM_TOTAL_BAY_PLAN);
				}
			}

			// A temporary receipt flagged by the claim check sends the case to head office.
			boolean chkTR = ((Boolean) CF.getPassageResult("rte.bl.claim.claim.","CheckTempReceipt", new String[] { apRc.get("idNo"),apRc.get("tempRpNo") })).booleanValue();
			System.out.println("chkTR : " + chkTR);

			if (chkTR) {
				Mrte.exit(MT.DOC_TR, SEND_TO_HEAD);
			}

			System.out.println("4---ERROR SIZE:" + vMessage.size() + " " + iproject);
			AccCondition ac = new AccCondition(planCode, insureAge, payDate,M.addnum(lifeSum, ihst.get("smLife")),iproject,apRc.get("occCode"),apRc.get("lifeSum"));
			// AccCondition keeps 8 rider slots. Slot 6 is A03; going over its rule maximum both
			// adds a message and sends the case to head office.
			for (int k = 0; k < 8; ++k) {
				ac.setSum(k, getHistory(k, ihst),getNewPurchase(k, appno));
				if (k == 6) { // A03
					System.out.println("A03 Condition -" + ac.getNewSum(k)+ " " + ac.getOldSum(k) + " "+ ac.getMaxByRule(k));
					String msg = MT.TOTAL_RIDER + M.stou(" \u0e2d\u0e1a\u0e38\u0e15\u0e34\u0e40\u0e2b\u0e15\u0e38 3 ");
					checkValue(ac.getNewSum(k), ac.getOldSum(k),ac.getMaxByRule(k), msg);
					if (M.cmps(M.addnum(ac.getNewSum(k), ac.getOldSum(k)),ac.getMaxByRule(k)) > 0)
						Mrte.exit(MT.ACC_SUM_OVER + " "
								+ M.stou("\u0e2d\u0e38\u0e1a\u0e31\u0e15\u0e34\u0e40\u0e2b\u0e15\u0e383"), SEND_TO_HEAD);
				}
			}
			ac.checkAccCondition();
			for (int i = 0; i < 8; ++i) {
				if (!ac.isValidRider(i) && !(planCode.compareTo("WZ") == 0)) {
					checkValue(ac.getNewSum(i), ac.getOldSum(i),ac.getMaxAdjusted(i), MT.TOTAL_RIDER + " "+ ac.getRiderName(i));
				}
			}

			// The accident slot 2 cap is 2,000,000 up to pay date 25570901 and 3,000,000 after it.
			if (M.cmps(apRc.get("payDate"), "25570901") <= 0) {
				checkValue(ac.getNewSum(2), ac.getOldSum(2), "2000000",
						MT.ACC_SUM_OVER);
			} else {
				checkValue(ac.getNewSum(2), ac.getOldSum(2), "3000000",
						MT.ACC_SUM_OVER);
			}

			// Bank-rider plans also get hard limits on each accident rider. Before 25601001 the
			// older rule set is used, with the occupation added after that date.
			if (PlanType.isBankRiderPlan(planCode)) {
				System.out.println("---isBankRiderPlan---");

				String accSum = "0";
				String acc1Sum = "0";
				String acc2Sum = "0";

				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BASIN + "01");
				if (fd != null) {
					String onmax = "";
					if (M.cmps(apRc.get("payDate"), "25601001") < 0) {
						onmax = UC.maxAcc1Sum(iproject, payDate, planCode,
								apRc.get("insureAge"), apRc.get("lifeSum"));
					} else {
						onmax = UC.maxAcc1SumNew(iproject, payDate, planCode,
								apRc.get("insureAge"), apRc.get("lifeSum"),
								apRc.get("occCode"));
					}
					System.out.println("ACC 1 " + fd.get("sum") + " "
							+ onmax);
					if (M.cmps(fd.get("sum"), onmax) > 0) {
						Mrte.exit(MT.ACC_SUM_OVER + " " + M.stou("\u0e2d01"),
								SEND_TO_HEAD);
					}
					acc1Sum = fd.get("sum");
				}

				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BASIN + "02");
				if (fd != null) {
					String onmax = "";
					if (M.cmps(apRc.get("payDate"), "25601001") < 0) {
						onmax = UC.maxAcc2Sum(iproject, payDate, planCode,
								apRc.get("insureAge"), apRc.get("lifeSum"));
					} else {
						onmax = UC.maxAcc2SumNew(iproject, payDate, planCode,
								apRc.get("insureAge"), apRc.get("lifeSum"),
								apRc.get("occCode"));
					}
					System.out.println("ACC 2 " + fd.get("sum") + " "
							+ onmax);
					if (M.cmps(fd.get("sum"), onmax) > 0) {
						Mrte.exit(MT.ACC_SUM_OVER, SEND_TO_HEAD);
					}
					acc2Sum = fd.get("sum");
				}

				String totalAcc = M.addnum(acc1Sum, acc2Sum);
				if (M.cmps(totalAcc, "0") > 0) {
					String onmax1 = "";
					if (M.cmps(apRc.get("payDate"), "25601001") < 0) {
						onmax1 = UC.maxAccidentSum(iproject, payDate, apRc
								.get("planCode"), apRc.get("insureAge"), apRc
								.get("lifeSum"));
					} else {
						onmax1 = UC.maxAccidentSumNew(iproject, payDate, apRc
								.get("planCode"), apRc.get("insureAge"), apRc
								.get("lifeSum"), apRc.get("occCode"));
					}

					System.out.println("ACC Total " + totalAcc + " "+ onmax1);
					if (M.cmps(totalAcc, onmax1) > 0) {
						Mrte.exit(MT.ACC_SUM_OVER, SEND_TO_HEAD);
					}
				}

				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.BASIN + TC.TRAY + "7");
				if (fd != null) {
					String maxap7Sum = UC.maxTotalNewAccidentSum(insureAge,apRc.get("occCode"));
					if (planCode.compareTo("GW12") == 0|| planCode.compareTo("GW15") == 0) {
						String ap7 = "";
						System.out.println("---AP7--- " + fd.get("sum"));
						// The new and old AP7 sums count double towards the accident total. For
						// example, AP7 100,000 with AP1 50,000 gives 250,000.
						ap7 = M.addnum(ap7, M.multiply(fd.get("sum"), "2",0)); // new
						ap7 = M.addnum(ap7, acc1Sum);
						ap7 = M.addnum(ap7, acc2Sum);
						ap7 = M.addnum(ap7,M.multiply(ihst.get("rdAp7"), "2", 0)); // old
						if (M.cmps(ap7, maxap7Sum) > 0) {
							Mrte.exit(MT.ACC_SUM_OVER, SEND_TO_HEAD);
						}
					}
				}

				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BASIN + TC.TRAY + "9");
				if (fd != null) {
					String maxap9Sum = UC.maxTotalNewAccidentSum(insureAge,apRc.get("occCode"));
					if(planCode.compareTo("EN41") == 0){
						String ap7 = "";
						System.out.println("---AP9--- " + fd.get("sum"));
						ap7 = M.addnum(ap7, M.multiply(fd.get("sum"), "2",0));
						ap7 = M.addnum(ap7, acc1Sum);
						ap7 = M.addnum(ap7, acc2Sum);
						ap7 = M.addnum(ap7,M.multiply(ihst.get("rdAp9"), "2", 0)); // old
						if (M.cmps(ap7, maxap9Sum) > 0) {
							Mrte.exit(MT.ACC_SUM_OVER, SEND_TO_HEAD);
						}
					}
				}

				String kjsum = "0";
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.BELL + TC.DISH + "1");
				if (fd != null) {
					String onmax = UC.maxKj1Sum(iproject, payDate, apRc.get("planCode"),apRc.get("insureAge"), apRc.get("lifeSum"), acc1Sum);
					if (M.cmps(fd.get("sum"), onmax) > 0) {
						Mrte.exit(MT.KJ_SUM_OVER, SEND_TO_HEAD);
					}
					// KJ below its accident rider stops the case, unless it equals the KJ cap.
					if (M.cmps(fd.get("sum"), acc1Sum) < 0&& M.cmps(fd.get("sum"), onmax) != 0) {
						Mrte.exit(MT.KJ1_NOT_EQUAL_TO_ACC1, SEND_TO_HEAD);
					}

				}

				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.BELL + TC.DISH + "2");
				if (fd != null) {
					String onmax = UC.maxKj2Sum(iproject, payDate, apRc.get("planCode"),apRc.get("insureAge"), apRc.get("lifeSum"), acc2Sum);
					if (M.cmps(fd.get("sum"), onmax) > 0) {
						Mrte.exit(MT.KJ_SUM_OVER, SEND_TO_HEAD);
					}
					if (M.cmps(fd.get("sum"), acc2Sum) < 0&& M.cmps(fd.get("sum"), onmax) != 0) {
						Mrte.exit(MT.KJ2_NOT_EQUAL_TO_ACC2, SEND_TO_HEAD);
					}
				}
			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.SOLDIER + TC.BOAT + "2");
			// The TR riders are only limited when the matching TR history is non-zero.
			if (M.cmps(ihst.get("rdTr2"), "0") > 0 && fd != null) {
				System.out.println("in--------------  1");
				checkValue(fd.get("sum"), ihst.get("rdTr2"), UC
						.maxTotalTr2(), MT.TOTAL_RIDER + " "+ RiderName.abTr2);
				if (M.cmps(ihst.get("rdTr3"), "0") > 0) {
					checkValue(fd.get("sum"), M.addnum(ihst.get("rdTr2"),
							ihst.get("rdTr3")), UC.maxTotalTr(),
							MT.TOTAL_RIDER + " " + RiderName.abTr);
				}
			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.SOLDIER + "11");
			if (M.cmps(ihst.get("rdTr2"), "0") > 0 && fd != null) {
				System.out.println("in--------------  2");
				checkValue(fd.get("sum"), ihst.get("rdTr2"), UC
						.maxTotalTr2(), MT.TOTAL_RIDER + " "+ RiderName.abTr2);
				if (M.cmps(ihst.get("rdTr3"), "0") > 0) {
					checkValue(fd.get("sum"), M.addnum(ihst.get("rdTr2"),
							ihst.get("rdTr3")), UC.maxTotalTr(),
							MT.TOTAL_RIDER + " " + RiderName.abTr);
				}
			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.SOLDIER + TC.BOAT + "3");
			if ((M.cmps(ihst.get("rdTr2"), "0") > 0|| M.cmps(ihst.get("rdTr3"), "0") > 0) && fd != null) {
				System.out.println("in--------------  3");
				checkValue(fd.get("sum"), M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")), UC.maxTotalTr(), MT.TOTAL_RIDER + " " + RiderName.abTr);
			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,
					appno, TC.SOLDIER + "44");
			if ((M.cmps(ihst.get("rdTr2"), "0") > 0|| M.cmps(ihst.get("rdTr3"), "0") > 0) && fd != null) {
				System.out.println("in--------------  4");
				checkValue(fd.get("sum"), M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")), UC.maxTotalTr(), MT.TOTAL_RIDER + " " + RiderName.abTr);
			}

			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,appno, "D11");
			if (M.cmps(ihst.get("rdTrWCI"), "0") > 0&& fd != null) {
				System.out.println("in--------------  5 TrWCI = " + ihst.get("rdTrWCI"));
				checkValue(fd.get("sum"), ihst.get("rdTrWCI"), UC.maxTotalTrWCI(insureAge), MT.TOTAL_RIDER + " " + RiderName.rTRWCI);
			}

			System.out.println("rdTr2=" + ihst.get("rdTr2") + "  rdTr3="+ ihst.get("rdTr3") + "  rdTr48=" + ihst.get("rdTr48"));
			// The cursor is rebuilt because the loops above moved it.
			hrid = (new SelectHridYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
			hrid.start(0);
			hrid.addKey(new String[] { "applicationNo", "riderType" });

			if (hrid.equalGreat(appno + "D")&& hrid.get("applicationNo").equals(appno)&& RiderType.isTr(hrid.get("riderType"))&& !RiderType.isTr48(hrid.get("riderType"))) {
				System.out.println("RIDER TR11 : " + hrid.get("riderType")+ " "+ hrid.get("sum"));
				String sumTr2 = M.addnum(ihst.get("rdTr2"), hrid.get("sum"));
				if (M.cmps(sumTr2, UC.maxTotalTr2()) > 0) {
					checkValue2(hrid.get("sum"), sumTr2, UC.maxTotalTr2(),MT.TOTAL_RIDER, null);
				}
				String sumTr3 = M.addnum(hrid.get("sum"), M.addnum(ihst.get("rdTr2"), ihst.get("rdTr3")));
				System.out.println("total sum+tr2+tr3 : " + sumTr3);
				if (M.cmps(ihst.get("rdTr3"), "0") > 0) {
					if (M.cmps(sumTr3, UC.maxTotalTr3()) > 0) {
						checkValue2(hrid.get("sum"), sumTr3, UC.maxTotalTr3(),MT.TOTAL_RIDER, null);
					}
				}

			}

			if (hrid.equalGreat(appno + "D")&& hrid.get("applicationNo").equals(appno)&& RiderType.isTr3(hrid.get("riderType"))) {
				System.out.println("RIDER TR44 : " + hrid.get("riderType") + " " + hrid.get("sum"));
				String sumTr3 = M.addnum(hrid.get("sum"), M.addnum(ihst.get("rdTr2"), ihst.get("rdTr3")));
				System.out.println("total sum+tr2+tr3 : " + sumTr3+ "   maxTotalTr3=" + UC.maxTotalTr3());
				if (M.cmps(sumTr3, UC.maxTotalTr3()) > 0) {
					checkValue2(hrid.get("sum"), sumTr3, UC.maxTotalTr3(),MT.TOTAL_RIDER + " " + RiderName.abTr, null);
				}
			}

			if (hrid.equalGreat(appno + "D")&& hrid.get("applicationNo").equals(appno)&& RiderType.isTr48(hrid.get("riderType"))) {
				String minTr48 = UC.minTr48Sum(planCode);
				String maxTr48 = UC.maxTr48Sum(lifeSum);
				System.out.println("minTr48=" + minTr48 + "   maxRiderSum=" + maxTr48 + "  riderSum=" + hrid.get("sum"));
				// If the TR48 cap is below the minimum, any sum above the minimum is flagged with
				// the minimum as max. Otherwise a sum different from the cap is flagged when the
				// life sum reaches the cap.
				if (M.cmps(maxTr48, minTr48) < 0&& M.cmps(hrid.get("sum"), minTr48) > 0) {
					System.out.println("1. vMessage "+ MT.MISCONDITION_RIDER + " "+ hrid.get("riderType") + " max="+ M.edits(minTr48));
					vMessage.add(MT.MISCONDITION_RIDER + hrid.get("riderType") + " max="+ M.edits(minTr48));
				} else {
					if (M.cmps(hrid.get("sum"), maxTr48) != 0&& M.cmps(hrid.get("sum"), minTr48) >= 0 && M.cmps(lifeSum, maxTr48) >= 0
							&& M.cmps(hrid.get("sum"), maxTr48) != 0&& M.cmps(maxTr48, minTr48) >= 0) {
						System.out.println("2. vMessage "+ MT.MISCONDITION_RIDER + hrid.get("riderType")+ " max= "+ M.edits(maxTr48));
						vMessage.add(MT.MISCONDITION_RIDER + hrid.get("riderType")+ " max= "+ M.edits(maxTr48));
					}
				}

				if (M.cmps(ihst.get("rdTr48"), "0") > 0) {
					System.out.println("check TOTAL_RIDER");
					String maxTr48Total = UC.maxTr48Sum(M.addnum(hrid.get("sum"), ihst.get("rdTr48")));
					System.out.println("in loop OLD tr48  "+ M.addnum(hrid.get("sum"), ihst.get("rdTr48")) + "  " + maxTr48Total);
					if (M.cmps(M.addnum(hrid.get("sum"),ihst.get("rdTr48")), maxTr48Total) > 0) {
						if (M.cmps(M.subnum(maxTr48Total,ihst.get("rdTr48")), minTr48) < 0) {
							System.out.println("3. vMessage "+ MT.TOTAL_RIDER + " "+ RiderName.abTr48 + " max = 0");
							vMessage.add(MT.TOTAL_RIDER + " "+ RiderName.abTr48 + " max = 0");
						} else {
							System.out.println("3. vMessage "+ MT.TOTAL_RIDER + " "+ RiderName.abTr48 + " max = "+ M.edits(M.subnum(maxTr48Total,ihst.get("rdTr48"))));
							vMessage.add(MT.TOTAL_RIDER + " "+ RiderName.abTr48 + " max = "+ M.edits(M.subnum(maxTr48Total,ihst.get("rdTr48"))));
						}
					}
				}
				System.out.println("test D12");
			}

			System.out.println("7---ERROR SIZE:" + vMessage.size());

			System.out.println("");
			System.out.println("Check VIP6");
			String allVp = ihst.get("rdVip");
			System.out.println("allVp:" + allVp);
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm,appno, TC.RING + TC.TRAY + "1");

			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.RING + TC.TRAY + "2");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.RING + TC.TRAY + "3");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, M.stou("\u0e2701"));
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, M.stou("\u0e2702"));
			}
			if (fd == null) {
				cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, M.stou("\u0e2703"));
			}

			// This chain decides which VIP rider adds to allVp. It tries the three-level, six-time
			// and Banca codes in order.
			fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.RING + TC.TRAY + "1");
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.RING + TC.TRAY + "2");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.RING + TC.TRAY + "3");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.RING + TC.TRAY + "4");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.RING + TC.TRAY + "6");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.RING + TC.TRAY + "7");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, TC.RING + TC.TRAY + "8");
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, M.stou("\u0e2701"));
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, M.stou("\u0e2702"));
			}
			if (fd == null) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, M.stou("\u0e2703"));
			}
			if (fd != null) {
				allVp = M.addnum(allVp, UC.getRoomExpense(fd.get("riderType")));
			}
			System.out.println("allVp" + allVp);
			// New VIP plus VIP history over the cap gives a message. The message suggests the cap
			// minus the old VIP as the maximum.
			if (M.cmps(ihst.get("rdVip"), "0") > 0 && fd != null) {
				String newVp = M.addnum(ihst.get("rdVip"), shipVip);
				String newLife = lifeSum;
				String nVp = newVp;
				System.out.println("A insured.get('rdVip')="
								+ ihst.get("rdVip") + "  totalVip="+ shipVip + "  tVip=" + newVp);
				System.out
						.println("insured.get('smForRider')="
								+ ihst.get("smForRider") + "  "
								+ newLife);
				String totalLife = M.addnum(newLife, ihst.get("smForRider"));
				String getVp = "";
				// GW16 has a fixed VIP cap of 10000.
				if (planCode.compareTo("GW16") == 0) {
					getVp = "10000";
				} else {
					getVp = UC.maxVipRoomExpense(payDate, planCode, insureAge,
							totalLife, fd.get("riderType"), tproject);
				}
				System.out.println("Project TT - " + iproject + " " + getVp
						+ " " + newLife + " " + nVp);
				System.out.println("           - cRoom=" + nVp + "  mRoom="+ getVp);
				if (M.cmps(nVp, getVp) > 0) {
					System.out.println("VP_RIDER_OVERFLOW "+ UC.getVipType(getVp));
					String uVp = M.subnum(getVp, ihst.get("rdVip"));
					vMessage.add(MT.VP_RIDER_OVERFLOW+ " (Max = "+UC.getVipType(uVp)+ ")");
				}
			}

			String allSp = M.addnum(ihst.get("rdSp"), ihst.get("rdSplus"));
			System.out.println("rpSP:" + ihst.get("rdSp"));
			System.out.println("rpSplus:" + ihst.get("rdSplus"));
			System.out.println("allSP:" + allSp);

			System.out.println("TC.TRAY:" + TC.TRAY + "  " + allVp);

			String newAcc = "0";

			System.out.println("rdTr2====-----" + ihst.get("rdTr2") + "  rdTr3="+ ihst.get("rdTr3"));
			// New accident exposure: AP1, AP2, AP8 and the last code count once, AP7 and AP9 count
			// double.
			for (boolean c = hrid.first(); c; c = hrid.next()) {
				System.out.println("-----" + hrid.get("riderType") + " "+ hrid.get("sum"));

				if (hrid.get("riderType").trim().compareTo(
						TC.BASIN + "01") == 0) {
					newAcc = M.addnum(newAcc, hrid.get("sum")); // AP1
				} else {
					if (hrid.get("riderType").trim().compareTo(
							TC.BASIN + "02") == 0) {
						newAcc = M.addnum(newAcc, hrid.get("sum")); // AP2
					}
				}

				if (hrid.get("riderType").trim().compareTo(
						TC.BASIN + TC.TRAY + "7") == 0) {
					newAcc = M.addnum(newAcc, M.multiply(hrid.get("sum"), "2",
							0)); // AP7 * 2
				}
				if (hrid.get("riderType").trim().compareTo(
						TC.BASIN + TC.TRAY + "8") == 0) {
					newAcc = M.addnum(newAcc, hrid.get("sum")); // AP8
				}
				if (hrid.get("riderType").trim().compareTo(
						TC.BASIN + TC.TRAY + "9") == 0) {
					newAcc = M.addnum(newAcc,M.multiply(hrid.get("sum"), "2", 0)); // AP9 * 2
				}

				if (hrid.get("riderType").trim().compareTo(TC.TURTLE + TC.BASIN+ "2") == 0) {
					newAcc = M.addnum(newAcc, hrid.get("sum"));
				}

			}
			String maxACDD = "";
			if (PlanType.isIslamPlan(planCode)) {
				maxACDD = UC.maxTotalNewAccidentSumIslam(insureAge,apRc.get("occCode"));
			} else {
				maxACDD = UC.maxTotalNewAccidentSum(insureAge, apRc.get("occCode"));

			}
			String ap11 = "0";

			System.out.println("---ADB === new " + newAcc + " "
							+ ((fd == null) ? "0" : fd.get("sum")) + " "
						    + ac.getNewSum(2) + " maxADBSum " + maxACDD);
			System.out.println("ADB old === Acc1=" + ihst.get("rdAcc1")
					+ " Acc2=" + ihst.get("rdAcc2") + " Ap="
					+ ihst.get("rdAp") + " Ap4=" + ihst.get("rdAp4")
					+ " Ap5=" + ihst.get("rdAp5") + " Ap7="
					+ ihst.get("rdAp7") + " Ap9=" + ihst.get("rdAp9"));
			String totalADB;
			// Islamic plans count only the new amounts and the Acc1/Acc2 history. Other plans also
			// add the older AP, AP7/AP9 (doubled) and ADB history. AP5 is left out for GW15, GW16,
			// GE20 and EN41.
			if (PlanType.isIslamPlan(planCode)) {
				totalADB = M.addnum(ap11, newAcc);
				totalADB = M.addnum(totalADB, ihst.get("rdAcc1"));
				totalADB = M.addnum(totalADB, ihst.get("rdAcc2"));
			} else {
				String accAp = M.addnum(ap11, newAcc);
				accAp = M.addnum(accAp, ihst.get("rdAcc1"));
				accAp = M.addnum(accAp, ihst.get("rdAcc2"));
				accAp = M.addnum(accAp, ihst.get("rdAp")); // old
				accAp = M.addnum(accAp, ihst.get("rdAp4"));// old
				if (planCode.compareTo("GW15") != 0
						&& planCode.compareTo("GW16") != 0&&
						planCode.compareTo("GE20") != 0&&
						planCode.compareTo("EN41") != 0) {
					accAp = M.addnum(accAp, ihst.get("rdAp5"));
				}
				totalADB = M.addnum(accAp, M.multiply(ihst.get("rdAp7"), "2", 0)); // old
				totalADB = M.addnum(totalADB, M.multiply(ihst.get("rdAp9"), "2", 0)); // old
				totalADB = M.addnum(totalADB, ihst.get("rdADB")); // old

			}
			String oldAcc = M.addnum("", ihst.get("rdAcc1"));
			oldAcc = M.addnum(oldAcc, ihst.get("rdAcc2"));
			oldAcc = M.addnum(oldAcc, ihst.get("rdAp")); // old
			oldAcc = M.addnum(oldAcc, ihst.get("rdAp4")); // old
			oldAcc = M.addnum(oldAcc, M.multiply(ihst.get("rdAp7"), "2", 0)); // old
			oldAcc = M.addnum(oldAcc, M.multiply(ihst.get("rdAp9"), "2", 0)); // old
			if (planCode.compareTo("GW15") != 0
					&& planCode.compareTo("GW16") != 0&&
					planCode.compareTo("GE20") != 0&&
					planCode.compareTo("EN41") != 0) {
				oldAcc = M.addnum(oldAcc, ihst.get("rdAp5"));
			}
			String onlyACC = M.addnum(oldAcc, ihst.get("rdADB")); // old
			M.addnum(M.addnum("", ((fd == null) ? "0" : fd.get("sum"))), ac.getNewSum(2));

			// The ADB total is enforced only from pay date 25601001.
			if (M.cmps(apRc.get("payDate"), "25601001") >= 0) {
				System.out.println("totalADBSum ++++  " + totalADB + " "
						+ maxACDD + "+++++ " + newAcc);
				if (M.cmps(totalADB, maxACDD) > 0) {
					checkValue(newAcc, onlyACC, maxACDD, MT.TOTAL_RIDER_ADB);
				}
			}
			// Check SP +VP
			System.out.println(" allSP +-+-+-+-+-+- " + allSp + " "
					+ ihst.get("rdVip"));
			// ok5 is true when existing SP is non-zero or when there is no VIP history.
			// GW01/GW02/GW16 stay silent only when it is false.
			boolean ok5 = (M.itis(allSp, '0') ? false : true)
					|| M.itis(ihst.get("rdVip"), '0');

			boolean isSP80 = false;
			if (hrid.equalGreat(appno + TC.TRAY)
					&& hrid.get("applicationNo").compareTo(appno) == 0
					&& hrid.get("riderType").startsWith(TC.TRAY)) {
				isSP80 = true;
				if (!PlanType.isGratefulPlan(planCode)) {
					allSp = M.addnum(allSp, UC.getRoomExpense(hrid
							.get("riderType")));
				}
			}
			if (hrid.equalGreat(appno + "H")
					&& hrid.get("applicationNo").compareTo(appno) == 0
					&& RiderType.isSP2(hrid.get("riderType"))) {
				isSP80 = true;
				if (!PlanType.isGratefulPlan(planCode)) {
					allSp = M.addnum(allSp, UC.getRoomExpense(hrid
							.get("riderType")));
				}
			}

			if (hrid.equalGreat(appno + "S")
					&& hrid.get("applicationNo").compareTo(appno) == 0
					&& RiderType.isBankS80(hrid.get("riderType"), payDate)) {
				isSP80 = true;
				if (!PlanType.isGratefulPlan(planCode)) {
					allSp = M.addnum(allSp, UC.getRoomExpense(hrid
							.get("riderType")));
				}
			}
			boolean isRP = M.cmps(allRp, "0") > 0;
			boolean isRPG = M.cmps(allRpg, "0") > 0;
			// With both RP and RPG riders, their combined sum is checked against the RP cap. Going
			// over the branch maximum sends the case to head office.
			if (isRP && isRPG) { // both RP and RPG riders present
				if (!PlanType.isGratefulPlan(planCode)) {
					String maxRp = UC
							.maxRpSum(project, childPolicy, planCode,
									insureAge, M.addnum(lifeSum, ihst
											.get("smLife")), ihst
											.get("smInsured"), payDate, false);
					System.out
							.println("Check RP+RPG >>>  allRP="
									+ allRp
									+ "  allRPG="
									+ allRpg
									+ "  maxRdSum=" + maxRp);
					System.out
							.println("             >>>   rdRP="
									+ ihst.get("rdRp")
									+ "   rdRPG="
									+ ihst.get("rdRpG") + "  maxRdSum=" + maxRp);
					System.out.println("             >>>   lifeSum="
							+ lifeSum + "   smLife="
							+ ihst.get("smLife"));
					if (M.cmps(M.addnum(allRp, allRpg), maxRp) > 0) {
						String reallyRp = M.addnum(ihst.get("rdRp"), ihst
								.get("rdRpG"));
						if (checkValue2(sumAllRiders, reallyRp, maxRp,
								MT.TOTAL_RP_RPG_OVER, null)) {
							reallyRp = UC.maxRpSumForBranch(M.addnum(lifeSum,
									ihst.get("smLife")), insureAge);
							System.out.println("MAX BRANCH : " + reallyRp);
							if (M.cmps(M.addnum(allRp, allRpg), reallyRp) >= 0) {
								Mrte.exit(MT.RP_RPG_OVER_IN_BRANCH + " ("
										+ M.edits(reallyRp) + ")", SEND_TO_HEAD);
							}
						}
					}
				}

			}
			boolean vipIt = M.cmps(allVp, "0") > 0;
			boolean isSP = M.cmps(ihst.get("rdSp"), "0") > 0;
			boolean haveSP = isSP80 || (M.cmps(ihst.get("rdSplus"), "0") > 0)
					|| (M.cmps(ihst.get("rdSp"), "0") > 0);
			System.out.println("haveVP=" + vipIt + "  " + isSP + " " + haveSP);
			boolean checkVipSp = vipIt && (isSP || haveSP);
			System.out.println("haveVP=" + vipIt + "  " + checkVipSp);
			if (!PlanType.isGratefulPlan(planCode) && checkVipSp) {
				String maxRdSum = UC.sumForVIP(planCode, lifeSum, insureAge);
				maxRdSum = UC.maxRoomExpense(project, planCode, M.addnum(
						maxRdSum, ihst.get("smForVIP")), insureAge, payDate);
				System.out
						.println("haveVP=" + vipIt + "  " + checkVipSp
								+ "========Goto Check");
				// From 25531001 the room cap uses life sum plus "smForRider", and this replaces
				// the value computed just above.
				if (M.cmps(payDate, "25531001") >= 0) {
					String p = lifeSum;
					System.out.println("PlanCode=" + planCode + "  " + checkVipSp
							+ " currentVP:" + p);
					maxRdSum = UC.maxRoomExpense(project, planCode, M.addnum(p,
							ihst.get("smForRider")), insureAge, payDate);

					System.out.println("projectNo=" + project + "  planCode="
							+ planCode + "  "
							+ M.addnum(p, ihst.get("smForRider")) + "  age="
							+ insureAge);
				}
				System.out.println("Project ZZ - " + iproject + " "
						+ maxRdSum + " " + M.addnum(allVp, allSp));
				if (M.cmps(maxRdSum, M.addnum(allVp, allSp)) < 0) {
					System.out.println("=====Add Error====" + planCode
							+ " isBankRiderPlan:"+ PlanType.isBankRiderPlan(planCode));
					if (PlanType.isBankRiderPlan(planCode)) {
						Mrte.exit(MT.TOTAL_VIP_SP_OVER, SEND_TO_HEAD);
					}
					System.out.println("=====Add Error====---"+ planCode + " " + ok5);
					if ((planCode.compareTo("GW01") == 0||
						planCode.compareTo("GW02") == 0 ||
						planCode.compareTo("GW16") == 0)&&
							!ok5) {

					} else if (!Branch.isADC(apRc.get("branch"))) {
						// ADC branches never get this message. A zero cap suppresses it too.
						if (!M.itis(maxRdSum, '0')){
							vMessage.add(MT.TOTAL_VIP_SP_OVER + " ("+M.edits(M.addnum(allVp,allSp)) + " > "+ M.edits(maxRdSum) + ")");
						}
					}
					System.out
							.println("=====Have ERROR===="
									+ vMessage.size());
				}
			} else {
				System.out.println("8---ERROR SIZE:" + vMessage.size());
			}

			if (!vMessage.contains(MT.TOTAL_VIP_SP_OVER)) {
				System.out.println("Have ---ERROR SIZE:"+ vMessage.size());
				// With existing group SP, old plus new room over 6500 adds a message.
				if (M.cmps(ihst.get("rdGsp"), "0") > 0) {
					String totalGsp = M.addnum(ihst.get("rdGsp"), M.addnum(allVp, allSp));
					if (M.cmps(totalGsp, "6500") > 0) {
						vMessage.add(MT.TOTAL_VIP_SP_OVER + "("
								+ M.edits(totalGsp) + " > "
								+ M.edits("6500") + ")");
					}
				}
			}

			if (PlanType.isGratefulPlan(planCode)
					|| planCode.compareTo("TR") == 0
					|| planCode.compareTo("TR1") == 0
					|| planCode.compareTo("TR2") == 0
					|| planCode.compareTo("TU") == 0
					|| planCode.compareTo("TU1") == 0
					|| M.cmps(ihst.get("rdGrp"), "0") > 0) {
				fd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(
						user, yymm, appno, TC.BOAT + TC.TRAY);
				if (fd != null) {
					String smALL = fd.get("sum");
					String smRP = M.addnum(ihst.get("rdRp"), ihst.get("rdGrp"));

					// If the RP check fails at 4000, the same values are checked again against
					// 3000.
					if (!checkValue(smALL, smRP, "4000", MT.RP_RIDER_OVERFLOW)) {
						smALL = fd.get("sum");
						smRP = M.addnum(ihst.get("rdRp"), ihst.get("rdGrp"));
						checkValue(
										smALL,
										smRP,
										"3000",
										M.stou("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 \u0e23\u0e1e. \u0e40\u0e01\u0e34\u0e19\u0e2d\u0e33\u0e19\u0e32\u0e08\u0e2a\u0e32\u0e02\u0e32"));
					}
				}
			}
			String totalMed = M.addnum(medSum, ihst.get(medField));
			System.out.println("medSum:" + medSum);
			System.out.println("medField:" + ihst.get(medField));
			System.out.println("smMed:" + totalMed);

			String mspan = M.addnum(medSum, ihst.get("smValuePlus"));

			// For these saving plans the medical total is the life sum plus the saving-plan
			// history, not the medical sum.
			if (planCode.compareTo("EH") == 0
					|| planCode.compareTo("EV") == 0
					|| planCode.compareTo("BEV") == 0) {
				totalMed = M.addnum(lifeSum, ihst.get("savingPlan1"));
			} else if (planCode.compareTo("EI") == 0
					|| planCode.compareTo("EU") == 0) {
				totalMed = M.addnum(lifeSum, ihst.get("savingPlan2"));
			}
			System.out.println("paydate:" + payDate);
			System.out.println("iproject:" + iproject);
			boolean medReq = MedicalCondition.checkMedical(planCode, insureAge,
					"", totalMed, payDate, iproject);
			boolean isValuePlus = false;
			System.out.println("9---ERROR SIZE:" + vMessage.size()
					+ " medReq:" + medReq);
			if (medReq) {
				System.out
						.println("Before MedicalCondition.exemptMedical");
				// An exempt case clears the medical requirement. Otherwise a value-plus plan whose
				// total is at most 500,000 clears it, if a value-plus record exists for a defined
				// ID.
				if (MedicalCondition.exemptMedical(planCode, insureAge,
						totalMed, payDate, iproject, rider)) {
					medReq = false;
					System.out
							.println("After MedicalCondition.exemptMedical medReq:"
									+ medReq);
				} else {
					if (UC.isValuePlus(planCode, payDate)) {

						if (M.cmps(mspan, "500000") <= 0) {
							Record rs = cunderwriteCenter
									.getValueplusRecordByIdNo(user,
											apRc.get("idNo"));
							if (!CitizenID.isUndefined(apRc.get("idNo"))) {
								if (rs != null) {
									isValuePlus = true;
									medReq = false;
								}
							}
						}
						System.out
								.println("In Else UnwCondition.isValuePlus medReq:"
										+ medReq);
					}
				}
			}

			Object obj = null;
			String plan = "0";
			MedicalCondition.getMedicalList(totalMed, insureAge, "",payDate, iproject, planCode);
			boolean hiv = false;
			boolean restoreExamination = false;
			System.out.println("medreq = " + medReq + " " + totalMed+ " " + planCode + " " + insureAge);
			// Up to 25540701, a valid sale on an ordinary plan may use a privilege offer instead
			// of a medical exam. The mature-sum and customer offers also skip the HIV check.
			if (M.cmps(payDate, "25540701") <= 0) {
				if (planType == 'O') {
					if (valid) {
						String maxSumStr[] = Privilege.bestMedOffer(insureAge,(isPrv)? ihst.get("prvSum") : "0",
									planCode, ihst.get("matureSum"),ihst.get(medField),medSum, vPrv,rider);
						if (maxSumStr != null) {
							medReq = false;
							plan = maxSumStr[0];
							String ss = maxSumStr[1];
							if (maxSumStr[0].compareTo(Privilege.PV_MATURE_SUM) == 0|| maxSumStr[0].compareTo(Privilege.PV_CUSTOMER) == 0) {
								restoreExamination = true;
							}
						}
					}
				}
			}

			if (medReq) {
				Mrte.exit(MT.MEDICAL_EXAMINATION_REQUIRED, SEND_TO_HEAD);
			}
			Record kb = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user, yymm, appno);
			if (kb != null) {
				// Life sum plus parent history over 1,000,000 sends the case to head office.
				String pSR = M.addnum(lifeSum, ihst.get("smParent"));
				if (M.cmps(pSR, "1000000") > 0){
					Mrte.exit(MT.PARENT_MEDICAL, SEND_TO_HEAD);
				}
			}

			if (UC.healthBookRequired(insureAge, totalMed, payDate, iproject)) {
				Mrte.exit(MT.HEALTH_BOOK_REQUIRED, SEND_TO_HEAD);
			}
			System.out.println("had hiv= " + hiv + " " + totalMed + " "+ restoreExamination);
			System.out.println("10--ERROR SIZE:" + vMessage.size());
			// Without privilege, HIV is decided from the first address, then from the second one
			// if the first did not require it.
			if (!hiv && !restoreExamination) { // HIV
				boolean Mhiv = false;
				if (valid) {
					System.out.println("bfore : no hiv province");
					hivReq = MedicalCondition.checkHIV(false, planCode,insureAge, totalMed, apRc.get("branch"),payDate, iproject);
				} else {
					fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm, appno, "I", "1");
					if (!isValuePlus || MedicalCondition.isHIVProvince(fadr.get("tumbon")) ) {
						if (fadr != null&& MedicalCondition.checkHIV(fadr.get("tumbon"), planCode, insureAge,totalMed, apRc.get("branch"), payDate, iproject)) {
							hivReq = true;
						}
					}
					fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm, appno, "I", "2");
					if (!hivReq && fadr != null&& MedicalCondition.checkHIV(fadr.get("tumbon"), planCode,insureAge, totalMed, apRc.get("branch"), payDate, iproject)) {
						hivReq = true;
					}
				}
			}

			// check old plan
			if (planCode.compareTo("TP") == 0 && M.cmps(ihst.get("planTP"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_GRATEFUL);
			}
			if (planCode.compareTo("TP1") == 0 && M.cmps(ihst.get("planTP"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_GRATEFUL);
			}
			if (planCode.compareTo("TR") == 0 && M.cmps(ihst.get("planTR"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_TR);
			}
			if (planCode.compareTo("TR1") == 0 && M.cmps(ihst.get("planTR"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_TR);
			}
			if (planCode.compareTo("TR2") == 0 && M.cmps(ihst.get("planTR"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_TR);
			}
			if (planCode.compareTo("TU") == 0 && M.cmps(ihst.get("planTU"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_TU);
			}
			if (planCode.compareTo("TU1") == 0 && M.cmps(ihst.get("planTU"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_TU);
			}
			if (planCode.compareTo("TW") == 0 && M.cmps(ihst.get("planTW"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_TW);
			}
			if (planCode.compareTo("TW1") == 0 && M.cmps(ihst.get("planTW"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_TW);
			}
			if (planCode.compareTo("GT01") == 0 && M.cmps(ihst.get("planGT01"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_GT01);
			}
			if (planCode.compareTo("GW01") == 0 && M.cmps(ihst.get("planGW01"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_GW01);
			}
			if (planCode.compareTo("GW02") == 0 && M.cmps(ihst.get("planGW02"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_GW01);
			}
			if (planCode.compareTo("GW16") == 0 && M.cmps(ihst.get("planGW16"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_GW16);
			}
			if (planCode.compareTo("WZ") == 0 && M.cmps(ihst.get("planWZ"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_WZ);
			}
			if ((planCode.compareTo("GT05") == 0 || planCode.compareTo("GT06") == 0|| planCode.compareTo("GT09") == 0
							|| planCode.compareTo("GT08") == 0 || planCode.compareTo("GT07") == 0)&&
				(M.cmps(ihst.get("planGT05"), "0") > 0 || M.cmps(ihst.get("planGT06"), "0") > 0||
				 M.cmps(ihst.get("planGT07"), "0") > 0 || M.cmps(ihst.get("planGT08"), "0") > 0||
				 M.cmps(ihst.get("planGT09"), "0") > 0)) {
				vMessage.add(MT.HAVE_OLD_PLAN_GT05_GT06);
			}
			if (planCode.compareTo("PT01") == 0 && M.cmps(ihst.get("planPT01"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_PT01);
			}
			if (planCode.compareTo("PT02") == 0 && M.cmps(ihst.get("planPT02"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_PT02);
			}
			if (planCode.compareTo("PT03") == 0 && M.cmps(ihst.get("planPT03"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_PT03);
			}
			if (planCode.compareTo("PT04") == 0 && M.cmps(ihst.get("planPT04"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_PT04);
			}

			if (planCode.compareTo("GT10") == 0 && M.cmps(ihst.get("planGT10"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_GT10);
			}
			if (planCode.compareTo("GT11") == 0 && M.cmps(ihst.get("planGT11"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_GT11);
			}
			if (planCode.compareTo("GT12") == 0 && M.cmps(ihst.get("planGT12"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_PLAN_GT12);
			}

			System.out.println("----11 ERROR SIZE:" + vMessage.size());
			if (!PlanType.isPAPlan(planCode)) {
				if (M.cmps(ihst.get("otherApp"), "0") > 0){
					vMessage.add(MT.OVER_MUCH_APP);
				}
			}
			// ADC branches pick an authority from the total insured sum. Other branches use age
			// bands instead. Up to 25570901 the caps are 600,000 (0–5), 2,000,000 (6–50),
			// 1,000,000 (51–55), 600,000 (56–60) and 300,000 (61–65). After that date they are
			// 1,000,000, 3,000,000, 3,000,000 and 1,000,000 from age 56.
			if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
				String auth[] = null;
				BankAuthorize bank = new BankAuthorize();
				String goToHo = "9004734";
				System.out.println("totalSum=" + insSum + "+" + ihst.get("smInsured"));
				auth = bank.getAuthorizeID(goToHo, apRc.get("planCode"),M.addnum(insSum, ihst.get("smInsured")));

				if (auth == null) {
					System.out.println("99999--------IN NULL");
					System.out.println("HO_SUM:" + MT.HO_SUM_OVER_AUTH);
					Mrte.exit(MT.HO_SUM_OVER_AUTH, SEND_TO_HEAD);
				} else {
					if (auth[0].compareTo(goToHo) != 0) {
						bank.transferTo(yymm, appno, auth[0]);
						Mrte.exit(auth[1], BANK_SUPER);
						System.out.println("---BANK_SUPER----");
					}
				}

			} else {
				if (M.cmps(apRc.get("payDate"), "25570901") <= 0) {
					if (M.cmps(insureAge, "0") >= 0&& M.cmps(insureAge, "5") <= 0) {
						checkValue(insSum, ihst.get("smInsured"),"600000", MT.HO_SUM_OVER_AUTH);
						// age 6-50 over 2 mb.
					} else if (M.cmps(insureAge, "6") >= 0&& M.cmps(insureAge, "50") <= 0) {
						checkValue(insSum, ihst.get("smInsured"),"2000000", MT.HO_SUM_OVER_AUTH);
						// age 51-55 over 1 mb.
					} else if (M.cmps(insureAge, "51") >= 0&& M.cmps(insureAge, "55") <= 0) {
						checkValue(insSum, ihst.get("smInsured"),"1000000", MT.HO_SUM_OVER_AUTH);
						// age 56-60 over 600 thousand
					} else if (M.cmps(insureAge, "56") >= 0&& M.cmps(insureAge, "60") <= 0) {
						checkValue(insSum, ihst.get("smInsured"),"600000", MT.HO_SUM_OVER_AUTH);
						// age 61-65 over 300 thousand
					} else if (M.cmps(insureAge, "61") >= 0&& M.cmps(insureAge, "65") <= 0) {
						System.out.println("smInsured > > > "+ ihst.get("smInsured"));
						System.out.println("smWhl > > > "+ ihst.get("smWhl"));
						checkValue(insSum, ihst.get("smInsured"),"300000", MT.HO_SUM_OVER_AUTH);
						// At age 61–65, a payment term of 20 years or more, or any rider, sends
						// the case to head office.
						if (M.ctoi(apRc.get("payYear")) >= 20){
							Mrte.exit(MT.OVER_AGE_61_65, SEND_TO_HEAD);
						}
						if (rider){
							Mrte.exit(MT.OVER_AGE_61_65, SEND_TO_HEAD);
						}
						// Over age 66
					} else if (M.cmps(apRc.get("payDate"), "25570217") <= 0&&
							apRc.get("planCode").charAt(0) != 'Y'){
						Mrte.exit(MT.OVER_AGE_66,SEND_TO_HEAD);
					}
				} else {
					if (M.cmps(insureAge, "0") >= 0&& M.cmps(insureAge, "5") <= 0) {
						checkValue(insSum, ihst.get("smInsured"),"1000000", MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(insureAge, "6") >= 0&& M.cmps(insureAge, "50") <= 0) {
						checkValue(insSum, ihst.get("smInsured"),"3000000", MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(insureAge, "51") >= 0&& M.cmps(insureAge, "55") <= 0) {
						checkValue(insSum, ihst.get("smInsured"),"3000000", MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(insureAge, "56") >= 0) {
						checkValue(insSum, ihst.get("smInsured"),"1000000", MT.HO_SUM_OVER_AUTH);
					}
				}
				System.out.println("CHECK SUM > " + lifeSum + " "+ ihst.get("smLife"));
			}
		} else if (planType == 'I') {
			// For individual plans other than MG/MH, the sum is capped at 150,000 and the premium
			// at 1,000, each including history.
			if ((planCode.compareTo("MG") != 0) && (planCode.compareTo("MH") != 0)) {
				checkValue(lifeSum, ihst.get("smInd"), "150000",MT.SUM_IND_OVER);
				checkValue(lifePremium, ihst.get("pmInd"), "1000",MT.PREMIUM_IND_OVER);
			}

			if (planCode.compareTo("ME") == 0 || planCode.compareTo("MF") == 0 ||
				planCode.compareTo("DN") == 0 || planCode.compareTo("MG") == 0 ||
				planCode.compareTo("MH") == 0 || planCode.compareTo("GW01") == 0||
				planCode.compareTo("GW02") == 0  || planCode.compareTo("GW16") == 0) {
				if ((planCode.compareTo("ME") == 0 ||planCode.compareTo("MF") == 0)
						&& (M.cmps(ihst.get("planME"), "0") > 0 || M.cmps(ihst.get("planMF"), "0") > 0)) {
					vMessage.add(MT.HAVE_ME_OR_MF);
				}

				if (planCode.compareTo("MG") == 0 && M.cmps(ihst.get("planMG"), "0") > 0) {
					vMessage.add(MT.HAVE_OLD_PLAN_MG);
				}
				if (planCode.compareTo("MH") == 0) {
					if (M.cmps(ihst.get("planMH"), "0") > 0) {
						vMessage.add(MT.HAVE_OLD_PLAN_MH);
					} else {
						// An MH plan is counted as 500 against the 1,000 RP individual limit.
						String retval = M.addnum("500", ihst.get("smRpInd"));
						System.out.println("smRpInd in ihst : : : "+ ihst.get("smRpInd"));
						System.out.println("smRpInd         : : : " + retval);
						if (M.cmps(retval, "1000") > 0) {
							vMessage.add(MT.CONDITION_IND_OVER + " "+ "(Max = 1,000)");
						}
					}
				}
			}

			if ((planCode.compareTo("MC") == 0 || planCode.compareTo("MD") == 0)
					&& M.cmps(ihst.get("otherApp"), "0") > 0) {
				vMessage.add(MT.OVER_MUCH_APP);
			}

			String totalInd = M.addnum(lifeSum, ihst.get("smInd"));

			fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm,appno, "I", "1");
			// spx is always 0 here, so the individual HIV check always passes project 0.
			if (fadr != null&& MedicalCondition.checkHIV(fadr.get("tumbon"), planCode,insureAge, totalInd, apRc.get("branch"),payDate, spx)) {
				hivReq = true;
			}
			fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm,appno, "I", "2");
			if (!hivReq && fadr != null
					&& MedicalCondition.checkHIV(fadr.get("tumbon"), planCode,
							insureAge, totalInd, apRc.get("branch"),
							payDate, spx)) {
				hivReq = true;
			}

		} else {
			if (planCode.compareTo("TN") == 0 && M.cmps(ihst.get("planTN"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_GRATEFUL);
			}
			if (planCode.compareTo("TN1") == 0 && M.cmps(ihst.get("planTN1"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_TN1);
			}
			if (planCode.compareTo("TZ") == 0 && M.cmps(ihst.get("planTZ"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_TZ);
			}
			if (planCode.compareTo("TX1") == 0&& M.cmps(ihst.get("planTX"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_TX);
			}
			if (planCode.compareTo("TX2") == 0&& M.cmps(ihst.get("planTX2"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_TX2);
			}
			if (planCode.compareTo("TY") == 0&& M.cmps(ihst.get("planTY"), "0") > 0) {
				vMessage.add(MT.HAVE_OLD_TY);
			}
			System.out.println("====GT02===:" + planCode + ":old:"+ ihst.get("planGT02"));
			if (planCode.compareTo("GT02") == 0) {
				if (M.cmps(ihst.get("planGT02"), "0") > 0) {
					vMessage.add(MT.HAVE_OLD_PLAN_GT02);
				}
				if (M.cmps(ihst.get("planTY"), "0") > 0) {
					vMessage.add(MT.HAVE_OLD_TY);
				}
			}
			System.out.println("====GT03===:" + planCode + ":old:"+ ihst.get("planGT03"));
			if (planCode.compareTo("GT03") == 0) {
				if (M.cmps(ihst.get("planGT03"), "0") > 0) {
					vMessage.add(MT.HAVE_OLD_PLAN_GT03);
				}
				if (M.cmps(ihst.get("planDC2"), "0") > 0) {
					vMessage.add(MT.HAVE_OLD_PLAN_DC2);
				}
			}

			String occupationType = apRc.get("occupationType");
			// For PA plans the DD rider is limited by same-plan, PA, accident and BB rules. ADC
			// branches then route it by authority.
			frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, "DD");
			if (frd != null) {
				String maxDDSamePlan = UC.maxDDSamePlan(planCode, occupationType);
				System.out.println("ZZ - " + frd.get("sum") + " "+ ihst.get("rdDDS") + " " + maxDDSamePlan + " occ:"+ occupationType);
				checkValue(frd.get("sum"), ihst.get("rdDDS"), maxDDSamePlan,MT.OVER_SUM_PLAN_OCC);

				System.out.println("1**vMessage size=" + vMessage.size());

				checkValue(frd.get("sum"), ihst.get("rdDDA"),UC.maxDDSum(planCode, occupationType, apRc.get("payDate")),
						   MT.OVER_SUM_PA);

				System.out.println("2**vMessage size=" + vMessage.size());

				String acpaNew = M.addnum(ihst.get("rdAcc1"), ihst.get("rdAcc2"));
				if (M.cmps(acpaNew, UC.maxAC()) > 0) {
					vMessage.add(MT.OVER_SUM_ACC);
				}
				acpaNew = M.addnum(ihst.get("rdAcc1"), ihst.get("rdDDA"));
				checkValue(frd.get("sum"), acpaNew, UC.maxACDD(),MT.OVER_SUM_ACC_DD);

				if (planCode.compareTo("TN1") == 0|| planCode.compareTo("TQ1") == 0|| planCode.compareTo("TL1") == 0) {
					System.out.println("CHK DDwithBB sum " + frd.get("sum")+ ", ddBB " + ihst.get("smDDwithBB"));
					checkValue(frd.get("sum"), ihst.get("smDDwithBB"),UC.maxDDWithBB(planCode, occupationType),MT.OVER_SUM_DD_BB);
				}

				if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
					String auth[] = null;
					BankAuthorize bank = new BankAuthorize();
					String goToHo = "9004734";
					auth = bank.getAuthorizeID(goToHo, apRc.get("planCode"),
							frd.get("sum"));
					System.out.println("PA auth:" + auth);

					if (auth == null) {
						System.out.println("PA IN NULL");
						System.out.println("PA HO_SUM:"+ MT.HO_SUM_OVER_AUTH);
						Mrte.exit(MT.HO_SUM_OVER_AUTH, SEND_TO_HEAD);
					} else {
						if (auth[0].compareTo(goToHo) != 0) {
							bank.transferTo(yymm, appno, auth[0]);
							Mrte.exit(auth[1], BANK_SUPER);
							System.out.println("---PA --- BANK_SUPER----");
						}
					}
				}
			}
			frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, "BB");
			if (frd != null) {
				checkValue(frd.get("sum"), ihst.get("rdBB"),UC.maxBBSum(planCode, occupationType),MT.OVER_SUM_BB);
			}

			frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, "HB");
			if (frd != null) {
				checkValue(frd.get("sum"), ihst.get("rdHB"),UC.maxHB(insureAge, planCode, apRc.get("payDate")),MT.OVER_SUM_HB);
			}

			frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm, appno, "MA");
			if (frd != null) {
				// maQ is the MA history across the three occupation classes.
				String maQ = M.addnum(ihst.get("rdMA1"), ihst.get("rdMA2"));
				maQ = M.addnum(maQ, ihst.get("rdMA3"));
				if(planCode.compareTo("GT02") != 0){
					if(!PlanType.isPARepricing(planCode)){
						checkValue(frd.get("sum"), ihst.get("rdMA"+occupationType),UC.maxMASum(planCode,occupationType,apRc.get("payDate")),MT.OVER_SUM_MA);
					}
					checkValue(frd.get("sum"), maQ,UC.maxAllMA(planCode,occupationType,apRc.get("payDate")),MT.OVER_SUM_PA_MA);
				}else if(planCode.compareTo("GT03") != 0){
					if(!PlanType.isPARepricing(planCode)){
						checkValue(frd.get("sum"), ihst.get("rdMA"+occupationType),UC.maxMASum(planCode,occupationType,apRc.get("payDate")),MT.OVER_SUM_MA);
					}
					checkValue(frd.get("sum"), maQ,UC.maxAllMA(planCode,occupationType,apRc.get("payDate")),MT.OVER_SUM_PA_MA);
				}

				String k = M.addnum(ihst.get("rdKj1"), ihst.get("rdKj2"));
				if (M.cmps(k, UC.maxKJ()) > 0) {
					vMessage.add(MT.OVER_SUM_KJ);
				}
				checkValue(frd.get("sum"),M.addnum(k, maQ),UC.maxKJMA(), MT.OVER_SUM_KJ_MA);

			}
		}
		// The final HIV check runs for every plan type that reaches this point. Those paths always
		// return "0".
		checkHIV();
		return "0";
	}
}
