package utility.ul.underwrite;

import manit.Masic;
import manit.Record;

/**
 * The parts of a universal-life new-business case (numbered 0 to COUNT - 1) and the record each
 * is answered in: the layout of the new-business file of that part (the policy part shares the
 * application's, payments that of the universal-life submit file).
 */
public class NB {

	public static final int APP = 0;

	public static final int INSURED = 1;

	public static final int POLICY = 2;

	public static final int NAME = 3;

	public static final int ADDRESS = 4;

	public static final int PHONE = 5;

	public static final int KB = 6;

	public static final int DPD = 7;

	public static final int FAMILY = 8;

	public static final int PAYER = 9;

	public static final int BNF = 10;

	public static final int PERSON = 11;

	public static final int IMPAIR = 12;

	public static final int RIDER = 13;

	public static final int PAYMENT = 14;

	public static final int COUNT = 15;

	/**
	 * This is indexed by the part constants, so its order must follow them and its length must
	 * equal COUNT. POLICY deliberately repeats the application table.
	 */
	private static final String[] TABLE = { "nbapplication@cbranch", "nbinsured@cbranch", "nbapplication@cbranch", "nbpreviousname@cbranch", "nbaddress@cbranch", "nbtelephone@cbranch", "nbguardian@cbranch", "nbdependent@cbranch", "nbfamilypolicy@cbranch", "nbpayer@cbranch", "nbbeneficiary@cbranch", "nbperson@cbranch", "nbimpairment@cbranch", "nbrider@cbranch", "uldsubmit@universal" };

	/** An empty record (blank text, zero numbers) of the layout of part n. */
	public static Record initRecord(int n)
	{
		// An n outside 0 to COUNT - 1 throws ArrayIndexOutOfBoundsException.
		Record r = new Record(Masic.layout(TABLE[n]));
		r.set(' ');
		return r;
	}

	/** The values of the record's fields in layout order, trimmed; none for a null record. */
	static String[] values(Record r)
	{
		// A null record gives an empty array, so join and the part classes' get() never hold null.
		if (r == null)
			return new String[0];
		String[] name = r.fieldName();
		String[] v = new String[name.length];
		for (int i = 0; i < v.length; i++)
			v[i] = r.get(name[i]).trim();
		return v;
	}

	/**
	 * Gives the values of a followed by those of b. Neither array may be null.
	 */
	static String[] join(String[] a, String[] b)
	{
		String[] v = new String[a.length + b.length];
		System.arraycopy(a, 0, v, 0, a.length);
		System.arraycopy(b, 0, v, a.length, b.length);
		return v;
	}

	/** The record as one line: its values in layout order at their full widths. */
	static String line(Record r)
	{
		String[] name = r.fieldName();
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < name.length; i++)
			b.append(r.get(name[i]));
		return b.toString();
	}
}
