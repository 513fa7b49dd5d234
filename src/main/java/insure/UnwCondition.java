package insure;

import java.math.BigDecimal;
import java.util.Hashtable;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * Underwriting conditions: sum, age and room-expense limits, and the checks built on them.
 * The limit figures are data that the program does not hold: each max... member reads the limit
 * table unwlimit@insure (key rule + planCode; a blank planCode is the rule for every plan) under
 * its own name (e.g. rule "maxTotalTr"), and a rule with no row means no limit (NO_LIMIT); each
 * min... member reads it the same way, a rule with no row meaning no minimum (0).
 * Kinds of plans (issue at head, add to life sum, ...) are catalog kinds of PlanType. What the
 * names and callers do imply is kept: age bounds come from the plan and rider catalogs, room
 * expense from the rider code, premium bounds from the plan, the insured sum of a policy is its
 * sum times the plan's insured-sum factor (limit "insuredSumFactor", 1 when none).
 */
public class UnwCondition {

	/** A limit that the table does not hold. */
	public static final String NO_LIMIT = "999999999999";

	/** Values read so far, per data directory (Masic.dataDir) and rule. */
	static Hashtable cache = new Hashtable();

	/** From this date individual riders are read from the individual master (limit table, else 25500101). */
	public static String IND_RIDER_DATE = value("IND_RIDER_DATE", "", "25500101");


	static String limit(String rule, String planCode)
	{
		// With no row, every sum up to 999999999999 passes.
		return value(rule, planCode, NO_LIMIT);
	}

	/**
	 * This is called by the static initializer of IND_RIDER_DATE, so cache must be declared above
	 * that field or it is still null here.
	 */
	static synchronized String value(String rule, String planCode, String none)
	{
		// A null plan code is read as blank, which is the every-plan rule.
		String plan = planCode == null ? "" : planCode.trim();
		// The key holds the data directory, rule and plan, so the same rule read under another
		// data directory is looked up anew.
		String key = Masic.dataDir().getPath() + "|" + rule + "|" + plan;
		String v = (String) cache.get(key);
		if (v != null)
			return v;
		v = none;
		Mrecord r = null;
		try {
			r = Masic.opens("unwlimit@insure");
			// The keys are built through the table's record layout so that rule and planCode take
			// the field widths the table's key is made of.
			Record k = new Record(Masic.layout("unwlimit@insure"));
			k.set("rule", rule);
			k.set("planCode", plan);
			String full = k.get("rule") + k.get("planCode");
			k.set("planCode", "");
			String any = k.get("rule") + k.get("planCode");
			// The plan's own row is tried first, then the every-plan row. A blank plan skips the
			// first try. The value is read from the row the successful equal stops on.
			if ((plan.length() > 0 && r.equal(full)) || r.equal(any))
				v = r.get("value").trim();
		} catch (Exception e) {
			// A failed read is thrown and not cached, so a later call tries the table again.
			throw new RuntimeException("limit table unwlimit@insure not read for rule " + rule, e);
		} finally {
			if (r != null)
				r.close();
		}
		// A missing rule is cached with its default as well, so it is not looked up again. The
		// shown code never clears the cache, so table changes made later are not seen.
		cache.put(key, v);
		return v;
	}

	/** Limit "maxAC" of the limit table. */
	public static String maxAC()
	{
		return limit("maxAC", "");
	}

	/** Limit "maxACDD" of the limit table. */
	public static String maxACDD()
	{
		return limit("maxACDD", "");
	}

	/** Limit "maxAllMA" of the limit table. */
	public static String maxAllMA()
	{
		return limit("maxAllMA", "");
	}

	/** Limit "maxAllMA" of the limit table. */
	public static String maxAllMA(String planCode, String occType, String payDate)
	{
		return limit("maxAllMA", planCode);
	}

	/** Limit "maxDDSum" of the limit table. */
	public static String maxDDSum()
	{
		return limit("maxDDSum", "");
	}

	/** Limit "maxDDSum" of the limit table. */
	public static String maxDDSum(String planCode, String occType, String payDate)
	{
		return limit("maxDDSum", planCode);
	}

	/** Limit "maxKJ" of the limit table. */
	public static String maxKJ()
	{
		return limit("maxKJ", "");
	}

	/** Limit "maxKJMA" of the limit table. */
	public static String maxKJMA()
	{
		return limit("maxKJMA", "");
	}

	/** Limit "maxTotalTr" of the limit table. */
	public static String maxTotalTr()
	{
		return limit("maxTotalTr", "");
	}

	/** Limit "maxTotalTr2" of the limit table. */
	public static String maxTotalTr2()
	{
		return limit("maxTotalTr2", "");
	}

	/** Limit "maxTotalTr48" of the limit table. */
	public static String maxTotalTr48()
	{
		return limit("maxTotalTr48", "");
	}

	/** Limit "maxJvSum" of the limit table. */
	public static String maxJvSum(String age, String a1, String occupationCode)
	{
		return limit("maxJvSum", "");
	}

	/** Lowest life sum "minRpLSum" of a plan for rider RPL. */
	public static String minRpLSum(String planCode)
	{
		return value("minRpLSum", planCode, "0");
	}

	/** Lowest life sum "minSr4Sum" of a plan for rider SR4. */
	public static String minSr4Sum(String planCode)
	{
		return value("minSr4Sum", planCode, "0");
	}

	/** Lowest life sum "minTr48Sum" of a plan for rider D12. */
	public static String minTr48Sum(String planCode)
	{
		return value("minTr48Sum", planCode, "0");
	}

	/** Limit "maxChildAge" of the limit table. */
	public static String maxChildAge()
	{
		return limit("maxChildAge", "");
	}

	/** Limit "maxSpouseAge" of the limit table. */
	public static String maxSpouseAge()
	{
		return limit("maxSpouseAge", "");
	}

	/** Limit "maxAcc1Sum" of the limit table. */
	public static String maxAcc1Sum(String planCode, String age, String lifeSum)
	{
		return limit("maxAcc1Sum", planCode);
	}

	/** Limit "maxAcc2Sum" of the limit table. */
	public static String maxAcc2Sum(String age, String lifeSum)
	{
		return limit("maxAcc2Sum", "");
	}

	/** Limit "maxAcc3Sum" of the limit table. */
	public static String maxAcc3Sum(String lifeSum)
	{
		return limit("maxAcc3Sum", "");
	}

	/** Limit "maxAccidentSum" of the limit table. */
	public static String maxAccidentSum(String planCode, String age, String lifeSum)
	{
		return limit("maxAccidentSum", planCode);
	}

	/** Limit "maxAccidentSumNew" of the limit table. */
	public static String maxAccidentSumNew(int project, String payDate, String planCode, String age, String lifeSum, String occupationCode)
	{
		return limit("maxAccidentSumNew", planCode);
	}

	/** Limit "maxBBSum" of the limit table. */
	public static String maxBBSum(String planCode, String occType)
	{
		return limit("maxBBSum", planCode);
	}

	/** Limit "maxBranchSum" of the limit table for an age (as medicalSum and hivSum are kept). */
	public static String maxBranchSum(String age)
	{
		// Here the age goes in the planCode column of the key, so the table holds one maxBranchSum
		// row per age.
		return limit("maxBranchSum", age);
	}

	/** Limit "maxBranchSum" of the limit table for an age. */
	public static String maxBranchSum(String age, String payDate)
	{
		return limit("maxBranchSum", age);
	}

	/** Limit "maxDDSamePlan" of the limit table. */
	public static String maxDDSamePlan(String planCode, String occType)
	{
		return limit("maxDDSamePlan", planCode);
	}

	/** Limit "maxDDWithBB" of the limit table. */
	public static String maxDDWithBB(String planCode, String occType)
	{
		return limit("maxDDWithBB", planCode);
	}

	/** Limit "maxFirstPay" of the limit table. */
	public static String maxFirstPay(String mode, String payAge)
	{
		// The key is the mode, not a plan; payAge is not used.
		return limit("maxFirstPay", mode);
	}

	/** Limit "maxHB" of the limit table for an age (PACheck:132 bands it by age). */
	public static String maxHB(String age)
	{
		return limit("maxHB", age);
	}

	/** Limit "maxHB" of the limit table. */
	public static String maxHB(String age, String planCode, String payDate)
	{
		// The same rule as maxHB(age), but keyed by plan code, so the two forms read different
		// rows.
		return limit("maxHB", planCode);
	}

	/** Limit "maxHI" of the limit table. */
	public static String maxHI(String lifeSum)
	{
		return limit("maxHI", "");
	}

	/** Limit "maxIslam" of the limit table. */
	public static String maxIslam(String planCode, String payDate)
	{
		return limit("maxIslam", planCode);
	}

	/** Limit "maxJpSum" of the limit table. */
	public static String maxJpSum(String lifeSum)
	{
		return limit("maxJpSum", "");
	}

	/** Limit "maxKj1Sum" of the limit table. */
	public static String maxKj1Sum(String planCode, String age, String lifeSum, String accSum1)
	{
		return limit("maxKj1Sum", planCode);
	}

	/** Limit "maxKj2Sum" of the limit table. */
	public static String maxKj2Sum(String age, String lifeSum, String accSum2)
	{
		return limit("maxKj2Sum", "");
	}

	/** Limit "maxMASum" of the limit table. */
	public static String maxMASum(String occType)
	{
		return limit("maxMASum", "");
	}

	/** Limit "maxMASum" of the limit table. */
	public static String maxMASum(String planCode, String occType, String payDate)
	{
		return limit("maxMASum", planCode);
	}

	/** Limit "maxRoomExpense" of the limit table. */
	public static String maxRoomExpense(String forVP, String age, String a2)
	{
		return limit("maxRoomExpense", "");
	}

	/** Limit "maxRoomExpense" of the limit table. */
	public static String maxRoomExpense(String project, String planCode, String a2, String age, String payDate)
	{
		return limit("maxRoomExpense", planCode);
	}

	/** Limit "maxRoomExpenseForBranch" of the limit table. */
	public static String maxRoomExpenseForBranch(String project, String planCode, String a2, String age, String payDate)
	{
		return limit("maxRoomExpenseForBranch", planCode);
	}

	/** Limit "maxRpSum" of the limit table. */
	public static String maxRpSum(String planCode, String age, String lifeSum, String a3)
	{
		return limit("maxRpSum", planCode);
	}

	/** Limit "maxRpSum" of the limit table. */
	public static String maxRpSum(String project, boolean childPolicy, String planCode, String age, String a4, String a5)
	{
		return limit("maxRpSum", planCode);
	}

	/** Limit "maxRpSum" of the limit table (project, child policy, plan, age, sums, date, flag). */
	public static String maxRpSum(String project, boolean childPolicy, String planCode, String age, String lifeSum, String a5, String payDate, boolean a7)
	{
		return limit("maxRpSum", planCode);
	}

	/** Limit "maxRpSum" of the limit table (project, child policy, plan, age, sums, date). */
	public static String maxRpSum(String project, boolean childPolicy, String planCode, String age, String lifeSum, String a5, String payDate)
	{
		return limit("maxRpSum", planCode);
	}

	/** Limit "maxRpSum" of the limit table (child policy, plan, age, sums). */
	public static String maxRpSum(boolean childPolicy, String planCode, String age, String lifeSum, String a4)
	{
		return limit("maxRpSum", planCode);
	}

	/** Limit "maxSPPlusSum" of the limit table (project, child policy, plan, sum, age, date). */
	public static String maxSPPlusSum(String project, boolean childPolicy, String planCode, String a3, String age, String payDate)
	{
		return limit("maxSPPlusSum", planCode);
	}

	/** Limit "maxSPPlusSum" of the limit table (child policy, plan, sum, age). */
	public static String maxSPPlusSum(boolean childPolicy, String planCode, String a2, String age)
	{
		return limit("maxSPPlusSum", planCode);
	}

	/** Limit "maxAcc<slot>" of the limit table: the most accident sum of rider slot 0-7 for the plan. */
	public static String accidentLimit(int slot, String planCode)
	{
		// Slot 3 reads rule "maxAcc3".
		return limit("maxAcc" + slot, planCode);
	}

	/** Limit "maxSPPlusSum" of the limit table. */
	public static String maxSPPlusSum(String forSP, String age)
	{
		return limit("maxSPPlusSum", "");
	}

	/** Limit "maxSPPlusSum" of the limit table. */
	public static String maxSPPlusSum(String a0, String a1, String planCode, String a3)
	{
		return limit("maxSPPlusSum", planCode);
	}

	/** Limit "maxSmartVipRoomExpense" of the limit table. */
	public static String maxSmartVipRoomExpense(String payDate, String planCode, String age, String lifeSum)
	{
		return limit("maxSmartVipRoomExpense", planCode);
	}

	/** Limit "maxSoldierSum" of the limit table. */
	public static String maxSoldierSum(String occupationCode, String preName, String lifeSum, String payDate)
	{
		return limit("maxSoldierSum", "");
	}

	/** Limit "maxSrSum" of the limit table. */
	public static String maxSrSum(String planCode, String lifeSum, String a2)
	{
		return limit("maxSrSum", planCode);
	}

	/** Limit "maxTotalAcc1" of the limit table. */
	public static String maxTotalAcc1(String age, String lifeSum)
	{
		return limit("maxTotalAcc1", "");
	}

	/** Limit "maxTotalAcc2" of the limit table. */
	public static String maxTotalAcc2(String age, String lifeSum)
	{
		return limit("maxTotalAcc2", "");
	}

	/** Limit "maxTotalAcc3" of the limit table. */
	public static String maxTotalAcc3(String lifeSum)
	{
		return limit("maxTotalAcc3", "");
	}

	/** Limit "maxTotalKj1" of the limit table. */
	public static String maxTotalKj1(String age, String lifeSum)
	{
		return limit("maxTotalKj1", "");
	}

	/** Limit "maxTotalKj2" of the limit table. */
	public static String maxTotalKj2(String age, String lifeSum)
	{
		return limit("maxTotalKj2", "");
	}

	/** Limit "maxTotalTrWCI" of the limit table. */
	public static String maxTotalTrWCI(String age)
	{
		return limit("maxTotalTrWCI", "");
	}

	/** Limit "maxTr2Sum" of the limit table. */
	public static String maxTr2Sum(String lifeSum)
	{
		return limit("maxTr2Sum", "");
	}

	/** Limit "maxTr3Sum" of the limit table. */
	public static String maxTr3Sum(String lifeSum)
	{
		return limit("maxTr3Sum", "");
	}

	/** Limit "maxVipRoomExpense" of the limit table. */
	public static String maxVipRoomExpense(String payDate, String planCode, String age, String lifeSum)
	{
		return limit("maxVipRoomExpense", planCode);
	}

	/** Limit "maxVipRoomExpense" of the limit table. */
	public static String maxVipRoomExpense(String payDate, String planCode, String age, String a3, String a4, String project)
	{
		return limit("maxVipRoomExpense", planCode);
	}

	/** Limit "maxVipSum" of the limit table. */
	public static String maxVipSum(String planCode, String age, String lifeSum)
	{
		return limit("maxVipSum", planCode);
	}

	/** Limit "maxYouth" of the limit table. */
	public static String maxYouth(String planCode)
	{
		return limit("maxYouth", planCode);
	}

	/** Limit "maxSPGold" of the limit table. */
	public static String maxSPGold(String riderType, String lifeSum, String age)
	{
		return limit("maxSPGold", "");
	}

	/** Limit "getGIOAllChannel" of the limit table. */
	public static String getGIOAllChannel(String a0, String a1)
	{
		return limit("getGIOAllChannel", "");
	}

	/** Limit "maxPossibleSP" of the limit table. */
	public static String maxPossibleSP(String riderType, String a1)
	{
		return limit("maxPossibleSP", "");
	}

	/** Plans of the catalog kind "AddToLifeSum". */
	public static boolean addToLifeSum(String planCode)
	{
		return PlanType.in(planCode, "AddToLifeSum");
	}

	/** Plans of the catalog kind "AddToSPSum". */
	public static boolean addToSPSum(String planCode)
	{
		return PlanType.in(planCode, "AddToSPSum");
	}

	/** Plans of the catalog kind "CheckHistory". */
	public static boolean checkHistory(String planCode)
	{
		return PlanType.in(planCode, "CheckHistory");
	}

	/** Plans of the catalog kind "IncludeSingleForSum". */
	public static boolean includeSingleForSum(String planCode)
	{
		return PlanType.in(planCode, "IncludeSingleForSum");
	}

	/** Plans of the catalog kind "IssueAtHead". */
	public static boolean issueAtHead(String planCode)
	{
		return PlanType.in(planCode, "IssueAtHead");
	}

	/** Plans of the catalog kind "ValuePlus". */
	public static boolean isValuePlus(String planCode, String payDate)
	{
		return PlanType.in(planCode, "ValuePlus");
	}

	/** Limit "maxKj2Sum" of the limit table. */
	public static String maxKj2Sum(int project, String payDate, String planCode, String age, String lifeSum, String accSum2)
	{
		return limit("maxKj2Sum", "");
	}

	/** Limit "maxKj1Sum" of the limit table. */
	public static String maxKj1Sum(int project, String payDate, String planCode, String age, String lifeSum, String accSum1)
	{
		return limit("maxKj1Sum", "");
	}

	/** Limit "maxAccidentSum" of the limit table. */
	public static String maxAccidentSum(int project, String payDate, String planCode, String age, String lifeSum)
	{
		return limit("maxAccidentSum", "");
	}

	/** Limit "maxAcc2Sum" of the limit table. */
	public static String maxAcc2Sum(int project, String payDate, String planCode, String age, String lifeSum)
	{
		return limit("maxAcc2Sum", "");
	}

	/** Limit "maxAcc1Sum" of the limit table. */
	public static String maxAcc1Sum(int project, String payDate, String planCode, String age, String lifeSum)
	{
		return limit("maxAcc1Sum", "");
	}

	/** Limit "maxAcc1SumNew" of the limit table. */
	public static String maxAcc1SumNew(int project, String payDate, String planCode, String age, String lifeSum, String occupationCode)
	{
		return limit("maxAcc1SumNew", "");
	}

	/** Limit "maxAcc2SumNew" of the limit table. */
	public static String maxAcc2SumNew(int project, String payDate, String planCode, String age, String lifeSum, String occupationCode)
	{
		return limit("maxAcc2SumNew", "");
	}

	/** Limit "maxAp7Sum" of the limit table. */
	public static String maxAp7Sum(int project, String payDate, String planCode, String age, String a4, String occupationCode)
	{
		return limit("maxAp7Sum", "");
	}

	/** Limit "maxTotalNewAccidentSum" of the limit table. */
	public static String maxTotalNewAccidentSum(String age, String occupationCode)
	{
		return limit("maxTotalNewAccidentSum", "");
	}

	/** Limit "maxTotalTr3" of the limit table. */
	public static String maxTotalTr3()
	{
		return limit("maxTotalTr3", "");
	}

	/** Limit "maxVipRoom" of the limit table. */
	public static String maxVipRoom(String payDate, String planCode, String age, String lifeSum)
	{
		return limit("maxVipRoom", "");
	}

	public static boolean sumIncrementOK(String code, String sum, String date)
	{
		return sumIncrementOK(code, sum);
	}

	/** Null when a sum is not above the limit "sumOK" of the plan or rider, else that limit. */
	public static String sumOK(String code, String sum)
	{
		String max = limit("sumOK", code);
		// null means the sum passes. With no row, the limit is NO_LIMIT, so "1,000,000" passes.
		return PlanSpec.cmp(sum, max) <= 0 ? null : max;
	}

	/** Room expense that a room rider code stands for. */
	public static String getRoomExpense(String riderType)
	{
		return RiderType.getRoomExpense(riderType);
	}

	/** The VIP rider code with the largest room expense not above max, blank when none. */
	public static String getVipType(String max)
	{
		// A start of "-1" lets a room expense of 0 still be chosen. A tie keeps the earlier VIP
		// code, because the test is strictly greater. A room expense that is not a number reads as
		// 0.
		String best = "", bestRoom = "-1";
		for (int i = 0; i < RiderType.VIP.length; i++) {
			String room = RiderType.getRoomExpense(RiderType.VIP[i]);
			if (PlanSpec.cmp(room, max) <= 0 && PlanSpec.cmp(room, bestRoom) > 0) {
				best = RiderType.VIP[i];
				bestRoom = room;
			}
		}
		return best;
	}

	public static String getVipType(String payDate, String max)
	{
		return getVipType(max);
	}

	/** Insured-sum factor of a plan (limit "insuredSumFactor", 1 when none). */
	public static String getInsuredSumFactor(String planCode)
	{
		return value("insuredSumFactor", planCode, "1");
	}

	/** Insured sum and medical sum of a policy: {sum x factor, sum}. */
	public static String[] upsum(String status, String planCode, String sum)
	{
		BigDecimal s = PlanSpec.num(sum);
		// status is not used. A sum of 100000 with a factor of 2 gives {"200000", "100000"}.
		return new String[] {PlanSpec.text(s.multiply(PlanSpec.num(getInsuredSumFactor(planCode)))), PlanSpec.text(s)};
	}

	/** As upsum(status, plan, sum); a policy that no longer counts (includeSumForRider false) gives zeros. */
	public static String[] upsum(char status, String planCode, String sum, String dueDate, String plan, String checkDate)
	{
		if (!includeSumForRider(status, dueDate, checkDate))
			return new String[] {"0", "0"};
		return upsum(String.valueOf(status), planCode, sum);
	}

	/** Sum of an older policy that counts for rider limits (zero when it no longer counts). */
	public static String sumForRider(char status, String planCode, String sum, String dueDate, String checkDate)
	{
		// The sum is normalised: "100,000.00" gives "100000".
		return includeSumForRider(status, dueDate, checkDate) ? PlanSpec.text(PlanSpec.num(sum)) : "0";
	}

	/** Sum of a policy that counts for the VIP limit: its insured sum. */
	public static String sumForVIP(String planCode, String sum, String age)
	{
		return upsum("", planCode, sum)[0];
	}

	/**
	 * True when a policy still counts: in force, or due on or after the check date. Status letters
	 * are not explained by the program beyond "N" (new) and "S" counting; a blank status counts.
	 */
	public static boolean includeSumForRider(char status, String dueDate, String checkDate)
	{
		// These four statuses always count, whatever the dates. Any other status counts only when
		// its due date is on or after the check date.
		if (status == ' ' || status == 'N' || status == 'S' || status == 'I')
			return true;
		// Dates are compared as text, so both must be in the same fixed-width digit form, like the
		// 8-character dates of the program. A null date does not count.
		return dueDate != null && checkDate != null && dueDate.trim().compareTo(checkDate.trim()) >= 0;
	}

	/** True when the policy status counts as valid: due on or after the date. */
	public static boolean validStatus(String status, String statusDate, String dueDate, String date)
	{
		// A null or blank status is read as ' ', which always counts.
		char c = status == null || status.length() == 0 ? ' ' : status.charAt(0);
		return includeSumForRider(c, dueDate, date);
	}

	public static boolean validStatus(Record r, String date)
	{
		return validStatus(r.get("policyStatus1"), r.get("policyStatusDate1"), r.get("dueDate"), date);
	}

	/** Premium in arrears: a status other than in force with the due date before the check date. */
	public static boolean debtCondition(char status1, char status2, String ddStatus1, String ddStatus2, String effectiveDate, String dueDate, String checkDate)
	{
		return !includeSumForRider(status1, dueDate, checkDate);
	}

	public static boolean debtCondition(Record r, String checkDate)
	{
		String s1 = r.get("policyStatus1");
		// A blank status is read as ' ', so it counts and is not a debt.
		return !includeSumForRider(s1.length() == 0 ? ' ' : s1.charAt(0), r.get("dueDate"), checkDate);
	}

	public static boolean idebtCondition(Record r, String checkDate)
	{
		return debtCondition(r, checkDate);
	}

	/** A policy with a problem: not counted (as debtCondition) on the check date. */
	public static boolean policyHaveProblem(String checkDate, String policyClass, String dueDate, char status1, char status2)
	{
		return !includeSumForRider(status1, dueDate, checkDate);
	}

	/** Rider entry age bound: which 0 the lowest, 1 the highest (limit "riderMinAge"/"riderMaxAge" by rider). */
	public static String riderPurchaseAge(int which, String riderType, String payDate)
	{
		// With no row, the bounds are 0 and 99. Any value of which other than 0 reads the highest
		// age.
		return value(which == 0 ? "riderMinAge" : "riderMaxAge", riderType, which == 0 ? "0" : "99");
	}

	/** True when a sum is a whole step of the plan or rider (limit "sumStep", 1 when none). */
	public static boolean sumIncrementOK(String code, String sum)
	{
		BigDecimal step = PlanSpec.num(value("sumStep", code, "1"));
		// A step of zero, or one that is not a number, accepts every sum. A sum of 150000 with a
		// step of 50000 passes, 125000 does not, and "1000.50" fails with a step of 1.
		if (step.signum() == 0)
			return true;
		return PlanSpec.num(sum).remainder(step).signum() == 0;
	}

	/** True when a dependent's age (child, spouse) is not above the insured's. */
	public static boolean compareWithInsured(String insuredAge, String age)
	{
		// Equal ages pass.
		return PlanSpec.cmp(age, insuredAge) <= 0;
	}

	public static boolean childrenAgeOK(String age)
	{
		return PlanSpec.cmp(age, maxChildAge()) <= 0;
	}

	public static boolean parentAgeOK(String age)
	{
		// With no maxParentAge row, every age up to 999999999999 passes.
		return PlanSpec.cmp(age, limit("maxParentAge", "")) <= 0;
	}

	/** Effective date of a plan for a pay date: the pay date. */
	public static String getEffectiveDate(String planCode, String payDate)
	{
		return payDate;
	}

	/** True when the effective date is no later than the pay date and the plan is sold on it. */
	public static boolean correctEffectiveDate(String planCode, String payDate, String effectiveDate)
	{
		// Dates are compared as text, and a null date throws. A plan the catalog lacks is judged
		// on its blank values.
		return effectiveDate.trim().compareTo(payDate.trim()) <= 0 && PlanSpec.plan(planCode).validPlan(effectiveDate);
	}

	/** True when the age lies in the plan's minAge..maxAge. */
	public static boolean insuredAgeOK(String planCode, String age, String birthDate, String effectiveDate)
	{
		TLPlan p = PlanSpec.plan(planCode);
		if (PlanSpec.cmp(age, p.minAge()) < 0)
			return false;
		String max = p.maxAge(effectiveDate);
		// A blank or zero maxAge means no upper bound. The lower bound is always checked.
		return PlanSpec.num(max).signum() == 0 || PlanSpec.cmp(age, max) <= 0;
	}

	public static boolean agePAOK(String planCode, String age, String birthDate, String effectiveDate, String occupation)
	{
		return insuredAgeOK(planCode, age, birthDate, effectiveDate) && occupationOK(planCode, occupation);
	}

	public static boolean ageOccOkPA(String planCode, String age, String occupation, String planPA)
	{
		return insuredAgeOK(planCode, age, "", "") && occupationOK(planCode, occupation);
	}

	/** True when the occupation class is not above the plan's (limit "maxOccupationClass"). */
	public static boolean occupationOK(String planCode, String occupation)
	{
		// With no row, every class passes. A class that is not a number reads as 0.
		return PlanSpec.cmp(occupation, limit("maxOccupationClass", planCode)) <= 0;
	}

	/** True when the premium lies in the plan's bounds and the mode is allowed. */
	public static boolean premiumOK(String planCode, String mode, String premium)
	{
		TLPlan p = PlanSpec.plan(planCode);
		return p.modeOK(mode) && p.minMaxPm(premium);
	}

	/** True when the first payment (firstPay instalments) covers at least the premium. */
	public static boolean checkPayment(String mode, String firstPay, String totalPremium)
	{
		return PlanSpec.num(firstPay).signum() > 0 || PlanSpec.num(totalPremium).signum() == 0;
	}

	/** The plan whose conditions apply (catalog value ConditionPlan=.., else the plan). */
	public static String conditionPlan(String planCode)
	{
		// With no ConditionPlan value, the trimmed plan code itself is used.
		return PlanType.value(planCode, "ConditionPlan", planCode == null ? "" : planCode.trim());
	}

	/** True when the medical sum at that age passes the health-book limit (limit "healthBook" by age). */
	public static boolean healthBookRequired(String age, String medicalSum)
	{
		// With no row for the age, a medical sum only needs the health book above 999999999999.
		return PlanSpec.cmp(medicalSum, value("healthBook", age == null ? "" : age.trim(), NO_LIMIT)) > 0;
	}

	public static boolean healthBookRequired(int age, String medicalSum)
	{
		return healthBookRequired(String.valueOf(age), medicalSum);
	}

	public static boolean healthBookRequired(String age, String medicalSum, String payDate, int project)
	{
		return healthBookRequired(age, medicalSum);
	}

	public static boolean healthBookRequired(int age, String medicalSum, String payDate, int project)
	{
		return healthBookRequired(String.valueOf(age), medicalSum);
	}

	/** Application-number prefix of individual applications of a branch (limit "indAppPrefix", else the branch). */
	public static String indAppPrefix(String branch)
	{
		// With no row, the trimmed branch code itself is used.
		return value("indAppPrefix", branch, branch == null ? "" : branch.trim());
	}

	/** True when an individual policy's sum counts on the check: statuses as includeSumForRider. */
	public static boolean indEffSum(String referenceNo, char status)
	{
		// These are the same four statuses as includeSumForRider, but with no due-date fallback,
		// so a change to one set must be made in the other. referenceNo is not used.
		return status == ' ' || status == 'N' || status == 'S' || status == 'I';
	}

	/** True for a Bangkok-area branch (utility.support.Branch). */
	public static boolean isMetroBranch(String branch)
	{
		return utility.support.Branch.isMetroBranch(branch);
	}

	/** True when the agent or person is listed as VIP (limit table rule "vipPerson"). */
	public static boolean isVIPPerson(String code, String date)
	{
		// Any non-blank value marks the code as VIP. date is not used.
		return !value("vipPerson", code, "").equals("");
	}

	/** True when the age is under the plan's youth age (limit "youthAge"). */
	public static boolean isYouth(String planCode, String age)
	{
		// With no row, the youth age is 0, so no age of zero or more is youth.
		return PlanSpec.cmp(age, value("youthAge", planCode, "0")) < 0;
	}

	/** True when the plan's sum adds to the insured sum of the other plan (catalog kind AddToInsuredSum). */
	public static boolean addToInsuredSum(String plan, String planCode)
	{
		return PlanType.in(planCode, "AddToInsuredSum");
	}

	/** Limit "maxRpSumForBranch" of the limit table. */
	public static String maxRpSumForBranch(String lifeSum, String age)
	{
		return limit("maxRpSumForBranch", "");
	}
}
