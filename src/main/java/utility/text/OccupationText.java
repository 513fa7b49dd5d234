package utility.text;

/**
 * Occupation names, one field for each OccupationID field of the same name (UnderwrtMsg and
 * CText pair them by field name). The names are those the program itself writes for these
 * occupations: "อาชีพทหาร" (CheckForBranch), "พ่อบ้าน" and "แม่บ้าน" (EncodeOccupation's coding
 * of the free-text occupation). The program writes no name for BABY, so it is empty.
 * The other codes of OccupationID have no field here: getText gives their description from
 * occupation@mstcomm (UnderwrtMsg and CText ask it for an ID this class has no field for).
 */
public class OccupationText {

	/**
	 * Renaming a field here breaks its pairing with the OccupationID field of the same name.
	 */
	public static final String SOLDIER = "\u0e17\u0e2b\u0e32\u0e23";
	public static final String HUSBAND = "\u0e1e\u0e48\u0e2d\u0e1a\u0e49\u0e32\u0e19";
	public static final String HOUSEWIFE = "\u0e41\u0e21\u0e48\u0e1a\u0e49\u0e32\u0e19";
	public static final String BABY = "";

	/** Description of an occupation code in occupation@mstcomm; "" when the code is unknown. */
	public static String getText(String id)
	{
		// A null from occDesc becomes "", so callers never get null.
		String s = utility.underwrite.UNW.occDesc(id);
		return s == null ? "" : s;
	}
}
