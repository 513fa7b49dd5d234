package utility.branch;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.support.DateInfo;

/**
 * Sales-money functions of the branch system: the submit (dsubmit) files that hold a pay date,
 * the first-year / renewal premium flag of a pay period, the commission rate of a plan, and the
 * accounting records (ac file) built from submit records.
 */
public class SMFunction {

	/** Sum insured set by setSum for the next getCommsRate (plans whose rate goes by sum). */
	private static String adjustSum = "0";

	/**
	 * Submit files (cbranch tables) from the year of date up to this year, newest first: the
	 * current year is "dsubmit", an earlier year is "dsubmit" plus its two-digit Buddhist year
	 * (dsubmit51, dsubmit50, ...). date is yyyymmdd in the Buddhist era.
	 */
	public static String[] dsubFiles(String date)
	{
		// This is the Buddhist year of today: the newest file, and the only year whose file name
		// has no suffix.
		String thisYear = DateInfo.sysDate().substring(0, 4);
		int to = Integer.parseInt(thisYear);
		int from = to;
		if (date != null && date.trim().length() >= 4 && M.numeric(date.trim().substring(0, 4)))
			from = Integer.parseInt(date.trim().substring(0, 4));
		// A date after this year, or a year below 2400 (not Buddhist era), falls back to this
		// year's file alone.
		if (from > to || from < 2400)
			from = to;
		String[] f = new String[to - from + 1];
		for (int y = to, i = 0; y >= from; y--, i++)
			f[i] = y == to ? "dsubmit" : "dsubmit" + String.valueOf(y).substring(2);
		return f;
	}

	/** As dsubFiles(date) but named "table@schema" by plan type: universal life ('U') has one file. */
	public static String[] dsubFiles(char planType, String date)
	{
		if (planType == 'U')
			return new String[] {"uldsubmit@universal"};
		String[] f = dsubFiles(date);
		for (int i = 0; i < f.length; i++)
			f[i] = f[i] + "@cbranch";
		return f;
	}

	/**
	 * Pay period for display. Ordinary/PA periods (policy year first, e.g. "0103") show as
	 * "01/03"; industrial periods (yyyymm) show as "mm/yyyy".
	 */
	public static String formatPayPeriod(String policyType, String payPeriod)
	{
		String p = payPeriod == null ? "" : payPeriod.trim();
		if (p.length() < 4)
			return p;
		// For example, industrial "255203" shows as "03/2552"; ordinary "0103" shows as "01/03".
		if (policyType != null && policyType.trim().startsWith("I") && p.length() >= 6)
			return p.substring(4, 6) + "/" + p.substring(0, 4);
		return p.substring(0, 2) + "/" + p.substring(2);
	}

	/**
	 * "1" when the pay period falls in the first policy year, else "2". type is the policy type
	 * ('I', 'O', 'P') or a policy number. Ordinary/PA periods begin with the policy year ("01" is
	 * the first); industrial periods are yyyymm and count months from the effective date.
	 */
	public static String getPremiumFlag(String type, String effectiveDate, String payPeriod)
	{
		String p = payPeriod == null ? "" : payPeriod.trim();
		String e = effectiveDate == null ? "" : effectiveDate.trim();
		boolean industrial;
		// A one-letter type is a policy type; anything longer is taken as a policy number.
		if (type != null && type.trim().length() == 1)
			industrial = type.trim().charAt(0) == 'I';
		else	// a policy number: an industrial period starts with a year not before the effective year
			industrial = p.length() >= 6 && e.length() >= 4 && M.numeric(p.substring(0, 4))
				&& p.substring(0, 2).equals(e.substring(0, 2)) && p.substring(0, 4).compareTo(e.substring(0, 4)) >= 0;
		// Ordinary periods starting "00" or "01" are both first year.
		if (!industrial)
			return p.startsWith("01") || p.startsWith("00") ? "1" : "2";
		// An industrial period or effective date that cannot be read counts as renewal.
		if (p.length() < 6 || e.length() < 6 || !M.numeric(p.substring(0, 6)) || !M.numeric(e.substring(0, 6)))
			return "2";
		// For example, effective 255106 and period 255205 give (2552*12+5) - (2551*12+6) = 11
		// months, so first year.
		int months = (Integer.parseInt(p.substring(0, 4)) * 12 + Integer.parseInt(p.substring(4, 6)))
			- (Integer.parseInt(e.substring(0, 4)) * 12 + Integer.parseInt(e.substring(4, 6)));
		return months < 12 ? "1" : "2";
	}

	public static String getCommsRate(String planCode, String policyType, String riderType, String rateDate,
		String age, String yrpd, String branch, String payDate)
	{
		return getCommsRate(planCode, policyType, riderType, rateDate, age, yrpd, branch, payDate, "");
	}

	/**
	 * Commission rate (4 implied decimals, e.g. "2500" = 25%) from the rate table commsrate@cbranch:
	 * the row of the plan and rider type whose date, age, policy-year and sum ranges hold the
	 * case; the latest fromDate wins. The policy year is the first two digits of an ordinary
	 * period, or the year count from the rate date for an industrial yyyymm period. The benefit
	 * rate (last form) is applied by the callers, so it is not used here. No row gives "0".
	 */
	public static String getCommsRate(String planCode, String policyType, String riderType, String rateDate,
		String age, String yrpd, String branch, String payDate, String benefitRate)
	{
		String p = yrpd == null ? "" : yrpd.trim();
		int year = 1;
		// For industrial periods the year counts whole years from the rate date's month, and a
		// period before that month is year 1. For example, rate date 25510615 and period 255306
		// give 24 months, so year 3.
		if (policyType != null && policyType.startsWith("I") && p.length() >= 6 && rateDate != null && rateDate.length() >= 6) {
			String flagDate = rateDate.substring(0, 6);
			int months = M.ctoi(p.substring(0, 4)) * 12 + M.ctoi(p.substring(4, 6)) - (M.ctoi(flagDate.substring(0, 4)) * 12 + M.ctoi(flagDate.substring(4, 6)));
			year = months < 0 ? 1 : months / 12 + 1;
		}
		else if (p.length() >= 2 && M.numeric(p.substring(0, 2)))
			year = Math.max(1, Integer.parseInt(p.substring(0, 2)));
		String date = rateDate == null ? "" : rateDate.trim();
		String rate = "0";
		String best = "";
		try {
			Mrecord r = Masic.opens("commsrate@cbranch");
			r.start(0);
			// Plan and rider codes, each set to 4 characters, form the key-0 prefix the loop
			// walks.
			String key = M.setlen(planCode.trim(), 4) + M.setlen(riderType.trim(), 4);
			for (boolean ok = r.equal(key); ok && (r.get("planCode") + r.get("riderType")).equals(key); ok = r.next()) {
				// An all-zero toDate means the rate has no end date.
				if (r.get("fromDate").compareTo(date) > 0 || (!M.itis(r.get("toDate"), '0') && r.get("toDate").compareTo(date) < 0))
					continue;
				if (M.ctoi(r.get("fromAge")) > M.ctoi(age) || M.ctoi(r.get("toAge")) < M.ctoi(age))
					continue;
				if (M.ctoi(r.get("fromYear")) > year || M.ctoi(r.get("toYear")) < year)
					continue;
				// A zero fromSum applies to any sum. Otherwise the sum kept by setSum, set to 12
				// characters, must reach fromSum.
				if (!M.itis(r.get("fromSum"), '0') && M.cmps(M.setlen(adjustSum, 12), r.get("fromSum")) < 0)
					continue;
				// Because of >=, a later row with the same fromDate replaces an earlier one.
				if (r.get("fromDate").compareTo(best) >= 0) {
					best = r.get("fromDate");
					rate = r.get("rate").trim();
				}
			}
			r.close();
		}
		catch (Exception e) {
			System.out.println("getCommsRate: " + e.getMessage());
		}
		// The sum from setSum serves one call only. It is reset even after a failed lookup, so the
		// next plan is not rated by it.
		adjustSum = "0";
		return rate;
	}

	/**
	 * For plans whose commission rate goes by the sum insured: keeps the life sum of the
	 * application (its riders in nbrider@cbranch) for the next getCommsRate, and returns it.
	 */
	public static String setSum(String planCode, String policyType, String tempPolicyNo, String payDate)
	{
		String sum = "0";
		try {
			Mrecord r = Masic.opens("nbrider@cbranch");
			// Adds up the sum of every rider record of the temporary policy number.
			for (boolean ok = r.equal(tempPolicyNo); ok && r.get("tempPolicyNo").equals(tempPolicyNo); ok = r.next())
				sum = M.addnum(sum, r.get("sum"));
			r.close();
		}
		catch (Exception e) {
			System.out.println("setSum: " + e.getMessage());
		}
		// This is kept in a static field, so setSum must come right before the getCommsRate it is
		// meant for.
		adjustSum = sum;
		return sum;
	}

	/** Amount slots of an accounting run, in the order insertAcRec posts them. */
	private static final String[] AMOUNT = {"nbPremium", "fyPremium", "rwPremium", "fyDiscountAmount",
		"rwDiscountAmount", "commission", "travel", "depositAmount", "taxAmount"};

	/** A zero amount record: one numeric field per slot. */
	public static Record newAcAmount()
	{
		Layout l = new Layout();
		for (int i = 0; i < AMOUNT.length; i++)
			l.field(AMOUNT[i], 'N', 16);
		Record r = new Record(l);
		// Fills every digit with '0' so that each slot reads as zero.
		r.set('0');
		return r;
	}

	/** Zeroes every slot of the amount record and returns it. */
	public static Record initAcAmount(Record acAmount)
	{
		acAmount.set('0');
		return acAmount;
	}

	/**
	 * A new accounting record of the ac file's layout, from a submit record: pay date, policy
	 * (the reference, else the temporary policy number), policy type, branch and submit number.
	 */
	public static Record initAcRec(Mrecord ac, Record ds, String submitNo)
	{
		Record r = new Record(ac.layout());
		// Fields not set below stay as spaces.
		r.set(' ');
		// A reference of one character or less counts as absent, and the temporary policy number
		// is used instead.
		String policyNo = ds.layout().hasField("reference") && ds.get("reference").trim().length() > 1
			? ds.get("reference") : field(ds, "tempPolicyNo");
		set(r, "payDate", field(ds, "payDate"));
		set(r, "policyNo", policyNo);
		set(r, "typeOfPolicy", field(ds, "typeOfPolicy"));
		set(r, "forBranch", field(ds, "forBranch"));
		set(r, "branch", field(ds, "submitBranch"));
		set(r, "submitNo", submitNo);
		set(r, "docNo", M.clears('0', 5));
		return r;
	}

	public static Record initAcRec(Mrecord ac, Mrecord ds, String submitNo)
	{
		return initAcRec(ac, (Record) ds, submitNo);
	}

	/**
	 * Adds a submit record to the amounts: premium plus extra premium to the new-business slot
	 * for a new case (pay status N), else to the first-year or renewal slot by its premium flag;
	 * a discount to the discount slot of the same year; the sale benefit to commission.
	 */
	public static Record sumAcRec(Record ds, Record acAmount)
	{
		String prem = M.addnum(num(ds, "premium"), num(ds, "extraPrem"));
		boolean first = field(ds, "premiumFlag").trim().equals("1");
		// Pay status N puts the premium in the new-business slot, whatever the premium flag says.
		String slot = field(ds, "payStatus").trim().equals("N") ? "nbPremium" : first ? "fyPremium" : "rwPremium";
		acAmount.set(slot, M.addnum(acAmount.get(slot), prem));
		String disc = num(ds, "discount");
		// A zero discount leaves both discount slots untouched.
		if (!M.itis(disc, '0')) {
			String d = first ? "fyDiscountAmount" : "rwDiscountAmount";
			acAmount.set(d, M.addnum(acAmount.get(d), disc));
		}
		acAmount.set("commission", M.addnum(acAmount.get("commission"), num(ds, "saleBenefit")));
		return acAmount;
	}

	public static Record sumAcRec(Mrecord ds, Record acAmount)
	{
		return sumAcRec((Record) ds, acAmount);
	}

	private static String field(Record r, String name)
	{
		// A field missing from the layout reads as "", so submit records of different layouts
		// share this code.
		return r.layout().hasField(name) ? r.get(name) : "";
	}

	private static String num(Record r, String name)
	{
		String v = field(r, name).trim();
		// A blank amount counts as zero.
		return v.length() == 0 ? "0" : M.undot(v);
	}

	private static void set(Record r, String name, String v)
	{
		// Only fields in the target layout are written; the others are skipped without error.
		if (r.layout().hasField(name))
			r.set(name, v);
	}
}
