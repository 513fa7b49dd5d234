/*
 * Runs the underwriting checks for an ordinary-plan application and reports problems through the
 * inherited head, error and warn calls. checkProcess first walks the applicant's earlier policies
 * and applications in old.tpol, raising history messages and adding their sums into the shared
 * TotalOrd record, totals. It then checks the parent record (kbRec) for class-S business, and
 * finally calls ordCondition. ordCondition adds the new application's sums to the same totals and
 * validates the plan, age, years, each rider, the running premium, the combined rider limits, the
 * medical tests, the payment mode and the dependents. Because ordCondition reads the history
 * totals, it must run after the history loop.
 */
package rte.bl.underwrite.bunderwrite;

import insure.CalRiderPremium;
import insure.Insure;
import insure.MedicalCondition;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderName;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.RiderType;
import insure.TLPlan;
import insure.UnwCondition;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;

import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.text.ThaiConsonant;
import utility.underwrite.MessageID;
import utility.underwrite.UNW;

/**
 * Ordinary-policy checker built on AllCheck, which supplies the application, rider, dependent and
 * history state used here (app, trid, dpd, old, plan, age, pay and others).
 */
public class OrdCheck extends AllCheck {
	/**
	 * Hands every input straight to AllCheck; no checking happens until checkProcess is called.
	 */
	public OrdCheck(Record app, Record kb,
			Record[] dpd,
			Record[] dpdOld,
			Vector tpol, String[] p1, String[] p2,
			String province, String occ) throws Exception {

		super(app, kb, dpd, dpdOld, tpol, p1, p2, province, occ);
	}
	/**
	 * Adds a numeric string to one totals field without any status filter, using M.addnum so the
	 * values stay decimal strings.
	 */
	private void addTotal(String field, String nm) {
		totals.set(field, M.addnum(totals.get(field), nm));
	}
	/**
	 * Status-gated variant: the amount is added only when the rider status is N or S (see
	 * includeRider); any other status leaves the total unchanged.
	 */
	private void addTotal(String field, String nm, String status) {
		if (!includeRider(status)) {
			return;
		}
		if (field.compareTo("kj2") == 0)
			System.out.print(" add "+M.edits(nm)+" "+field);
		totals.set(field, M.addnum(totals.get(field), nm));
	}
	/**
	 * Running sums for the current check, keyed by field name. It stays null until checkProcess
	 * creates it, so showConclusion and ordCondition depend on checkProcess running first.
	 */
	TotalOrd totals = null;

	/**
	 * Prints every field named by the totals layout with its edited value; it needs totals to be
	 * set by checkProcess beforehand.
	 */
	public void showConclusion() {
		String[] n = totals.layout().fieldName();
		for (int i=0; i < n.length; i++) {
			System.out.println(n[i]+"= "+M.edits(totals.get(n[i])));
		}
	}
	/**
	 * Entry point. It rebuilds totals from scratch on each call, so sums from an earlier run never
	 * carry over, then scans history and the parent before delegating to ordCondition.
	 */
	public void checkProcess() throws Exception  {
		totals = new TotalOrd();
		totals.initRecord();
	    boolean tag = true;
		System.out.println("----------- query history --------------------------------");
	    // Each pass reads one earlier policy or application; a continue skips its totals but not
	    // the messages already raised above it.
	    for (tag = old.tpol.first(); tag; tag = old.tpol.next()) {
 	        Record orec = old.tpol.tempRecord();
			String ref = orec.get("referenceNo");
			char plnType = PlanType.planType(orec.get("planCode"));
			char stat1 = orec.get("status1").charAt(0);
			char stat2 = orec.get("status2").charAt(0);
			String date2 = orec.get("statusDate2");
			String date1 = orec.get("statusDate1");
			System.out.print("\n"+ref+" "+stat1+" "+stat2+
				" "+orec.get("planCode")+" "+
				M.edits(orec.get("sumLife"))+" ");
			// Three kinds of reference: temporary policies get no status checks here; application
			// numbers are kept only while status2 is P, N or O; real policies are tested for
			// problem status and for debt.
			if (isTempPol(orec.get("referenceNo"))) {
			} else if (isAppNo(orec.get("referenceNo"))) {
				if (!BU.oneOf(stat2, "PNO"))
					continue;
			} else {
				if (UnwCondition.policyHaveProblem(checkDate,
						orec.get("class"), date1, stat1, stat2)) {
					head(MessageID.OLD_POLICY_HAVE_PROBLEM);
				}
				if (UnwCondition.debtCondition(stat1, stat2, date1, date2,
						orec.get("effectiveDate"), orec.get("dueDate"),
						checkDate)) {
					head(MessageID.OLD_POLICY_HAVE_PROBLEM );
				}
			}
			// An earlier policy on the same TP, TR or TU plan as the one being applied for raises
			// a head message carrying that policy's reference.
			if (orec.get("planCode").compareTo("TP") == 0 &&
				plan.compareTo("TP") == 0) {
				head(MessageID.HAVE_OLD_GRATEFUL , ref);
			}
			if (orec.get("planCode").compareTo("TR") == 0 &&
				plan.compareTo("TR") == 0) {
				head(MessageID.HAVE_OLD_PLAN_TR , ref);
			}
			if (orec.get("planCode").compareTo("TU") == 0 &&
				plan.compareTo("TU") == 0) {
				head(MessageID.HAVE_OLD_PLAN_TU, ref);
			}
			// Policies whose status1 is any of these letters still get the checks above but add
			// nothing to totals and skip the rider-status scan below.
			if ("CDGMOPSTVWXYZ#*".indexOf(stat1) >= 0) {
				continue;
			}
			// upsum yields two amounts: element 0 feeds the insured and oldInsured totals, element
			// 1 feeds the medical total.
			String[] s = UnwCondition.upsum(stat1,
						orec.get("planCode"), orec.get("sumLife"),
						orec.get("dueDate"), plan, checkDate);
			addTotal("insured", s[0]);
			addTotal("oldInsured", s[0]);
			addTotal("medical", s[1]);
			if (UnwCondition.addToLifeSum(orec.get("planCode")))
				addTotal("life", orec.get("sumLife"));
			if (PlanType.isSETPlan(orec.get("planCode")) &&
				orec.get("planCode").compareTo(plan) == 0)
				addTotal("planSET", orec.get("sumLife"));
			if (PlanType.isIslamPlan(orec.get("planCode")))
				addTotal("planIslam", orec.get("sumLife"));
			// Whole-life totals are gathered only when the new plan starts with Y; earlier Y plans
			// and type-W plans count toward them.
			if (plan.startsWith("Y") &&
				(orec.get("planCode").startsWith("Y") || plnType == 'W'))
				addTotal("wholeLife", orec.get("sumLife"));
			if (orec.get("planCode").compareTo("NE") == 0)
				addTotal("planNE", orec.get("sumLife"));
			if (orec.get("planCode").compareTo("EV") == 0)
				addTotal("planEV", orec.get("sumLife"));
			if (PlanType.isDisablePlan(orec.get("planCode")))
				addTotal("planDisable", orec.get("sumLife"));
			// An earlier policy counts toward kbSum when its kbDate is non-zero and equals the
			// parent's birth date, tying it to the same parent.
			if (kbRec != null &&
				!M.itis(orec.get("kbDate"), '0') &&
				orec.get("kbDate").compareTo(kbRec.get("birthDate"))
				== 0) {
				addTotal("kbSum", orec.get("sumLife"));
			}
			// Statuses A, E and U are excluded here. For the rest, JP sums with status N or S
			// raise insured, oldInsured and medical, and the rider-related totals are added only
			// when includeSumForRider accepts the status and due date.
			if (!BU.oneOf(stat1, "AEU")) {
				if (BU.oneOf(orec.get("statJp"), "NS"))  {
					addTotal("insured", orec.get("sumJp"), orec.get("statJp"));
					addTotal("oldInsured", orec.get("sumJp"), orec.get("statJp"));
					addTotal("medical", orec.get("sumJp"), orec.get("statJp"));
				}
				if (UnwCondition.includeSumForRider(stat1,
							orec.get("dueDate"), checkDate)) {
					addTotal("forVP", UnwCondition.sumForVIP(orec.get("planCode"),
								orec.get("sumLife"), orec.get("age")));
					addTotal("forSP", orec.get("sumLife"));
					addTotal("forRider", UnwCondition.sumForRider(stat1,
							orec.get("planCode"), orec.get("sumLife"),
							orec.get("dueDate"), checkDate));
					// Per-rider history sums are collected only from type-O plans; other plan
					// types contribute their life sums but no rider amounts.
					if (plnType == 'O') {
						addToRiderSum(orec);
					}
				}
			}
			// The first rider status among these fields that is S, X or W raises a single problem
			// message for the policy; break stops duplicate messages for the same reference.
			String stat[] = { "statTp", "statTr2", "statTr3",
				"statSp", "statVp", "statRp", "statKb", "statAcc1",
				"statAcc2", "statAcc3", "statKj1", "statKj2", "statJp",
				"statSr", "statBB" };
			for (int i=0; i < stat.length; i++) {
				if (riderProblem(orec.get(stat[i]))) {
					head(MessageID.OLD_POLICY_HAVE_PROBLEM , ref);
					break;
				}
			}
		}
	    System.out.println(
			"----------- end query history --------------------------------");
		// The parent is looked up by ID and name in three master sources. Every class-S policy
		// found raises its own message, while the application search below stops after the first
		// class-S hit.
		if (kbRec != null) {
			Vector idname = SearchMaster.getNameID(kbRec.get("idNo"),
				new String[] { kbRec.get("firstName") },
				new String[] { kbRec.get("lastName") });
			for (int j=0; j < 3; j++) {
				char which = j == 0 ? SearchMaster.POLICY_ORD :
					(j == 1 ? SearchMaster.POLICY_IND :
						SearchMaster.POLICY_WHL);
				TempFile tf = SearchMaster.getMasterByName(which, idname);
				for (boolean tag1 = tf.first(); tag1; tag1 = tf.next()) {
					if (tf.get("class").compareTo("S") == 0)
						head(MessageID.PARENT_CLASS_S, tf.get("policyNo"));
				}
			}
			TempFile tmp4 = SearchUnderwrite.searchAppln(kbRec.get("idNo"),
				new String[] { kbRec.get("firstName") },
				new String[] { kbRec.get("lastName") });
			for (tag = tmp4.first(); tag; tag = tmp4.next()) {
				if (tmp4.get("class").compareTo("S") == 0) {
					head(MessageID.PARENT_CLASS_S, tmp4.get("applicationNo"));
					break;
				}
			}
		}

		// Runs only after the history totals are complete, because its rider limits subtract those
		// totals.
		ordCondition();
	}
	/**
	 * Rider status S, X or W marks an earlier rider as a problem.
	 */
	private boolean riderProblem(String stat) {
		return stat.compareTo("S") == 0 ||
			stat.compareTo("X") == 0 ||
			stat.compareTo("W") == 0;
	}
	/**
	 * Only N and S count as in-force rider statuses for totals and combined-limit checks.
	 */
	private boolean includeRider(String s) {
		return s.compareTo("N") == 0 || s.compareTo("S") == 0;
	}
	/**
	 * Splits an earlier policy's rider sums into their own totals fields, each gated by that
	 * rider's status. RP and SP go to the grateful-plan fields (grp, gsp) when the plan is a
	 * grateful plan.
	 */
	private void addToRiderSum(Record old) {
		addTotal("acc1", old.get("sumAcc1"), old.get("statAcc1"));
		addTotal("acc2", old.get("sumAcc2"), old.get("statAcc2"));
		addTotal("acc3", old.get("sumAcc3"), old.get("statAcc3"));
		addTotal("kj1", old.get("sumKj1"), old.get("statKj1"));
		addTotal("kj2", old.get("sumKj2"), old.get("statKj2"));
		addTotal("jp", old.get("sumJp"), old.get("statJp"));
		addTotal("tr3", old.get("sumTr3"), old.get("statTr3"));
		addTotal("tr2", old.get("sumTr2"), old.get("statTr2"));
		if (PlanType.isGratefulPlan(old.get("planCode")))
			addTotal("grp", old.get("sumRp"), old.get("statRp"));
		else
			addTotal("rp", old.get("sumRp"), old.get("statRp"));
		// For SP and VIP riders the amount added is the room expense derived from the rider type,
		// not a sum field, so these totals are in room-expense units.
		if (RiderType.isAnySP(old.get("spType"))) {
			String room = UnwCondition.getRoomExpense(old.get("spType"));
			if (PlanType.isGratefulPlan(old.get("planCode")))
				addTotal("gsp", room, old.get("statSp"));
			else if (RiderType.isSPPlus(old.get("spType")))
				addTotal("spplus", room, old.get("statSp"));
			else
				addTotal("sp", room, old.get("statSp"));
		}
		if (RiderType.isVip(old.get("vipType"))) {
			String room = UnwCondition.getRoomExpense(old.get("vipType"));
			addTotal("vip", room, old.get("statVp"));
		}
		addTotal("sr", old.get("sumSr"), old.get("statSr"));
	}
	/**
	 * Validates the application itself and its riders. Errors are collected rather than thrown,
	 * and several corrected values (effective date, age, iyr, pyr) are written back so that later
	 * checks use them.
	 */
	private void ordCondition() throws Exception  {
		// Counts RP overflow heads; a non-zero count suppresses the later fixed RP cap so the same
		// overflow is not reported twice.
		int totalCheck = 0;
		// The application is run through upsum as status I; its insured and medical parts join the
		// history totals.
		String[] sums = UnwCondition.upsum("I", app.get("planCode"), app.get("sumLife"));
 		addTotal("insured", sums[0]);
 		addTotal("insured", app.get("sumJp"), app.get("statJp"));
		if (plan.compareTo("EV") == 0)
			addTotal("EV", app.get("sumLife"));
		if (plan.compareTo("NE") == 0)
			addTotal("NE", app.get("sumLife"));
		if (PlanType.isSETPlan(plan))
			addTotal("set50", app.get("sumLife"));
		if (PlanType.isIslamPlan(plan))
			addTotal("islam", app.get("sumLife"));
 		addTotal("medical", sums[1]);
 		addTotal("medical", app.get("sumJp"), app.get("statJp"));
 		// forSP and forVP are raised only when addToSPSum accepts the plan; those totals set the
 		// SP-plus and room-expense quotas below.
 		if (UnwCondition.addToSPSum(app.get("planCode"))) {
 		  	addTotal("forSP", app.get("sumLife"));
 			addTotal("forVP",
				UnwCondition.sumForVIP(app.get("planCode"),
 						app.get("sumLife"), app.get("age")));
 		}
 		addTotal("life", app.get("sumLife"));
		if (plan.startsWith("Y"))
  			addTotal("wholeLife", app.get("sumLife"));
		// The plan specification supplies the valid payment check, age bounds, endowment and pay
		// years, premium and sum limits.
		TLPlan p = PlanSpec.getPlan(app.get("planCode"));
		if (!p.validPlan(pay)) {
			error(MessageID.UNAVAILABLE_PLAN);
		}
		System.out.println("PPP PlanCode = "+app.get("planCode")+" "+UnwCondition.issueAtHead(plan));
		if (UnwCondition.issueAtHead(plan)) {
			System.out.println("Insert Head");
			head(MessageID.PLAN_NOT_SALE_IN_BRANCH);
		}
		// A wrong effective date is reported and replaced before the age is recomputed, because
		// the age is derived from the effective date.
		if (!UnwCondition.correctEffectiveDate(plan, pay, app.get("effectiveDate"))) {
			String eff = UnwCondition.getEffectiveDate(plan, pay);
			error(MessageID.INCORRECT_EFFDATE, DateInfo.formatDate(1,eff));
			app.set("effectiveDate", eff);
		}
		String tmp = Insure.getAge(app.get("birthDate"), app.get("effectiveDate"));
		// A mismatched age is reported and the computed age replaces the inherited age, so every
		// later age check uses the corrected value.
		if (M.cmps(tmp, age) != 0) {
			error(MessageID.INCORRECT_INSURED_AGE , M.edits(tmp));
			age = tmp;
		}
		if (!UnwCondition.insuredAgeOK(plan, age, app.get("birthDate"),app.get("effectiveDate"))) {
			error(MessageID.UNACCEPT_INSURED_AGE,
						M.edits(p.minAge())+"-"+
						M.edits(p.maxAge(app.get("effectiveDate"))));
		}
		tmp = p.endowmentYear(age);
		if (M.cmps(tmp, iyr) != 0) {
			error(MessageID.INCORRECT_ENDOWMENT_YEAR ,M.edits(tmp));
			iyr = tmp;
		}
		tmp = p.payYear(age);
		// Single-premium plans always use pay year 01, whatever the plan spec returns.
		if (PlanType.isSinglePremiumPlan(plan)) {
			tmp = "01";
		}
		if (M.cmps(tmp, pyr) != 0) {
			error(MessageID.INCORRECT_PAY_YEAR , M.edits(tmp));
			pyr = tmp;
		}
		String parentAge = null;
		String parentSex = null;
		// Parent age and sex stay null without a parent record; the KB rider check below needs
		// both to be non-null.
		if (kbRec != null) {
			parentAge = kbRec.get("age");
			parentSex = kbRec.get("sex");
			tmp = Insure.getAge(kbRec.get("birthDate"), app.get("effectiveDate"));
			if (M.cmps(tmp, parentAge) != 0) {
				error(MessageID.INCORRECT_PARENT_AGE,M.edits(tmp));
				parentAge = tmp;
			}
		}
		// totalPremium collects base and rider premiums for the payment check, while
		// totalWithExtra also adds each extra premium and later serves as the KB sum.
		String totalPremium = "0";
		String s = app.get("sumLife");
		String totalWithExtra = "0";
		// A null minimum sum in the plan spec means no lower bound is checked.
		if (p.minSum() != null &&
			M.cmps(s, p.minSum()) < 0) {
			error(MessageID.TOO_LOW_SUM, M.edits(p.minSum()));
		}
		// Debug listing of every rider type on the application; the blocks below enter only when
		// trid.equal succeeds for their key.
		for (boolean tag = trid.first(); tag; tag = trid.next()) {
			System.out.println("X RIDER = "+trid.get("riderType"));
		}
		if (trid.equal(RiderType.LIFE)) { // rider type is life insurance
			// For ET the premium is the input and the sum is derived from it, so the check is
			// reversed: the computed sum must equal the applied sum.
			if (plan.compareTo("ET") == 0) {
	 			if (!UnwCondition.premiumOK(plan, app.get("mode"),
										trid.get("premium"))){
					error(MessageID.INVALID_PREMIUM);
				}
				tmp = p.premium(sex,age,mode,trid.get("premium"));
				if (tmp == null || M.cmps(tmp, s) != 0) {
					error(MessageID.INCORRECT_SUM, tmp == null ? "0" : M.edits(tmp));
				}
				totalPremium = M.addnum(totalPremium, trid.get("premium"));
				totalWithExtra = M.addnum(M.addnum(totalWithExtra,
										trid.get("premium")),
										trid.get("extraPremium"));
			} else {
				// TP and TR skip the increment check. The computed premium is used for the totals
				// even when it differs from the entered one, and a null premium counts as zero.
				if (plan.compareTo("TP") != 0 && plan.compareTo("TR") != 0)
					if (!UnwCondition.sumIncrementOK(plan, RiderType.LIFE, trid.get("sum"))){
						error(MessageID.INVALID_INCREASE_RANGE,
								M.stou("\u00aa\u00c7"));
					}
				tmp = p.premium(sex,age,mode,trid.get("sum"));
				if (tmp == null || M.cmps(tmp, trid.get("premium")) != 0) {
					error(MessageID.INCORRECT_PREMIUM, tmp == null ? "0" : M.edits(tmp));
				}
				totalPremium = M.addnum(totalPremium, tmp == null ? "0" : tmp);
				totalWithExtra = M.addnum(M.addnum(totalWithExtra,
										tmp == null ? "0" : tmp),trid.get("extraPremium"));
			}
		}
		// When both accident riders are in force with non-zero sums, their combined sum is capped
		// by maxAccidentSum for the plan, age and life sum.
		if (includeRider(app.get("statAcc1")) && includeRider(app.get("statAcc2")) &&
			!M.itis(app.get("sumAcc1"), '0') && !M.itis(app.get("sumAcc2"), '0')) {
			String total1 = M.addnum(app.get("sumAcc1"), app.get("sumAcc2"));
			String totalSum = UnwCondition.maxAccidentSum(app.get("planCode"),
				app.get("age"), app.get("sumLife"));
			if (M.cmps(total1, totalSum) > 0) {
				error(MessageID.OVER_ACCIDENT, M.edits(totalSum));
			}
		}
		// Shared input record for CalRiderPremium.calculate. Spouse and children default to 99 and
		// are lowered only by the SR dependent scan, so SR premiums see the real ages.
		Record rec = CalRiderPremium.getVarRec();
		rec.set("age",age);
		rec.set("sex",sex);
		rec.set("parentAge", parentAge == null ? "0" : parentAge);
		rec.set("parentSex", parentSex == null ? "N" : parentSex);
		rec.set("insureYear", iyr);
		rec.set("payYear", pyr);
		rec.set("effectiveDate",pay);
		rec.set("mode", mode);
		rec.set("occupationType", occ);
		rec.set("spouse", "99");
		rec.set("children", "99");
		// check rider type
		if (trid.equal(ThaiConsonant.BASIN+"01") && checkRider(trid.tempRecord())) { // rider type 1st accident
			String minAge = UnwCondition.riderPurchaseAge(0,
					trid.get("riderType"), pay);
			String maxAge = UnwCondition.riderPurchaseAge(1,
					trid.get("riderType"), pay);
			String maxSum = UnwCondition.maxAcc1Sum(plan, age, s);
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE, trid.get("riderType")+
							" "+M.edits(minAge)+"-"+M.edits(maxAge));
				maxSum = "0";
			}
			if (M.cmps(trid.get("sum"), maxSum) > 0) {
			  error(MessageID.MISCONDITION_RIDER,
					trid.get("riderType")+" max="+M.edits(maxSum));
			  }
			if (!UnwCondition.sumIncrementOK(trid.get("riderType"),
									trid.get("sum"))){
				error(MessageID.INVALID_INCREASE_RANGE, trid.get("riderType"));
			}
			// A null premium is reported and counted as 0. A mismatch is reported, but the
			// computed value, not the entered one, is added to the totals.
			tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp, trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM,
						trid.get("riderType")+" = "+M.edits(tmp));
			}
			// Premiums count only for riders in N or S status; the other statuses checkRider
			// allows pass the checks but add nothing.
			if (trid.get("status").compareTo("N") == 0 ||
				trid.get("status").compareTo("S") == 0){
				totalPremium = M.addnum(totalPremium, tmp);
				totalWithExtra = M.addnum(totalWithExtra, M.addnum(tmp, trid.get("extraPremium")));
			}
		}
		if (trid.equal(ThaiConsonant.BASIN+"02") && checkRider(trid.tempRecord())) { // rider type 2nd accident
			String minAge = UnwCondition.riderPurchaseAge(0,
					trid.get("riderType"),pay);
			String maxAge = UnwCondition.riderPurchaseAge(1,
					trid.get("riderType"),pay);
			// The second accident cap depends on age and the basic sum only, not on the plan.
			String maxSum = UnwCondition.maxAcc2Sum(age,s);
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE,
						trid.get("riderType")+" "+M.edits(minAge)+"-"+
						M.edits(maxAge));
				maxSum = "0";
			}
			if (M.cmps(trid.get("sum"), maxSum) > 0 ) {
  				error(MessageID.MISCONDITION_RIDER, trid.get("riderType")+" max="+M.edits(maxSum));
			}
			if (!UnwCondition.sumIncrementOK(trid.get("riderType"),
									trid.get("sum"))){
				error(MessageID.INVALID_INCREASE_RANGE, trid.get("riderType"));
			}
			tmp = CalRiderPremium.calculate(rec, trid.get("riderType"), trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp, trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM,
				trid.get("riderType")+" = "+M.edits(tmp));
			}
			if (trid.get("status").compareTo("N") == 0 ||
					trid.get("status").compareTo("S") == 0) {
				totalPremium = M.addnum(totalPremium, tmp);
				totalWithExtra = M.addnum(totalWithExtra,
										M.addnum(tmp, trid.get("extraPremium")));
			}
		}
		if (trid.equal(ThaiConsonant.BASIN+"03") && checkRider(trid.tempRecord())) { // rider type 3rd accident
			String minAge = UnwCondition.riderPurchaseAge(0,
					trid.get("riderType"), pay);
			String maxAge = UnwCondition.riderPurchaseAge(1,
					trid.get("riderType"), pay);
			String maxSum = UnwCondition.maxAcc3Sum(s);
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE,
					trid.get("riderType")+" "+
					M.edits(minAge)+"-"+
					M.edits(maxAge));
				maxSum = "0";
			}
			System.out.println("MAX RSUM acc3 = "+maxSum);
 		    // A zero acc3 allowance raises its own message; otherwise the sum is compared with the
 		    // cap.
 		    if (M.itis(maxSum,'0')) {
				error(MessageID.MISCONDITION_RIDER,
					trid.get("riderType")+M.stou(" \u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00b5\u00e8\u00d3\u00a1\u00c7\u00e8\u00d2 100,000 \u00ba\u00d2\u00b7"));
 		    } else if (M.cmps(trid.get("sum"), maxSum) > 0) {
				error(MessageID.MISCONDITION_RIDER, trid.get("riderType")+" max="+M.edits(maxSum));
 		    }
			if (!UnwCondition.sumIncrementOK(trid.get("riderType"),
									trid.get("sum"))){
				error(MessageID.INVALID_INCREASE_RANGE, trid.get("riderType"));
			}
			tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp,trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM,
								trid.get("riderType")+" = "+M.edits(tmp));
			}
			if (trid.get("status").compareTo("N") == 0 ||
					trid.get("status").compareTo("S") == 0) {
				// The application's acc3 sum is added to totals here, so the combined acc3 check
				// further down compares a total that already includes it.
				addTotal("acc3", trid.get("sum"));
				totalPremium = M.addnum(totalPremium, tmp);
				totalWithExtra = M.addnum(totalWithExtra,
											M.addnum(tmp, trid.get("extraPremium")));
			}
 		}
		if (trid.equal(ThaiConsonant.BELL+ThaiConsonant.DISH+"1") && checkRider(trid.tempRecord())) { // rider type KJ 1st
			String minAge = UnwCondition.riderPurchaseAge(0, trid.get("riderType"), pay);
			String maxAge = UnwCondition.riderPurchaseAge(1, trid.get("riderType"), pay);
			String maxSum = UnwCondition.maxKj1Sum(plan, age, s,app.get("sumAcc1"));
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE,
					trid.get("riderType") +
					" "+M.edits(minAge)+"-"+M.edits(maxAge));
				maxSum = "0";
			}
			// KJ1 needs a non-zero first accident sum on the application.
			if (M.itis(app.get("sumAcc1"), '0')) {
			  error(MessageID.MUST_BUY_ACC1);
			  // must buy acc1 first
			}
			if (M.cmps(trid.get("sum"), maxSum) > 0) {
				error(MessageID.MISCONDITION_RIDER, trid.get("riderType")+" max="+M.edits(maxSum));
			} else if (M.cmps(trid.get("sum"), maxSum) != 0 &&
						M.cmps(trid.get("sum"), app.get("sumAcc1")) < 0) {
				error(MessageID.KJ1_NOT_EQUAL_TO_ACC1);
 			}
			if (!UnwCondition.sumIncrementOK(trid.get("riderType"),
									trid.get("sum"))){
				error(MessageID.INVALID_INCREASE_RANGE,
									trid.get("riderType"));
			}
			tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp, trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM,
									trid.get("riderType")+" = "+M.edits(tmp));
 			}
			if (trid.get("status").compareTo("N") == 0 ||
					trid.get("status").compareTo("S") == 0) {
				totalPremium = M.addnum(totalPremium, tmp);
				totalWithExtra = M.addnum(totalWithExtra,
					M.addnum(tmp, trid.get("extraPremium")));
			}
 		}
		if (trid.equal(ThaiConsonant.BELL+ThaiConsonant.DISH+"2") && checkRider(trid.tempRecord())) { // rider type KJ 2nd
			String minAge = UnwCondition.riderPurchaseAge(0, trid.get("riderType"), pay);
			String maxAge = UnwCondition.riderPurchaseAge(1, trid.get("riderType"), pay);
			String maxSum = UnwCondition.maxKj2Sum(age,s,app.get("sumAcc2"));
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE,
					trid.get("riderType") +
					" "+M.edits(minAge)+"-"+M.edits(maxAge));
				maxSum = "0";
			}
			// KJ2 follows the KJ1 rules, but pairs with the second accident sum.
			if (M.itis(app.get("sumAcc2"), '0')) {
			  error(MessageID.MUST_BUY_ACC2);
			  // must buy acc2 first
			}
			if (M.cmps(trid.get("sum"), maxSum) > 0) {
				error(MessageID.MISCONDITION_RIDER, trid.get("riderType")+" max="+M.edits(maxSum));
			} else if (M.cmps(trid.get("sum"), maxSum) != 0 &&
						M.cmps(trid.get("sum"), app.get("sumAcc2")) < 0) {
				error(MessageID.KJ2_NOT_EQUAL_TO_ACC2);
 			}
			if (!UnwCondition.sumIncrementOK(trid.get("riderType"),
						trid.get("sum"))){
				error(MessageID.INVALID_INCREASE_RANGE, trid.get("riderType"));
			}
			tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp,trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM,
				trid.get("riderType")+" = "+M.edits(tmp));
 			}
			if (trid.get("status").compareTo("N") == 0 ||
				trid.get("status").compareTo("S") == 0){
 				totalPremium = M.addnum(totalPremium, tmp);
 				totalWithExtra = M.addnum(totalWithExtra,
 										M.addnum(tmp, trid.get("extraPremium")));
 			}
 		}
		if (trid.equal(ThaiConsonant.CYMBAL+ThaiConsonant.TRAY+"2") && checkRider(trid.tempRecord())) { // rider type JP
		  String minAge = UnwCondition.riderPurchaseAge(0, trid.get("riderType"), pay);
		  String maxAge = UnwCondition.riderPurchaseAge(1, trid.get("riderType"), pay);
			String maxSum = UnwCondition.maxJpSum(s);
			// Any active JP rider always raises the HO_JP head message before its limits are
			// checked.
			head(MessageID.HO_JP);
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE,
								trid.get("riderType")+" "+M.edits(minAge)+"-"+
								M.edits(maxAge));
				maxSum = "0";
			}
			if (M.cmps(trid.get("sum"), maxSum) > 0) {
				error(MessageID.MISCONDITION_RIDER, trid.get("riderType")+" max="+M.edits(maxSum));
			}
			// The JP sum must also pass UNW.modToZero against the basic sum, or MISCONDITION_RIDER
			// is raised without a maximum.
			if (!UNW.modToZero(trid.get("sum"), s)) {
				error(MessageID.MISCONDITION_RIDER, trid.get("riderType"));
			}
			if (!UnwCondition.sumIncrementOK(trid.get("riderType"),
				trid.get("sum"))){
				error(MessageID.INVALID_INCREASE_RANGE,
								trid.get("riderType"));
			}
			tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp, trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM,
								trid.get("riderType")+" = "+M.edits(tmp));
 			}
			if (trid.get("status").compareTo("N") == 0 ||
				trid.get("status").compareTo("S") == 0){
 				totalPremium = M.addnum(totalPremium, tmp);
 				totalWithExtra = M.addnum(M.addnum(totalWithExtra,
 										tmp), trid.get("extraPremium"));
 			}
 		}
		if (trid.equal(ThaiConsonant.SOLDIER+ThaiConsonant.BOAT+"2") && checkRider(trid.tempRecord())) { // rider type Tr 2nd
			String minAge = UnwCondition.riderPurchaseAge(0, trid.get("riderType"), pay);
			String maxAge = UnwCondition.riderPurchaseAge(1, trid.get("riderType"), pay);
			String maxSum = UnwCondition.maxTr2Sum(s);
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE,
						trid.get("riderType") + " "+M.edits(minAge)+"-"+
						M.edits(maxAge));
				maxSum = "0";
			}
			if (M.cmps(trid.get("sum"), maxSum) > 0) {
				error(MessageID.MISCONDITION_RIDER, trid.get("riderType")+" max="+M.edits(maxSum));
			}
			if (!UnwCondition.sumIncrementOK(trid.get("riderType"),
									trid.get("sum"))){
				error(MessageID.INVALID_INCREASE_RANGE, trid.get("riderType"));
			}
			tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp,trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM,
								trid.get("riderType")+" = "+M.edits(tmp));
 			}
			if (trid.get("status").compareTo("N") == 0 ||
				trid.get("status").compareTo("S") == 0){
 				totalPremium = M.addnum(totalPremium, tmp);
 				totalWithExtra = M.addnum(M.addnum(totalWithExtra,
 										tmp), trid.get("extraPremium"));
 			}
 		}
		if (trid.equal(ThaiConsonant.SOLDIER+ThaiConsonant.BOAT+"3") && checkRider(trid.tempRecord())) { // rider type Tr 3rd
			String minAge = UnwCondition.riderPurchaseAge(0, trid.get("riderType"), pay);
			String maxAge = UnwCondition.riderPurchaseAge(1, trid.get("riderType"), pay);
			String maxSum = UnwCondition.maxTr3Sum(s);
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE,
					trid.get("riderType")+" "+M.edits(minAge)+"-"+
					M.edits(maxAge));
				maxSum = "0";
			}
			if (M.cmps(trid.get("sum"), maxSum) > 0) {
				error(MessageID.MISCONDITION_RIDER, trid.get("riderType")+" max="+M.edits(maxSum));
			}
			if (!UnwCondition.sumIncrementOK(trid.get("riderType"),
									trid.get("sum"))){
				error(MessageID.INVALID_INCREASE_RANGE, trid.get("riderType"));
			}
			tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp, trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM,
								trid.get("riderType")+" = "+M.edits(tmp));
 			}
			if (trid.get("status").compareTo("N") == 0 ||
				trid.get("status").compareTo("S") == 0){
 				totalPremium = M.addnum(totalPremium, tmp);
 				totalWithExtra = M.addnum(M.addnum(totalWithExtra,
 										tmp), trid.get("extraPremium"));
 			}
 		}
		if (trid.equal(ThaiConsonant.BOAT+ThaiConsonant.TRAY+" ") && checkRider(trid.tempRecord())) { // rider type RP
			String minAge = UnwCondition.riderPurchaseAge(0, trid.get("riderType"), pay);
			String maxAge = UnwCondition.riderPurchaseAge(1, trid.get("riderType"), pay);
			// The RP cap depends on the plan, age and the life and oldInsured totals gathered from
			// history plus this application.
			String maxSum = UnwCondition.maxRpSum(plan, age,
								totals.get("life"), totals.get("oldInsured"));
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE,
					trid.get("riderType")+" "+M.edits(minAge)+"-"+
					M.edits(maxAge));
				maxSum = "0";
			}
			// For non-grateful plans only the allowance left after earlier RP riders is available.
			// For example, cap 5000 with 3000 already held leaves 2000, so a 2500 rider raises
			// RP_RIDER_OVERFLOW and increments totalCheck.
			if (!PlanType.isGratefulPlan(plan)) {
				System.out.println("TOTAL RP = "+totals.get("rp")+" "+maxSum);
				String tmaxSum = M.subnum(maxSum,totals.get("rp"));
				if (M.cmps(tmaxSum, "0") < 0)
					tmaxSum = "0";
				if (M.cmps(trid.get("sum"),tmaxSum) > 0) {
					head(MessageID.RP_RIDER_OVERFLOW,
									" max = "+M.edits(tmaxSum));
					totalCheck++;
 				}
				if (!UnwCondition.sumIncrementOK(trid.get("riderType"),
									 trid.get("sum"))){
					error(MessageID.INVALID_INCREASE_RANGE,
									trid.get("riderType"));
				}
			}
			tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp, trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM,
							trid.get("riderType")+" = "+M.edits(tmp));
 			}
			if (trid.get("status").compareTo("N") == 0 ||
				trid.get("status").compareTo("S") == 0){
 				totalPremium = M.addnum(totalPremium, tmp);
 				totalWithExtra = M.addnum(M.addnum(totalWithExtra,
 										tmp), trid.get("extraPremium"));
 			}
 		}
		if (trid.equal(ThaiConsonant.TIGER+ThaiConsonant.BOAT+" ") && checkRider(trid.tempRecord())) {
			String minAge = UnwCondition.riderPurchaseAge(0, trid.get("riderType"), pay);
			String maxAge = UnwCondition.riderPurchaseAge(1, trid.get("riderType"), pay);
			String maxSum = UnwCondition.maxSrSum(plan, totals.get("life"),
								totals.get("oldInsured"));
			if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
				error(MessageID.UNACCEPT_INSURED_AGE,
								trid.get("riderType")+" "+M.edits(minAge)+"-"+M.edits(maxAge));
				maxSum = "0";
			}
			// The SR allowance is the cap minus SR already held, floored at zero.
			String tmaxSum = M.subnum(maxSum, totals.get("sr"));
			if (M.cmps(tmaxSum, "0") < 0)
				tmaxSum = "0";
			if (M.cmps(trid.get("sum"),	tmaxSum) > 0) {
				error(MessageID.MISCONDITION_RIDER,
							trid.get("riderType")+" max="+M.edits(tmaxSum));
			}
			// Dependents in status T are ignored. The spouse age goes into rec when it is within
			// the maximum spouse age and compareWithInsured accepts it. For children, rec keeps
			// the lowest age that is also within the maximum child age, starting from 99.
			for (int x=0; dpd != null && x < dpd.length; x++) {
				Record busy = dpd[x];
				if (busy.get("status").compareTo("T") == 0)
					continue;
				tmp = busy.get("age");
				if (busy.get("type").compareTo("S") == 0) {
					if (M.cmps(tmp,UnwCondition.maxSpouseAge()) <= 0) {
						if (UnwCondition.compareWithInsured(age, tmp))
							rec.set("spouse", tmp);
					}
				} else {
					if (M.cmps(tmp,rec.get("children")) < 0) {
						if (M.cmps(tmp,UnwCondition.maxChildAge()) <= 0)
							rec.set("children", tmp);
					}
				}
			}
			tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
			if (tmp == null) {
				error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
				tmp = "0";
			} else if (M.cmps(tmp, trid.get("premium")) != 0) {
				error(MessageID.INCORRECT_RIDER_PREMIUM, trid.get("riderType")+" = "+M.edits(tmp));
 			}
			if (trid.get("status").compareTo("N") == 0 ||
					trid.get("status").compareTo("S") == 0){
 				totalPremium = M.addnum(totalPremium, tmp);
 				totalWithExtra = M.addnum(M.addnum(totalWithExtra,
 										tmp), trid.get("extraPremium"));
 			}
 	    } else {
			// Dependents on the application without an active SR rider are an error.
			if (dpd != null)
				error(MessageID.DEPENDENT_WITHOUT_SR);
		}
		if (trid.equal(ThaiConsonant.RING+ThaiConsonant.TRAY+"1") ||
			trid.equal(ThaiConsonant.RING+ThaiConsonant.TRAY+"2")) {
			if (checkRider(trid.tempRecord())) {
				String minAge = UnwCondition.riderPurchaseAge(0,
						trid.get("riderType"), pay);
				String maxAge = UnwCondition.riderPurchaseAge(1,
						trid.get("riderType"), pay);
				String maxSum = UnwCondition.maxVipSum(plan, age, s);
				if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
					error(MessageID.UNACCEPT_INSURED_AGE,
							trid.get("riderType")+" "+
							M.edits(minAge)+"-"+
							M.edits(maxAge));
					maxSum = "0";
				}
				// A zero VIP allowance means VIP cannot be bought; otherwise the allowance is
				// compared with the character at index 2 of the rider type.
				if (M.cmps(maxSum, "0") == 0)
					error(MessageID.CANNOT_BUY_VIP);
				else if (M.cmps(maxSum,
						trid.get("riderType").substring(2,3)) < 0) {
					error(MessageID.OVER_VIP,
							" max = "+ThaiConsonant.RING+ThaiConsonant.TRAY+maxSum);
				}
 				tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
				if (tmp == null) {
					error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
					tmp = "0";
				} else if (M.cmps(tmp, trid.get("premium")) != 0) {
					error(MessageID.INCORRECT_RIDER_PREMIUM,
							trid.get("riderType")+" = "+M.edits(tmp));
 				}
				if (trid.get("status").compareTo("N") == 0 ||
					trid.get("status").compareTo("S") == 0){
 					totalPremium = M.addnum(totalPremium, tmp);
 					totalWithExtra = M.addnum(M.addnum(totalWithExtra,
 											tmp), trid.get("extraPremium"));
 				 }
			}
		}
		// Covers the SP family, whose rider types start with TRAY. The allowance comes from the
		// forSP total and the age.
		if (trid.great(ThaiConsonant.TRAY) && trid.get("riderType").startsWith(ThaiConsonant.TRAY)) {
			if (checkRider(trid.tempRecord())) {
				String minAge = UnwCondition.riderPurchaseAge(0, trid.get("riderType"), pay);
				String maxAge = UnwCondition.riderPurchaseAge(1, trid.get("riderType"), pay);
				System.out.println("GET FOR sp = "+totals.get("forSP"));
				String maxSum = UnwCondition.maxSPPlusSum(totals.get("forSP"), age);
				if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
					error(MessageID.UNACCEPT_INSURED_AGE,
						trid.get("riderType")+" "+M.edits(minAge)+"-"+
						M.edits(maxAge));
					maxSum = "0";
				}
				String spSum = UnwCondition.getRoomExpense(trid.get("riderType"));
				System.out.println("ROOM = "+spSum);
				// For non-grateful plans the room expense must fit the allowance left after
				// existing SP-plus, reduced further by maxPossibleSP. Grateful plans instead add
				// the room expense to gsp for the 6500 cap below.
				if (!PlanType.isGratefulPlan(plan)) {
					String tmaxSum = M.subnum(maxSum,totals.get("spplus"));
					System.out.println("MAX SP = "+tmaxSum);
					if (M.cmps(tmaxSum, "0") < 0)
						tmaxSum = "0";
					tmaxSum = UnwCondition.maxPossibleSP(trid.get("riderType"),tmaxSum);
					System.out.println("MAX2 SP = "+tmaxSum);
					if (M.itis(tmaxSum, '0'))
						head(MessageID.CANNOT_BUY_SP);
					else if (M.cmps(spSum, tmaxSum) > 0) {
						System.out.println("THIS CONDITION");
						head(MessageID.SP_RIDER_OVERFLOW,
							" max = "+ThaiConsonant.TRAY+M.setlen(tmaxSum, 4).substring(0,2));
					}
				} else
					addTotal("gsp", spSum);
				tmp = CalRiderPremium.calculate(rec,trid.get("riderType"),trid.get("sum"));
				if (tmp == null) {
					error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
					tmp = "0";
				} else if (M.cmps(tmp,trid.get("premium")) != 0) {
					error(MessageID.INCORRECT_RIDER_PREMIUM,
						trid.get("riderType")+" = "+M.edits(tmp));
 				}
				if (trid.get("status").compareTo("N") == 0 ||
					trid.get("status").compareTo("S") == 0) {
					totalPremium = M.addnum(totalPremium, tmp);
					totalWithExtra = M.addnum(M.addnum(totalWithExtra,
											tmp), trid.get("extraPremium"));
				}
 			}
 		}
		if (trid.equal(ThaiConsonant.SOLDIER+ThaiConsonant.TRAY+" ")) {
			if (checkRider(trid.tempRecord())) {
				String minAge = UnwCondition.riderPurchaseAge(0,
												trid.get("riderType"),pay);
				String maxAge = UnwCondition.riderPurchaseAge(1,
												trid.get("riderType"),pay);
				if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
					error(MessageID.UNACCEPT_INSURED_AGE,
							  trid.get("riderType")+" "+
							  M.edits(minAge)+"-"+M.edits(maxAge));
				}
				// This rider adds no premium of its own; only its extra premium reaches
				// totalWithExtra.
				tmp = "0"; // no premium is calculated for this rider
				if (trid.get("status").compareTo("N") == 0 ||
					trid.get("status").compareTo("S") == 0) {
					totalPremium = M.addnum(totalPremium, tmp);
					totalWithExtra = M.addnum(M.addnum(totalWithExtra,
										tmp), trid.get("extraPremium"));
				}
			}
		}
		System.out.println("Eque kb = "+trid.equal(M.stou("\u00a4\u00ba2")));
		// KB is checked last among riders because its premium is calculated on totalWithExtra,
		// which needs every other rider's premium already added.
		if (trid.equal(ThaiConsonant.BUFFALO+ThaiConsonant.LEAF+"2")) { // rider type KB
			if (checkRider(trid.tempRecord())) {
				String minAge = UnwCondition.riderPurchaseAge(0, trid.get("riderType"), pay);
				String maxAge = UnwCondition.riderPurchaseAge(1, trid.get("riderType"), pay);
				if (M.cmps(age, minAge) < 0 || M.cmps(age, maxAge) > 0) {
					error(MessageID.UNACCEPT_INSURED_AGE,
							trid.get("riderType")+" "+M.edits(minAge)+"-"+
							M.edits(maxAge));
				}
				// Parent age bounds and the premium are checked only when a parent record supplied
				// age and sex; the KB premium is not added to totalWithExtra.
				if (parentSex != null && parentAge != null) {
					RiderPlan r = RiderSpec.riderType(trid.get("riderType"));
					minAge = r.minParentAge();
					maxAge = r.maxParentAge();
					if (M.cmps(parentAge, minAge) < 0 || M.cmps(parentAge, maxAge) > 0) {
						error(MessageID.UNACCEPT_PARENT_AGE,
							M.edits(minAge)+"-"+M.edits(maxAge));
					}
					System.out.println("CAL KB SUM ="+totalWithExtra);
					tmp = CalRiderPremium.calculate(rec, trid.get("riderType"), totalWithExtra);
					System.out.println("AFTER CAL KB SUM ="+tmp);
					if (tmp == null) {
						error(MessageID.CANNOT_FIND_PREMIUM, trid.get("riderType"));
						tmp = "0";
					} else if (M.cmps(tmp,trid.get("premium")) != 0) {
						error(MessageID.INCORRECT_RIDER_PREMIUM,
									trid.get("riderType")+" = "+M.edits(tmp));
 	       			}
					if (trid.get("status").compareTo("N") == 0 ||
		        		trid.get("status").compareTo("S") == 0) {
						totalPremium = M.addnum(totalPremium, tmp);
					}
 		    	}
			}
		} else if (kbRec != null) {
			error(MessageID.PARENT_WITHOUT_KB);
		}
		// Only the first failing limit in this else-if chain is reported, so a sum over the plan
		// maximum hides any youth, whole-life, disable, EV, NE or Islam total overflow.
		if (p.maxAge(eff) != null && p.maxSum(age) != null &&
			M.cmps(s, p.maxSum(age)) > 0) {
			error(MessageID.TOO_HIGH_SUM , " max = "+M.edits(p.maxSum(age)));
		} else if (UnwCondition.isYouth(plan, age) &&
			   M.cmps(tmp = totals.get("insured"), "300000") > 0) {
			head(MessageID.TOTAL_SUM_OVER_INSURED, "max = "+M.edits("300000"));
		} else if (plan.startsWith("Y") &&
			M.cmps(tmp = totals.get("wholeLife"), "300000") > 0) {
			head(MessageID.TOTAL_SUM_OVER_INSURED, "max = "+M.edits("300000"));
		} else if (PlanType.isDisablePlan(plan) &&
			M.cmps(tmp = totals.get("disable"), "500000") > 0) {
			head(MessageID.TOTAL_SUM_OVER_INSURED, "max = "+M.edits("500000"));
		} else if (plan.compareTo("EV") == 0 &&
			M.cmps(tmp = totals.get("EV"), "10000000") > 0) {
			head(MessageID.TOO_HIGH_SUM, "max = "+M.edits("10000000"));
		} else if (plan.compareTo("NE") == 0 &&
			M.cmps(tmp = totals.get("NE"), "50000") > 0) {
			head(MessageID.TOO_HIGH_SUM, "max = "+M.edits("50000"));
		} else if (PlanType.isIslamPlan(plan) &&
			M.cmps(tmp = totals.get("islam"), "500000") > 0) {
			head(MessageID.TOO_HIGH_SUM, "max = "+M.edits("500000"));
		}

		// SET plans ask a remote PersonalFund check with the ID and plan. The 20,000,000 limit is
		// tested only when the call returns status 0, and a failed call raises no message.
		if (PlanType.isSETPlan(plan)) {
			Result res = PublicRte.getResult("blunderwrite",
									"rte.bl.underwrite.fund.PersonalFund",
									new String[] { app.get("idNo"), plan } );
			if (res.status() == 0) {
				if (M.cmps(res.value().toString(), "20000000") > 0) {
					error(MessageID.TOO_HIGH_SUM,
						"max = 20,000,000");
				}
			}
		}
		System.out.println("check Total 2 "+totals.get("life"));
		// Combined rider maxima derived from the life total, which now includes both history and
		// this application.
		String accident1 = UnwCondition.maxTotalAcc1(age,totals.get("life"));
		String accident2 = UnwCondition.maxTotalAcc2(age,totals.get("life"));
		String accident3 = UnwCondition.maxTotalAcc3(totals.get("life"));
		String kj1 = UnwCondition.maxTotalKj1(age,totals.get("life"));
		String kj2 = UnwCondition.maxTotalKj2(age,totals.get("life"));
		// Each combined acc1 and acc2 check needs both the application sum and the history total
		// to be non-zero.
		if (includeRider(app.get("statAcc1")) && !M.itis(app.get("sumAcc1"), '0') &&
			!M.itis(totals.get("acc1"), '0') &&
   			M.cmps(M.addnum(app.get("sumAcc1"), totals.get("acc1")), accident1) > 0) {
			head(MessageID.TOTAL_RIDER, RiderName.abAcc01+
				" max = "+M.edits(accident1));
   		}
		if (includeRider(app.get("statAcc2")) && !M.itis(app.get("sumAcc2"), '0') &&
			!M.itis(totals.get("acc2"), '0') &&
			M.cmps(M.addnum(app.get("sumAcc2"), totals.get("acc2")), accident2) > 0) {
			head(MessageID.TOTAL_RIDER, RiderName.abAcc02+
				" max = "+M.edits(accident2));
		}
		// cc counts non-zero accident sources across the application and history. Two or more, for
		// example an applied acc1 plus an earlier acc2, trigger the joint check against the acc1
		// maximum.
		int cc = 0;
		if (includeRider(app.get("statAcc1")) && !M.itis(app.get("sumAcc1"), '0'))
			cc++;
		if (includeRider(app.get("statAcc2")) && !M.itis(app.get("sumAcc2"), '0'))
			cc++;
		if (!M.itis(totals.get("acc1"), '0'))
			cc++;
		if (!M.itis(totals.get("acc2"), '0'))
			cc++;
		if (cc > 1) {
			String tmp1 = "0";
			if (includeRider(app.get("statAcc1")))
				tmp1 = M.addnum(tmp1, app.get("sumAcc1"));
			if (includeRider(app.get("statAcc2")))
				tmp1 = M.addnum(tmp1, app.get("sumAcc2"));
			if (M.cmps(M.addnum(tmp1, M.addnum(totals.get("acc1"), totals.get("acc2"))), accident1) > 0)
				head(MessageID.TOTAL_RIDER,
					RiderName.abAcc01+"+"+RiderName.abAcc02+" max = "+M.edits(accident1));
 		}
		// acc3 is checked only when the acc3 maximum is at least 10000, the acc3 total exceeds the
		// applied acc3 (so there is earlier acc3) and that total is over the maximum.
		if (includeRider(app.get("statAcc3")) && M.cmps(accident3, "10000") >= 0 &&
			M.cmps(totals.get("acc3"), app.get("sumAcc3")) > 0 &&
			!M.itis(totals.get("acc3"), '0') &&
			!M.itis(app.get("sumAcc3"), '0') &&
			M.cmps(totals.get("acc3"), accident3) > 0) {
				head(MessageID.TOTAL_RIDER , RiderName.abAcc03+
					" max = "+M.edits(accident3));
 		}
		if (includeRider(app.get("statKj1")) && !M.itis(app.get("sumKj1"), '0') &&
			M.cmps(totals.get("kj1"), app.get("sumKj1")) > 0 &&
			!M.itis(totals.get("kj1"), '0') &&
			M.cmps(M.addnum(app.get("sumKj1"), totals.get("kj1")), kj1) > 0) {
			head(MessageID.TOTAL_RIDER, RiderName.abKj1+
				" max = "+M.edits(kj1));
		}
		if (includeRider(app.get("statKj2")) &&!M.itis(app.get("sumKj2"), '0') &&
			M.cmps(totals.get("kj2"), app.get("sumKj2")) > 0 &&
			!M.itis(totals.get("kj2"), '0') &&
			M.cmps(M.addnum(app.get("sumKj2"), totals.get("kj2")), kj2) > 0) {
 			head(MessageID.TOTAL_RIDER , RiderName.abKj2+
				" max = "+M.edits(kj2));
 		}
		// Applied KJ1 plus KJ2 together must also stay within the KJ1 maximum.
		if (includeRider(app.get("statKj1")) && includeRider(app.get("statKj2")) &&
			!M.itis(app.get("sumKj1"), '0') && !M.itis(app.get("sumKj2"), '0')
			&&
			M.cmps(M.addnum(app.get("sumKj1"), app.get("sumKj2")), kj1) > 0)
			head(MessageID.TOTAL_RIDER,
				RiderName.abKj1+"+"+RiderName.abKj2+" max = "+M.edits(kj1));
		// TR2 is capped alone when history already has TR2. All TR sums, earlier and applied, are
		// capped together when either TR total from history is non-zero.
		if ((includeRider(app.get("statTr2")) && !M.itis(app.get("sumTr2"),'0')) ||
			(includeRider(app.get("statTr3")) && !M.itis(app.get("sumTr3"),'0'))) {
			if (includeRider(app.get("statTr2")) && !M.itis(app.get("sumTr2"),'0')) {
				if (M.cmps(totals.get("tr2"), "0") > 0) {
					String tr2total = M.addnum(app.get("sumTr2"), totals.get("tr2"));
					String compareTr2 = UnwCondition.maxTotalTr2();
					if (M.cmps(tr2total,compareTr2) > 0)
 						head(MessageID.TOTAL_RIDER, RiderName.abTr2+
									" max = "+M.edits(compareTr2));
				}
			}
			if (!M.itis(totals.get("tr2"), '0') || !M.itis(totals.get("tr3"), '0')) {
				String trtotal = M.addnum(
					M.addnum(totals.get("tr3"), M.addnum(app.get("sumTr2"), totals.get("tr2"))),app.get("sumTr3"));
				String compareTrsum = UnwCondition.maxTotalTr();
				if (M.cmps(trtotal, compareTrsum) > 0) {
 					head(MessageID.TOTAL_RIDER , RiderName.abTr+
								" max = "+M.edits(compareTrsum));
 				}
			}
		}
		// vipsp and spsp are room-expense totals: history plus the applied VIP and, for
		// non-grateful plans, the applied SP room.
		String vipsp = totals.get("vip");
		if (includeRider(app.get("statVp")) && app.get("vipType").trim().length() > 0) {
			vipsp = M.addnum(vipsp, UnwCondition.getRoomExpense(app.get("vipType")));
		}
		String spsp = M.addnum(totals.get("sp"), totals.get("spplus"));
		if (!PlanType.isGratefulPlan(plan)) {
			spsp = M.addnum(spsp, UnwCondition.getRoomExpense(app.get("spType")));
		}
		boolean hasVIP, hasSP, hasSPPlus, multiRoom;
		hasVIP = !M.itis(vipsp, '0');
		// hasSP and hasSPPlus are true when history holds that rider or the application has it in
		// force; multiRoom is true when at least two of VIP, SP and SP-plus are present.
		hasSP = !(M.itis(totals.get("sp"),'0') && !(includeRider(app.get("statSp")) &&
										RiderType.isSP(app.get("spType"))));
		hasSPPlus = !(M.itis(totals.get("spplus"),'0') && !(includeRider(app.get("statSp")) &&
   									RiderType.isSPPlus(app.get("spType"))));
		multiRoom = (hasVIP && (hasSP || hasSPPlus)) ||
					(hasSP && (hasVIP || hasSPPlus)) ||
					(hasSPPlus && (hasVIP || hasSP));
		boolean eVIPSP = false;
		if (!PlanType.isGratefulPlan(plan) && multiRoom){
			// With more than one room rider, the combined room expense must fit the quota from
			// forVP, age and the payment date; eVIPSP records an overflow so the gsp check is
			// skipped.
			String vipquota = UnwCondition.maxRoomExpense(totals.get("forVP"), age, pay);
			if (M.cmps(M.addnum(vipsp, spsp), vipquota) > 0) {
				head(MessageID.TOTAL_VIP_SP_OVER,
																	   " max = "+M.edits(vipquota));
				eVIPSP = true;
			}
		}
		if (!eVIPSP && !M.itis(totals.get("gsp"), '0')) {
			vipsp = M.addnum(M.addnum(vipsp, spsp), totals.get("gsp"));
			if (M.cmps(vipsp, "6500") > 0) {
			  head(MessageID.TOTAL_VIP_SP_OVER , " max = "+M.edits("6500"));
			}
		}
		// The fixed 4000 RP cap applies to grateful plans or when earlier grateful RP exists, and
		// only if no RP overflow was raised above.
		if (totalCheck == 0 && (PlanType.isGratefulPlan(plan) || (!M.itis(totals.get("grp"), '0')))) {
			vipsp = M.addnum(app.get("sumRp"), M.addnum(totals.get("rp"), totals.get("grp")));
			if (M.cmps(vipsp, "4000") > 0) {
				head(MessageID.RP_RIDER_OVERFLOW , " max = "+M.edits("4000"));
			}
		}
		if (PlanType.isDisablePlan(plan)) {
			head(MessageID.PE_OR_APS_FOR_DISABLE);
		}
		// Publishes the medical and insured totals to the inherited fields for use outside this
		// method.
		totalMed = totals.get("medical");
		totalIns = totals.get("insured");
		String province1 = this.province1;
		String province2 = this.province2;
		Vector medicalList = MedicalCondition.getMedicalList(totals.get("medical"), age, province2, pay, false);
		boolean hadHIV = false;
		// The loop body is empty: the update clause appends each required test plus a comma, and
		// the trailing comma is then removed.
		if (MedicalCondition.ordMedical(plan, age, province2, totals.get("medical")) &&
			!medicalList.isEmpty()) {
			String med = "";
			for (int i=0; i < medicalList.size(); med += medicalList.elementAt(i++).toString() + ",") {
			}
			if (med.endsWith(",")) {
				med = med.substring(0,med.length()-1);
			} else {
				med = "PE";
			}
			System.out.println("MEDLIST = "+med);
			// Anti-HIV is appended only when the list does not already contain an HIV test and
			// ordHIV demands one; hadHIV stops a second HIV warning later.
			hadHIV = med.toUpperCase().indexOf("HIV") >= 0;
			if (!hadHIV) {
				System.out.println("HAD = "+hadHIV);
				if (MedicalCondition.ordHIV(plan, age, province2, totals.get("medical"))) {
					hadHIV = true;
					med += ",Anti-HIV";
				}
			}
			head(MessageID.MEDICAL_EXAMINATION_REQUIRED, med);
		} else if (app.get("medical").compareTo("M") == 0 ||
			   app.get("medical").compareTo("B") == 0) {
			head(MessageID.MEDICAL_PE);
		}
		// With an active KB rider the basic sum joins the parent's earlier kbSum; a total above
		// 1,000,000 needs a parent medical.
		if (trid.equal(ThaiConsonant.BUFFALO+ThaiConsonant.LEAF+"2") && checkRider(trid.tempRecord())) {
			addTotal("kbSum", s);
			if (M.cmps(totals.get("kbSum"), "1000000") > 0) {
				head(MessageID.PARENT_MEDICAL);
			}
		}
		System.out.println("check Total 8");
		// The HIV test is checked against both provinces, but only when no HIV requirement was
		// raised yet.
		if (!hadHIV && (MedicalCondition.ordHIV(plan, age, province2, totals.get("medical")) ||
			MedicalCondition.ordHIV(plan, age, province1, totals.get("medical")))) {
			hadHIV = true;
			warn(MessageID.HIV_EXAMINATION);
		}
		if (M.cmps(totals.get("medical"), "20000000") >= 0) {
			head(MessageID.HO_MEDICAL_TEST);
		}
		if (PlanType.isWholeLifePlan(plan) && M.cmps(age, "15") < 0) {
			warn(MessageID.PARENT_MUST_BE_INSURED);
		}
		// Mode rules: annual-payment plans need mode 1; Y plans or sums under 100000 cannot use
		// mode 0, so a 50000 sum in mode 0 is rejected; single-premium plans need mode 9.
		if (PlanType.isAnnualPaymentPlan(plan) && mode.compareTo("1") != 0) {
			error(MessageID.INVALID_MODE, M.stou("\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00bb\u00e7\u00b9\u00c3\u00d2\u00c2\u00bb\u00d5\u00e0\u00b7\u00e8\u00d2\u00b9\u00d1\u00e9\u00b9"));
		}
		if (plan.startsWith("Y") && mode.compareTo("0") == 0) {
			error(MessageID.INVALID_MODE, M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00aa\u00d3\u00c3\u00d0\u00e0\u00bb\u00e7\u00b9\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9\u00e4\u00b4\u00e9"));
 		} else if (M.cmps(s, "100000") < 0 && mode.compareTo("0") == 0) {
			error(MessageID.INVALID_MODE, M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00aa\u00d3\u00c3\u00d0\u00e0\u00bb\u00e7\u00b9\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9\u00e4\u00b4\u00e9"));
 		}
		if (PlanType.isSinglePremiumPlan(plan) && mode.compareTo("9") != 0) {
			error(MessageID.INVALID_MODE, M.stou("\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00a4\u00c3\u00d1\u00e9\u00a7\u00e0\u00b4\u00d5\u00c2\u00c7\u00e0\u00b7\u00e8\u00d2\u00b9\u00d1\u00e9\u00b9"));
		} else if (!UnwCondition.checkPayment(mode, app.get("firstPay"), totalPremium)) {
			if (mode.compareTo("0") == 0) {
				error(MessageID.MONTHLY_PAYMENT2);
			} else if (mode.compareTo("2") == 0 || mode.compareTo("4") == 0) {
				error(MessageID.MODE_2_4_PAYMENT);
			}
		}
		checkHIV(hadHIV);
		// Spouses and children have their ages recomputed from the inherited eff date and compared
		// with the entered age; other dependent types are skipped.
		for (int x=0; dpd != null && x < dpd.length; x++) {
			Record hrec = dpd[x];
			tmp = null;
			if (hrec.get("type").compareTo("S") == 0) {
				// check spouse
				tmp = Insure.getAge(hrec.get("birthDate"), eff);
			} else if (hrec.get("type").compareTo("C") == 0) {
				// check children
				tmp = Insure.getChildrenAge(hrec.get("birthDate"), eff);
			} else {
				continue;
			}
			if (M.cmps(tmp, hrec.get("age")) != 0) {
				error(MessageID.INCORRECT_DEPENDENT_AGE, hrec.get("firstName")+" = "+M.edits(tmp));
			}
			if (hrec.get("type").compareTo("S") == 0) {
				if (M.cmps(tmp,UnwCondition.maxSpouseAge()) > 0) {
					error(MessageID.UNACCEPT_SPOUSE_AGE,
												" max = "+M.edits(UnwCondition.maxSpouseAge()));
				} else if (!UnwCondition.compareWithInsured(age, tmp)) {
					error(MessageID.SPOUSE_MORE_5_YEAR);
				}
			} else {
				// Children are checked against the maximum child age only when younger than rec's
				// children value, which is 99 unless the SR scan lowered it.
				if (M.cmps(tmp,rec.get("children")) < 0) {
					if (M.cmps(tmp,UnwCondition.maxChildAge()) > 0) {
						error(MessageID.UNACCEPT_CHILDREN_AGE,
							hrec.get("firstName")+" max = "+
							M.edits(UnwCondition.maxChildAge()));
					}
				}
			}
			// Earlier SR units plus the applied SR sum above 10, for example 6 plus 5, raise
			// SR_RIDER_OVERFLOW for that dependent.
			String tmp2 = M.addnum(hrec.get("oldSr"), app.get("sumSr"));
			if (M.cmps(tmp2, "10") > 0) {
				head(MessageID.SR_RIDER_OVERFLOW,
								hrec.get("firstName")+" "+M.edits(tmp2)+" > "+
								M.edits("10"));
			}
		}
	}

	/**
	 * A rider in status T or C is skipped by every rider block; any other status is validated,
	 * even though only N and S add to the totals.
	 */
	private boolean checkRider(Record n) {
		System.out.println(n.get("riderType")+" "+n.get("status"));
		return !(n.get("status").compareTo("T") == 0 ||
		 		 n.get("status").compareTo("C") == 0);
	}
}
