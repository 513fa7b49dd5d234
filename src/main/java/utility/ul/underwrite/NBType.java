package utility.ul.underwrite;

/**
 * NBType of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class NBType {

	public static final int ADR_CNT = 0;

	public static final int ADR_LOC = 1;

	public static final int APPLN = 2;

	public static final int BNF = 3;

	public static final int DEPENDENT = 4;

	public static final int FAMILY = 5;

	public static final int GUARDIAN = 6;

	public static final int IMPAIR = 7;

	public static final int INSURED = 8;

	public static final int OLD_NAME = 9;

	public static final int PAYER = 10;

	public static final int POLICY = 11;

	public static final int RIDER = 12;

	public static final int TEL_CNT = 13;

	public static final int TEL_LOC = 14;
}
