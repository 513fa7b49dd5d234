package utility.ul.underwrite;

/**
 * NB of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class NB {

	public static manit.Record initRecord(int a0)
	{
		return null;
	}

	public static final int ADDRESS = 1;

	public static final int APP = 2;

	public static final int BNF = 3;

	public static final int COUNT = 4;

	public static final int DPD = 5;

	public static final int FAMILY = 6;

	public static final int IMPAIR = 7;

	public static final int INSURED = 8;

	public static final int KB = 9;

	public static final int NAME = 10;

	public static final int PAYER = 11;

	public static final int PAYMENT = 12;

	public static final int PERSON = 13;

	public static final int PHONE = 14;

	public static final int POLICY = 15;

	public static final int RIDER = 16;
}
