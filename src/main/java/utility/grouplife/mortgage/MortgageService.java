package utility.grouplife.mortgage;

import java.util.GregorianCalendar;

import layout.grouplife.mortgage.Rclaimrate;
import layout.grouplife.mortgage.Rmortpolicy;
import layout.master.Rpersondetail;

import manit.Layout;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.prename.Prename;
import utility.support.CodeGroups;

/**
 * Mortgage (MRTA) group policies: the policy's rate type (mortpolicy@mortgage), claim-amount
 * rates (claimrate@mortgage), the insured person (name/person@mstperson) and date spans.
 * The premium and sum calculators (getAll*, get*Premium, get*Sum, getSMI, getEmAmount) need the
 * actuarial rate tables, which the code neither reads nor names: they give zero amounts.
 */
public class MortgageService {

	/** Access modes as the callers name them. */
	static Record find(String mode, Mrecord r, String key)
	{
		// Any other mode, null included, reads as EQUAL. On success the open file itself is
		// returned, positioned on the record.
		boolean ok = "GREAT".equalsIgnoreCase(mode) ? r.great(key)
			: "EQUALGREAT".equalsIgnoreCase(mode) ? r.equalGreat(key) : r.equal(key);
		return ok ? r : null;
	}

	/** The claim rate of a rate type for a term and the year and month paid; null when none. */
	public static Rclaimrate accessClaimRate(String mode, String type, String rate, String term, String year, String month)
	{
		Mrecord r = null;
		try {
			r = Masic.opens("claimrate@mortgage");
			// Reads from the first record of the type and stops at the first record of another
			// type.
			for (boolean ok = r.equal(type); ok && r.get("type").trim().equals(type.trim()); ok = r.next()) {
				// The rate is compared as trimmed text. Term, year and month are compared as
				// numbers, so "01" matches "1".
				if (r.get("rate").trim().equals(rate.trim()) && same(r.get("term"), term)
					&& same(r.get("year"), year) && same(r.get("month"), month)) {
					Rclaimrate c = new Rclaimrate();
					c.setLayout(r.layout());
					c.set(r);
					return c;
				}
			}
		}
		catch (Exception e) {
		}
		finally {
			// The file is closed on every path, including the early return with a found rate. Any
			// exception ends in null, the same as no match.
			if (r != null)
				r.close();
		}
		return null;
	}

	static boolean same(String a, String b)
	{
		try {
			// same("012", "12") is true. When either side is not a number, both are compared as
			// trimmed text, so "A " equals "A".
			return Integer.parseInt(a.trim()) == Integer.parseInt(b.trim());
		}
		catch (NumberFormatException e) {
			return a.trim().equals(b.trim());
		}
	}

	/** The mortgage policy (type, rate) of a policy or plan number; null when unknown. */
	public static Rmortpolicy accessMortPolicy(String mode, String policyNo)
	{
		Mrecord r = null;
		try {
			r = Masic.opens("mortpolicy@mortgage");
			// A null policyNo throws inside the try and also ends in null.
			if (find(mode, r, policyNo.trim()) == null)
				return null;
			Rmortpolicy p = new Rmortpolicy();
			p.setLayout(r.layout());
			p.set(r);
			return p;
		}
		catch (Exception e) {
			return null;
		}
		finally {
			if (r != null)
				r.close();
		}
	}

	/** Whole years and remaining days from date1 to date2 (yyyymmdd, Buddhist era) as yyddd. */
	public static String calyyddd(String date1, String date2)
	{
		GregorianCalendar a = cal(date1);
		GregorianCalendar b = cal(date2);
		int years = 0;
		// Counts anniversaries of date1 not after date2, then steps back to the last one. From
		// 25660115 to 25670320 that is 1 year, with the last anniversary on 2024-01-15.
		GregorianCalendar c = (GregorianCalendar) a.clone();
		c.add(GregorianCalendar.YEAR, 1);
		while (!c.after(b)) {
			years++;
			c.add(GregorianCalendar.YEAR, 1);
		}
		c.add(GregorianCalendar.YEAR, -1);
		// The days from that anniversary to date2 are 65 in the example, giving "01065". Years
		// keep only their last two digits.
		long days = (b.getTimeInMillis() - c.getTimeInMillis()) / 86400000L;
		String y = "00" + years;
		// A date2 before date1 gives 0 years and 0 days, "00000".
		String d = "000" + Math.max(0, days);
		return y.substring(y.length() - 2) + d.substring(d.length() - 3);
	}

	static GregorianCalendar cal(String be)
	{
		String d = be.trim();
		// Buddhist-era year minus 543 gives the Gregorian year; the month is zero-based.
		return new GregorianCalendar(Integer.parseInt(d.substring(0, 4)) - 543,
			Integer.parseInt(d.substring(4, 6)) - 1, Integer.parseInt(d.substring(6, 8)));
	}

	/** The accident-rider code of a policy (setting group "mortgage.ADD.<policyNo>"); null when it has none. */
	public static String getADDCode(String policyNo)
	{
		String[] c = CodeGroups.codes("mortgage.ADD." + policyNo.trim());
		// Only the first code of the group is used.
		return c.length == 0 ? null : c[0];
	}

	/** The policies reinsured above five million: the code group "mortgage.Rein5Million". */
	public static boolean isPolicyToRein5Million(String policyNo)
	{
		return policyNo != null && CodeGroups.in("mortgage.Rein5Million", policyNo.trim());
	}

	/** True when claimrate@mortgage holds rates of the type. */
	public static boolean haveClaimRate(String type)
	{
		Mrecord r = null;
		try {
			r = Masic.opens("claimrate@mortgage");
			return r.equal(type) && r.get("type").trim().equals(type.trim());
		}
		catch (Exception e) {
			return false;
		}
		finally {
			if (r != null)
				r.close();
		}
	}

	/**
	 * The claim amount of a certificate on a date: its life sum times the claim rate per 1000 of
	 * its policy's rate type for the term and the year and month since the effective date; the
	 * life sum itself when no rate applies.
	 */
	public static String getClaimAmount(Record cert, String date)
	{
		String sum = field(cert, "lifeSum");
		Rmortpolicy p = accessMortPolicy("EQUAL", field(cert, "policyNo"));
		String eff = field(cert, "effectiveDate");
		// No policy, or a date shorter than yyyymmdd, gives the life sum unchanged, or "0" when it
		// is empty.
		if (p == null || eff.length() < 8 || date == null || date.trim().length() < 8)
			return sum.length() == 0 ? "0" : sum;
		// Whole calendar months, with days ignored. From effective date 25660115 to 25670320 that
		// is 14 months, so year 2 and month 3 of cover.
		int months = (Integer.parseInt(date.substring(0, 4)) * 12 + Integer.parseInt(date.substring(4, 6)))
			- (Integer.parseInt(eff.substring(0, 4)) * 12 + Integer.parseInt(eff.substring(4, 6)));
		months = Math.max(0, months);
		Rclaimrate c = accessClaimRate("EQUAL", p.get("type"), p.get("rate"), field(cert, "period"),
			String.valueOf(months / 12 + 1), String.valueOf(months % 12 + 1));
		if (c == null || sum.length() == 0)
			return sum.length() == 0 ? "0" : sum;
		try {
			// Rounded to a whole amount: a sum of 500000 at a claim rate of 850 gives 425000.
			long amount = Math.round(Double.parseDouble(sum) * Double.parseDouble(c.get("claimrate").trim()) / 1000.0);
			return String.valueOf(amount);
		}
		catch (NumberFormatException e) {
			// A sum or rate that is no number gives the sum unchanged.
			return sum;
		}
	}

	static String field(Record r, String f)
	{
		// A null record, or a field its layout lacks, reads as "".
		return r != null && r.layout().hasField(f) ? r.get(f).trim() : "";
	}

	/** The insured person of a nameID, through the given name and person files. */
	public static Rpersondetail getPersonDetail(Mrecord fname, Mrecord fperson, Mrecord fcomp, String nameID)
	{
		Rpersondetail d = new Rpersondetail();
		Layout l = new Layout();
		String[] f = {"nameID", "preName", "firstName", "lastName", "birthDate", "sex", "citizenID", "referenceID"};
		int[] n = {20, 40, 30, 30, 8, 1, 20, 20};
		for (int i = 0; i < f.length; i++)
			l.field(f[i], 'T', n[i]);
		d.setLayout(l);
		// Every field is blanked first, so a name or person not found leaves blanks and only
		// nameID is set.
		d.set(' ');
		d.set("nameID", nameID);
		if (fname.equal(nameID)) {
			d.set("preName", Prename.getFull(fname.get("preName")));
			d.set("firstName", fname.get("firstName").trim());
			d.set("lastName", fname.get("lastName").trim());
			// Person details come only through the personID of a name record that was found.
			if (fperson.equal(fname.get("personID"))) {
				d.set("birthDate", fperson.get("birthDate"));
				d.set("sex", fperson.get("sex"));
				d.set("citizenID", fperson.get("citizenID").trim());
				d.set("referenceID", fperson.get("referenceID").trim());
			}
		}
		return d;
	}

	public static Rpersondetail getPersonDetail(String nameID)
	{
		Mrecord n = null;
		Mrecord p = null;
		try {
			n = Masic.opens("name@mstperson");
			p = Masic.opens("person@mstperson");
			return getPersonDetail(n, p, null, nameID);
		}
		catch (Exception e) {
			// A failure to open either file gives null. Both files are closed either way.
			return null;
		}
		finally {
			if (n != null)
				n.close();
			if (p != null)
				p.close();
		}
	}

	/** Two like rows {total, life, tpd, add, td, ame premiums, increase, life, tpd, add, td, ame sums, loan amount}. */
	static String[][] all(String loan)
	{
		String[] r = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", loan};
		// The second row is a clone, so changing one row leaves the other as it is. The loan
		// amount stays last, at index 12.
		return new String[][] { r, r.clone() };
	}

	public static String[][] getAllNissan(String planCode, String type, String rate, String a3, String a4, String insureAge, String sex, String period, String loanAmount, String balloonAmount, String premiumInput, String interest, String a12, String vat)
	{
		return all(loanAmount);
	}

	public static String[][] getAllNissan(String planCode, String type, String rate, String a3, String a4, String insureAge, String sex, String period, String loanAmount, String balloonAmount, String premiumInput, String interest, String remarks, String vat, String a14)
	{
		return all(loanAmount);
	}

	public static String[][] getAllTLT(String planCode, String type, String rate, String a3, String a4, String insureAge, String sex, String period, String loanAmount, String balloonAmount, String premiumInput, String interest, String remark1, String remark2, String vat, String a15)
	{
		return all(loanAmount);
	}

	public static String getAccidentPremium(String plan, String rateType, String rate, String age, String sex, String tenureYear, String sum, String cash, String disc, String carType, String vatRate, String month) { return "0"; }
	public static String getAccidentSum(String plan, String rateType, String rate, String tenureYear, String sum, String premium, String disc, String carType, String vatRate, String Gvalue, String month) { return "0"; }
	public static String getAmePremium(String plan, String rateType, String rate, String age, String sex, String tenureYear, String sum, String cash, String disc, String carType, String vatRate, String month) { return "0"; }
	public static String getAmeSum(String plan, String rateType, String rate, String tenureYear, String sum, String premium, String disc, String carType, String vatRate, String Gvalue, String month) { return "0"; }
	/** The extra premium for the EM codes as {amount, rate}. */
	public static String[] getEmAmount(String plan, String rateType, String rate, String EmCode1, String EmCode2, String age, String sex, String tenureYear, String LifeSum) { return new String[] { "0", "0" }; }
	public static String getLifePremium(String plan, String rateType, String rate, String age, String sex, String tenureYear, String sum, String cash, String disc, String carType, String vatRate, String month) { return "0"; }
	public static String getLifeSum(String plan, String rateType, String rate, String tenureYear, String sum, String premium, String disc, String carType, String vatRate, String Gvalue, String month) { return "0"; }
	public static String getPremium(String plan, String rateType, String rate, String age, String sex, String tenureYear, String sum, String cash, String a8, String disc, String carType, String vatRate, String month) { return "0"; }
	public static String getSMI(String plan, String rateType, String rate, String tenureYear, String sum, String premium, String disc, String carType, String vatRate, String Gvalue, String month) { return "0"; }
	public static String getTdPremium(String plan, String rateType, String rate, String age, String sex, String tenureYear, String sum, String cash, String disc, String carType, String vatRate, String month) { return "0"; }
	public static String getTdSum(String plan, String rateType, String rate, String tenureYear, String sum, String premium, String disc, String carType, String vatRate, String Gvalue, String month) { return "0"; }
	public static String getTpdPremium(String plan, String rateType, String rate, String age, String sex, String tenureYear, String sum, String cash, String disc, String carType, String vatRate, String month) { return "0"; }
	public static String getTpdSum(String plan, String rateType, String rate, String tenureYear, String sum, String premium, String disc, String carType, String vatRate, String Gvalue, String month) { return "0"; }
}
