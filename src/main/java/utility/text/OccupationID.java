package utility.text;

/**
 * Occupation codes (the 2-character occupationCode of the applications and masters) the program
 * names. SOLDIER is "05": SearchDetailPolicySoldier lists as soldiers the policies whose
 * occupationCode is "05" (beside the soldier prenames). HUSBAND is "37" and HOUSEWIFE "38":
 * EncodeOccupation codes a man's free-text occupation "พ่อบ้าน" as "37" and a woman's "แม่บ้าน"
 * as "38". Nothing in the program shows the code of BABY, so it stays the setting
 * "occupation.BABY" (default the name itself, which no 2-character code equals).
 */
public class OccupationID {

	public static final String SOLDIER = "05";
	public static final String HUSBAND = "37";
	public static final String HOUSEWIFE = "38";
	public static final String BABY = System.getProperty("occupation.BABY", "BABY");
}
