package insure;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * One rider of the catalog riderspec@insure: its names, selling date, parent ages (for child
 * riders), cover years and the room expense that a hospital-room rider code carries. Rider
 * premium rates are pmrate@commontable rows under the rider type; commission rates are not in the
 * catalog and nothing in the program shows where they were kept, so commissionRate answers the
 * rate passed in.
 */
public class RiderPlan extends RiderSpec {

	String code;
	Record rec;

	RiderPlan(String code, Record rec)
	{
		this.code = code;
		this.rec = rec;
	}

	String f(String field)
	{
		if (rec == null)
			return "";
		// With no record, every field reads blank, so a code missing from the catalog gets
		// defaults instead of a null.
		return rec.get(field).trim();
	}

	boolean inGroup(String group)
	{
		// Spaces on both ends make this a whole-word match, so "Vip" does not match "Vip5" in
		// "Vip5 Vip6". Commas count as spaces, and case is ignored.
		String g = " " + f("groups").replace(',', ' ').toUpperCase() + " ";
		return g.indexOf(" " + group.toUpperCase() + " ") >= 0;
	}

	public String name()
	{
		String s = f("name");
		return s.length() == 0 ? code : s;
	}

	public String fullName()
	{
		String s = f("fullName");
		return s.length() == 0 ? name() : s;
	}

	public String issueDate()
	{
		String s = f("issueDate");
		// A blank date becomes 00000000, which sorts before any real date.
		return s.length() == 0 ? "00000000" : s;
	}

	public String minParentAge()
	{
		return PlanSpec.text(PlanSpec.num(f("minParentAge")));
	}

	public String maxParentAge()
	{
		return PlanSpec.text(PlanSpec.num(f("maxParentAge")));
	}

	String roomExpense()
	{
		return PlanSpec.text(PlanSpec.num(f("roomExpense")));
	}

	/**
	 * Cover years of the rider: the catalog's years, else the policy's paying years, never past
	 * the main policy's cover (insureYear).
	 */
	public String endowmentYear(String age, String insureYear, String payYear, String payDate, String mode)
	{
		// A zero or blank catalog value falls back to payYear. For example, payYear 20 with
		// insureYear 15 gives 15. A zero or blank insureYear sets no cap.
		int y = PlanSpec.toInt(f("endowmentYear"));
		if (y == 0)
			y = PlanSpec.toInt(payYear);
		int max = PlanSpec.toInt(insureYear);
		if (max > 0 && y > max)
			y = max;
		return PlanSpec.two(y);
	}

	/**
	 * Rider premium for a sum: the rate of pmrate@commontable under the rider type (as planCode),
	 * age, sex and mode, per thousand of the sum, as TLPlan.premium reads a plan's; null when there
	 * is no rate.
	 */
	public String riderPrem(String age, String years, String mode, String sex, String sum, String date)
	{
		Mrecord r = Masic.opens("pmrate@commontable");
		r.start(1);
		String rate = null;
		// The key layout must match TLPlan.premium: code padded to 4, age to 2, sex and mode to 1
		// each.
		if (r.equal(TLPlan.pad(code, 4) + M.setlen(age, 2) + TLPlan.pad(sex, 1) + TLPlan.pad(mode, 1)))
			rate = r.get("premium");
		// The file is closed before the null check, so it is closed on both paths.
		r.close();
		if (rate == null)
			return null;
		// A sum of 100000 at rate 2.5 gives 250.
		return M.setlen(M.divide(M.multiply(sum, rate, 6), "1000", 0), 9);
	}

	/** Commission rate of a policy year; no rate table is known, so the rate passed in. */
	public String commissionRate(String year, String effectiveDate, String rate, String branch)
	{
		// A null rate gives "0".
		return rate == null ? "0" : rate;
	}
}
