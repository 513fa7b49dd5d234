package insure;

import utility.support.DateInfo;

/**
 * Policy arithmetic on modes, pay periods and dates (Buddhist-era yyyymmdd).
 * Mode: "0" monthly, "4" quarterly, "2" half-yearly, "1" yearly, "9" single premium (taken as
 * one payment a year). Pay period "yypp": policy year yy, payment pp within that year
 * (0101 is the first payment, 0112 the twelfth monthly one, 0201 the first of year two).
 * A premium age "yymm" is the cover paid through a period, in years and months.
 */
public class Insure {

	/** Payments a year for a mode. */
	static int perYear(String mode)
	{
		// A null or blank mode is taken as yearly. Any other code, '9' included, gives one payment
		// a year.
		char m = (mode == null || mode.trim().length() == 0) ? '1' : mode.trim().charAt(0);
		switch (m) {
		case '0': return 12;
		case '4': return 4;
		case '2': return 2;
		default: return 1;
		}
	}

	/** Months covered by one payment. */
	static int months(String mode)
	{
		// Monthly gives 1, quarterly 3, half-yearly 6, yearly 12.
		return 12 / perYear(mode);
	}

	static int yy(String payPeriod)
	{
		return PlanSpec.toInt(payPeriod.trim().substring(0, 2));
	}

	static int pp(String payPeriod)
	{
		return PlanSpec.toInt(payPeriod.trim().substring(2, 4));
	}

	/** The pay period after payPeriod in mode (0112 monthly gives 0201). */
	public static String nextPayPeriod(String payPeriod, String mode)
	{
		int y = yy(payPeriod), p = pp(payPeriod) + 1;
		// Year 00 means nothing is paid yet, so the next period falls in year one: "0000" gives
		// "0101".
		if (y == 0)
			y = 1;
		// Passing the last payment of the year rolls over to payment 01 of the next year.
		if (p > perYear(mode)) {
			y++;
			p = 1;
		}
		return PlanSpec.two(y) + PlanSpec.two(p);
	}

	/** The pay period before payPeriod in mode (0201 monthly gives 0112). */
	public static String prevPayPeriod(String payPeriod, String mode)
	{
		int y = yy(payPeriod), p = pp(payPeriod) - 1;
		if (p < 1) {
			y--;
			p = perYear(mode);
		}
		// Before 0101 comes year 00: monthly "0101" gives "0012", and the year never goes below
		// 00.
		if (y < 0)
			y = 0;
		return PlanSpec.two(y) + PlanSpec.two(p);
	}

	/** Due date of payPeriod: the effective date moved by the months paid before it. */
	public static String dueDate(String mode, String effectiveDate, String payPeriod)
	{
		// an industrial period is yyyymm (indmast payPeriod T 6, RtePayEndCoverage:97/:160): it falls
		// due on the first of that month, as SearchBillPaymentDaily:104-107 and readData read it
		if (payPeriod.trim().length() == 6)
			return payPeriod.trim() + "01";
		int y = yy(payPeriod), p = pp(payPeriod);
		// Year 00, with nothing paid, falls due on the effective date itself.
		if (y == 0)
			return effectiveDate.trim();
		// Every full year counts 12 months whatever the mode. Monthly "0203" gives 12 + 2*1 = 14
		// months, and quarterly "0203" gives 12 + 2*3 = 18. Payment 00 counts like payment 01.
		int n = (y - 1) * 12 + (p > 0 ? p - 1 : 0) * months(mode);
		return DateInfo.nextMonth(effectiveDate.trim(), n);
	}

	/** Due date of the period after payPeriod (the next payment due). */
	public static String nextDueDate(String mode, String effectiveDate, String payPeriod)
	{
		return dueDate(mode, effectiveDate, nextPayPeriod(payPeriod, mode));
	}

	/** Number of payments up to and including payPeriod, as text. */
	public static String calNoOfPayFromPayPeriod(String mode, String payPeriod)
	{
		int y = yy(payPeriod), p = pp(payPeriod);
		// Quarterly "0203" gives 1*4 + 3 = 7, and year 00 gives 0.
		return String.valueOf(y <= 0 ? 0 : (y - 1) * perYear(mode) + p);
	}

	/** The last pay period of a policy paying payYear years in mode. */
	public static String moveLastPay(String mode, String payYear)
	{
		// Paying 20 years monthly ends at "2012", and yearly at "2001".
		return PlanSpec.two(PlanSpec.toInt(payYear)) + PlanSpec.two(perYear(mode));
	}

	/** Premium age yymm: cover paid through payPeriod in mode ("1", "0201" gives "0200"). */
	public static String calPremiumAge(String mode, String payPeriod)
	{
		int y = yy(payPeriod), p = pp(payPeriod);
		// Quarterly "0203" gives 12 + 3*3 = 21 months, so the premium age is "0109".
		int n = y <= 0 ? 0 : (y - 1) * 12 + p * months(mode);
		return PlanSpec.two(n / 12) + PlanSpec.two(n % 12);
	}

	/**
	 * Pay period in mode whose premium age is yymm (the inverse of calPremiumAge). A premium age
	 * that is no whole number of payments in that mode gives a period ending "00" (not valid).
	 */
	public static String yymmToyrpd(String mode, String yymm)
	{
		// "0109" is 21 months. Quarterly (3 months a payment) that is payment 7, so the result is
		// year 6/4+1 = 2 and payment 6%4+1 = 3, giving "0203".
		int n = PlanSpec.toInt(yymm.trim().substring(0, 2)) * 12 + PlanSpec.toInt(yymm.trim().substring(2, 4));
		int k = months(mode);
		if (n <= 0 || n % k != 0)
			return PlanSpec.two(n / 12) + "00";
		int inst = n / k;
		int per = perYear(mode);
		return PlanSpec.two((inst - 1) / per + 1) + PlanSpec.two((inst - 1) % per + 1);
	}

	/**
	 * Premium age yymm of an industrial (monthly) policy at a pay period yyyymm: the months from
	 * the effective month up to and including that month.
	 */
	public static String calIndPremiumAge(String effectiveDate, String payPeriod)
	{
		String e = effectiveDate.trim(), p = payPeriod.trim();
		// The +1 counts the effective month itself. Effective month 03 and a period in month 02 of
		// the next year give 12 + 2 - 3 + 1 = 12, which is "0100".
		int n = (PlanSpec.toInt(p.substring(0, 4)) - PlanSpec.toInt(e.substring(0, 4))) * 12
			+ PlanSpec.toInt(p.substring(4, 6)) - PlanSpec.toInt(e.substring(4, 6)) + 1;
		if (n < 0)
			n = 0;
		return PlanSpec.two(n / 12) + PlanSpec.two(n % 12);
	}

	/** Age in completed years at date, two digits (three from 100). */
	public static String getAge(String birthDate, String date)
	{
		String b = birthDate.trim(), d = date.trim();
		int y = PlanSpec.toInt(d.substring(0, 4)) - PlanSpec.toInt(b.substring(0, 4));
		// The mmdd parts are compared as text. When the birthday is still to come in that year,
		// one year is taken off.
		if (d.substring(4, 8).compareTo(b.substring(4, 8)) < 0)
			y--;
		if (y < 0)
			y = 0;
		return y < 10 ? "0" + y : String.valueOf(y);
	}

	/** Age of a child at the effective date (as getAge). */
	public static String getChildrenAge(String birthDate, String effectiveDate)
	{
		return getAge(birthDate, effectiveDate);
	}

	/** Policy age yymmdd: whole years, months and days from the effective date to date. */
	public static String calPolicyAge(String effectiveDate, String date)
	{
		return DateInfo.calyymmdd(effectiveDate.trim(), date.trim());
	}

	/** Policy year at date: completed years since the effective date plus one, two digits. */
	public static String calYearOfPolicy(String planCode, String effectiveDate, String payPeriod, String mode, String date, String status)
	{
		// Only the yy of the policy age counts: less than one full year is policy year 01.
		return PlanSpec.two(PlanSpec.toInt(calPolicyAge(effectiveDate, date).substring(0, 2)) + 1);
	}

	/** True when date lies in startDate..endDate. */
	public static boolean inInterval(String startDate, String endDate, String date)
	{
		String d = date.trim();
		// Both ends are inclusive. The compare is on text, so all three dates must be yyyymmdd of
		// the same length.
		return d.compareTo(startDate.trim()) >= 0 && d.compareTo(endDate.trim()) <= 0;
	}

	/** Maturity: the effective date plus the cover years. */
	public static String matureDate(String effectiveDate, String endowmentYear, String planCode, String birthDate)
	{
		return DateInfo.nextYear(effectiveDate.trim(), PlanSpec.toInt(endowmentYear));
	}

	/**
	 * Years of accident cover left: the years (payYear) less the policy years already paid
	 * (yy of lastPaid), never below 0, two digits. The insured age takes no part: the program
	 * names no age limit for it.
	 */
	public static String minAccYear(String lastPaid, String insuredAge, String payYear)
	{
		// A lastPaid shorter than two characters counts as no years paid. payYear 20 with lastPaid
		// "0512" gives 15.
		int n = PlanSpec.toInt(payYear) - (lastPaid.trim().length() >= 2 ? yy(lastPaid) : 0);
		return PlanSpec.two(n < 0 ? 0 : n);
	}

	/** True for plans of the catalog kind "CanReinsure". */
	public static boolean canReinsure(String planCode)
	{
		return PlanType.in(planCode, "CanReinsure");
	}

	/** True for plans of the catalog kind "NewPlan". */
	public static boolean isNewPlan(String planCode)
	{
		return PlanType.in(planCode, "NewPlan");
	}

	/** Rate-table plan set of a plan (catalog planSet, else the plan code). */
	public static String planSet(String planCode)
	{
		return PlanSpec.plan(planCode).planSet();
	}

	/** The plan's times factor: the amount one premium rate is for (catalog, 1000 when blank). */
	public static String planTimes(String planCode)
	{
		return PlanSpec.plan(planCode).times();
	}

	/** Name of a rider type code, for messages. */
	public static String riderMapping(String riderType)
	{
		return RiderSpec.rider(riderType).name();
	}
}
