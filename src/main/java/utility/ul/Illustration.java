package utility.ul;

import manit.Record;

/**
 * A universal-life sales illustration: its figures (plan, age, mode, sex, EM rate, sum assured,
 * regular and top-up premiums, top-up type) as ulillustration@universal keeps them. Two
 * illustrations compare equal (FncIllustration.compare) when these figures are the same.
 */
public class Illustration extends FncIllustration {

	/**
	 * The order of FIELD fixes the order of the figures in toString, and so what compare matches.
	 */
	static final String[] FIELD = { "planCode", "age", "mode", "sex", "rateEM", "sumAssured", "regular", "topup", "topupType" };

	private String[] value = new String[FIELD.length];

	public Illustration()
	{
		for (int i = 0; i < value.length; i++)
			value[i] = "";
	}

	/** The figures of an illustration record (a field the record lacks stays blank). */
	public Illustration(Record r)
	{
		this();
		// A null record leaves every figure blank. The layout check skips any field this record
		// lacks.
		for (int i = 0; r != null && i < FIELD.length; i++)
			if (r.layout().hasField(FIELD[i]))
				value[i] = r.get(FIELD[i]).trim();
	}

	/** The figures joined by ':'; "" for an illustration without figures. */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		boolean any = false;
		for (int i = 0; i < value.length; i++) {
			// Empty figures keep their place, so "A::3" and "A:3:" stay distinct.
			sb.append(i > 0 ? ":" : "").append(value[i]);
			any = any || value[i].length() > 0;
		}
		// All-blank figures give "", which compare never treats as equal.
		return any ? sb.toString() : "";
	}
}
