package utility.text;

/**
 * Occupation codes (the 2-character occupationCode of the applications and masters) the program
 * names. SOLDIER is "05": SearchDetailPolicySoldier lists as soldiers the policies whose
 * occupationCode is "05" (beside the soldier prenames). HUSBAND is "37" and HOUSEWIFE "38":
 * EncodeOccupation codes a man's free-text occupation "พ่อบ้าน" as "37" and a woman's "แม่บ้าน"
 * as "38". Nothing in the program shows the code of BABY, so it stays the setting
 * "occupation.BABY" (default the name itself, which no 2-character code equals).
 * OCCnn are the other codes "01" to "40" that EncodeOccupation and SearchOccupation count and
 * name; their texts are the descriptions of occupation@mstcomm (OccupationText.getText).
 */
public class OccupationID {

	public static final String SOLDIER = "05";
	public static final String HUSBAND = "37";
	public static final String HOUSEWIFE = "38";
	/**
	 * Read once when the class loads, so a later change to the property is not seen.
	 */
	public static final String BABY = System.getProperty("occupation.BABY", "BABY");
	/**
	 * There is no OCC05, OCC37 or OCC38: those codes are SOLDIER, HUSBAND and HOUSEWIFE.
	 */
	public static final String OCC01 = "01", OCC02 = "02", OCC03 = "03", OCC04 = "04", OCC06 = "06", OCC07 = "07";
	public static final String OCC08 = "08", OCC09 = "09", OCC10 = "10", OCC11 = "11", OCC12 = "12", OCC13 = "13";
	public static final String OCC14 = "14", OCC15 = "15", OCC16 = "16", OCC17 = "17", OCC18 = "18", OCC19 = "19";
	public static final String OCC20 = "20", OCC21 = "21", OCC22 = "22", OCC23 = "23", OCC24 = "24", OCC25 = "25";
	public static final String OCC26 = "26", OCC27 = "27", OCC28 = "28", OCC29 = "29", OCC30 = "30", OCC31 = "31";
	public static final String OCC32 = "32", OCC33 = "33", OCC34 = "34", OCC35 = "35", OCC36 = "36", OCC39 = "39";
	public static final String OCC40 = "40";
}
