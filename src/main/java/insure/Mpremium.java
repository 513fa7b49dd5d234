package insure;

import java.util.Vector;

import manit.Record;
import utility.cfile.TempFile;

/**
 * The premium schedule of a policy or application: for each pay period (yrpd) and rider type
 * the sum, the standard premium and the extra premium. Built from the records passed in: the main
 * life premium ("lifePremium", else "premium"), sum ("lifeSum", else "sum") and "extraPremium" of
 * the application or master, and each rider record's "riderType", "sum" (or "riderSum"),
 * "premium" (or "riderPremium") and "extraPremium". A new case (calForNewCase) prices its life cover through the
 * plan's rate (TLPlan.premium). Each period repeats the same amounts (no rate change by year is
 * known).
 */
public class Mpremium {

	String mode;
	Vector lines = new Vector();
	/** Extra premiums of a master (extrapremium: extraType, startYear, noOfYear, extraPremium). */
	Vector extras = new Vector();

	Mpremium(Record app, Vector riders, Vector extras)
	{
		mode = get(app, "mode");
		String life = get(app, "lifePremium");
		// A zero, blank or unreadable lifePremium falls back to premium.
		if (PlanSpec.num(life).signum() == 0)
			life = get(app, "premium");
		String sum = get(app, "lifeSum");
		// Only a blank lifeSum falls back to sum; a lifeSum of 0 is kept.
		if (sum.length() == 0)
			sum = get(app, "sum");
		// Each line is {riderType, standard, extra, sum}. getSomePeriod and calForNewCase rely on
		// these positions, and the life line is always at index 0.
		lines.addElement(new String[] {RiderType.LIFE, PlanSpec.text(PlanSpec.num(life)), PlanSpec.text(PlanSpec.num(get(app, "extraPremium"))),
			PlanSpec.text(PlanSpec.num(sum))});
		for (int i = 0; riders != null && i < riders.size(); i++) {
			Object o = riders.elementAt(i);
			// Elements that are not records are skipped without error.
			if (!(o instanceof Record))
				continue;
			Record r = (Record) o;
			String premium = get(r, "premium");
			lines.addElement(new String[] {get(r, "riderType"), PlanSpec.text(PlanSpec.num(premium.length() == 0 ? get(r, "riderPremium") : premium)),
				PlanSpec.text(PlanSpec.num(get(r, "extraPremium"))), PlanSpec.text(PlanSpec.num(riderSum(r)))});
		}
	}

	static String get(Record r, String f)
	{
		try {
			// A null record or an error reading the field gives blank, so a layout without the
			// field still builds a line.
			return r == null ? "" : r.get(f).trim();
		} catch (Exception e) {
			return "";
		}
	}

	static String riderSum(Record r)
	{
		String s = get(r, "sum");
		return s.length() == 0 ? get(r, "riderSum") : s;
	}

	public static Mpremium calForPreUnderwrite(Record app, Record guardian, Vector dependents, Vector riders, Vector extras)
	{
		return new Mpremium(app, riders, extras);
	}

	/**
	 * A new case of the branch (nbapplication, nbinsured, nbrider): each rider by its contract
	 * (else riderType); the life cover is priced by the plan for the insured's sex and age, the
	 * mode and its sum (0 when the plan has no rate), the other riders keep their premium.
	 */
	public static Mpremium calForNewCase(Record app, Record insured, Record payer, Vector dependents, Vector riders)
	{
		// Built without riders, so only the life line from the application is present. The riders
		// are added below.
		Mpremium p = new Mpremium(app, null, null);
		TLPlan plan = PlanSpec.plan(get(app, "planCode"));
		for (int i = 0; riders != null && i < riders.size(); i++) {
			Object o = riders.elementAt(i);
			if (!(o instanceof Record))
				continue;
			Record r = (Record) o;
			String type = get(r, "contract").length() > 0 ? get(r, "contract") : get(r, "riderType");
			String premium = get(r, "premium");
			// Only the life contract is priced here, from the plan's rate. Other riders keep the
			// premium on their record.
			if (RiderType.LIFE.equals(type))
				premium = plan.premium(get(insured, "sex"), get(insured, "age"), p.mode, riderSum(r));
			String[] l = new String[] {type, PlanSpec.text(PlanSpec.num(premium)), PlanSpec.text(PlanSpec.num(get(r, "extraPremium"))),
				PlanSpec.text(PlanSpec.num(riderSum(r)))};
			if (RiderType.LIFE.equals(type))
				p.lines.setElementAt(l, 0);
			else
				p.lines.addElement(l);
		}
		return p;
	}

	/**
	 * A master with its riders; each extra premium of the master (extrapremium@mstpolicy) is added
	 * to the extra of its type (extraType) in the policy years startYear .. startYear + noOfYear - 1,
	 * as InsertPostDiff totals them.
	 */
	public static Mpremium calForMaster(Record master, Record person, Record guardian, Vector dependents, Vector riders, Vector extras)
	{
		Mpremium p = new Mpremium(master, riders, extras);
		// With null the empty vector stays, so extra needs no null check.
		if (extras != null)
			p.extras = extras;
		return p;
	}

	/** The extra premiums of the master on a type in the policy year of yrpd. */
	java.math.BigDecimal extra(String type, String yrpd)
	{
		java.math.BigDecimal s = java.math.BigDecimal.ZERO;
		// The first two digits of yrpd give the policy year.
		int y = PlanSpec.toInt(yrpd.substring(0, 2));
		for (int i = 0; i < extras.size(); i++) {
			Object o = extras.elementAt(i);
			if (!(o instanceof Record) || !get((Record) o, "extraType").equals(type))
				continue;
			Record r = (Record) o;
			int from = PlanSpec.toInt(get(r, "startYear"));
			// The years run from startYear through startYear+noOfYear-1: start 3 for 2 years
			// covers years 3 and 4.
			if (y >= from && y < from + PlanSpec.toInt(get(r, "noOfYear")))
				s = s.add(PlanSpec.num(get(r, "extraPremium")));
		}
		return s;
	}

	/** The schedule of the first n pay periods: fields yrpd (yypp + "00"), riderType, sum, standard, extra. */
	public TempFile getSomePeriod(int n)
	{
		TempFile t = new TempFile(new String[] {"yrpd", "riderType", "sum", "standard", "extra"}, new int[] {6, 3, 10, 12, 12});
		String yrpd = "0101";
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < lines.size(); j++) {
				String[] l = (String[]) lines.elementAt(j);
				t.newRecord();
				// Stored as yypp plus "00" to fill the six-wide yrpd field.
				t.set("yrpd", yrpd + "00");
				t.set("riderType", l[0]);
				t.set("sum", l[3]);
				t.set("standard", l[1]);
				t.set("extra", PlanSpec.text(PlanSpec.num(l[2]).add(extra(l[0], yrpd))));
				t.insert();
			}
			// The next period follows the mode, so monthly with n = 13 reaches "0201".
			yrpd = Insure.nextPayPeriod(yrpd, mode);
		}
		return t;
	}
}
