package utility.ul.underwrite;

/**
 * Names of the parts of a universal-life application that NBApplication.get answers; each
 * constant holds its own name.
 */
public class NBType {

	/**
	 * Each value equals its constant's name, so a part named as text, such as "RIDER", matches its
	 * constant with equals.
	 */
	public static final String ADR_CNT = "ADR_CNT";

	public static final String ADR_LOC = "ADR_LOC";

	public static final String APPLN = "APPLN";

	public static final String BNF = "BNF";

	public static final String DEPENDENT = "DEPENDENT";

	public static final String FAMILY = "FAMILY";

	public static final String GUARDIAN = "GUARDIAN";

	public static final String IMPAIR = "IMPAIR";

	public static final String INSURED = "INSURED";

	public static final String OLD_NAME = "OLD_NAME";

	public static final String PAYER = "PAYER";

	public static final String POLICY = "POLICY";

	public static final String RIDER = "RIDER";

	public static final String TEL_CNT = "TEL_CNT";

	public static final String TEL_LOC = "TEL_LOC";
}
