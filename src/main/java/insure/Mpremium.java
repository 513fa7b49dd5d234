package insure;

import java.util.Vector;

import manit.Record;
import utility.cfile.TempFile;

/**
 * The premium schedule of a policy or application: for each pay period (yrpd) and rider type
 * the standard premium and the extra premium. Built from the records passed in: the main life
 * premium ("lifePremium", else "premium") and "extraPremium" of the application or master, and
 * each rider record's "riderType", "premium" and "extraPremium". Each period repeats the same
 * amounts (no rate change by year is known).
 */
public class Mpremium {

	String mode;
	Vector lines = new Vector();

	Mpremium(Record app, Vector riders, Vector extras)
	{
		mode = get(app, "mode");
		String life = get(app, "lifePremium");
		if (PlanSpec.num(life).signum() == 0)
			life = get(app, "premium");
		lines.addElement(new String[] {RiderType.LIFE, PlanSpec.text(PlanSpec.num(life)), PlanSpec.text(PlanSpec.num(get(app, "extraPremium")))});
		for (int i = 0; riders != null && i < riders.size(); i++) {
			Object o = riders.elementAt(i);
			if (!(o instanceof Record))
				continue;
			Record r = (Record) o;
			lines.addElement(new String[] {get(r, "riderType"), PlanSpec.text(PlanSpec.num(get(r, "premium"))),
				PlanSpec.text(PlanSpec.num(get(r, "extraPremium")))});
		}
	}

	static String get(Record r, String f)
	{
		try {
			return r == null ? "" : r.get(f).trim();
		} catch (Exception e) {
			return "";
		}
	}

	public static Mpremium calForPreUnderwrite(Record app, Record guardian, Vector dependents, Vector riders, Vector extras)
	{
		return new Mpremium(app, riders, extras);
	}

	public static Mpremium calForNewCase(Record app, Record insured, Record payer, Vector dependents, Vector riders)
	{
		return new Mpremium(app, riders, null);
	}

	public static Mpremium calForMaster(Record master, Record person, Record guardian, Vector dependents, Vector riders, Vector extras)
	{
		return new Mpremium(master, riders, extras);
	}

	/** The schedule of the first n pay periods: fields yrpd, riderType, standard, extra. */
	public TempFile getSomePeriod(int n)
	{
		TempFile t = new TempFile(new String[] {"yrpd", "riderType", "standard", "extra"}, new int[] {4, 3, 12, 12});
		String yrpd = "0101";
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < lines.size(); j++) {
				String[] l = (String[]) lines.elementAt(j);
				t.newRecord();
				t.set("yrpd", yrpd);
				t.set("riderType", l[0]);
				t.set("standard", l[1]);
				t.set("extra", l[2]);
				t.insert();
			}
			yrpd = Insure.nextPayPeriod(yrpd, mode);
		}
		return t;
	}
}
