package utility.text;

/**
 * Occupation codes the program names. Their values are kept in the setting (system property)
 * "occupation.NAME" (e.g. occupation.SOLDIER); the program does not show the code numbers, so
 * the default is the name itself.
 */
public class OccupationID {

	public static final String SOLDIER = System.getProperty("occupation.SOLDIER", "SOLDIER");
	public static final String HUSBAND = System.getProperty("occupation.HUSBAND", "HUSBAND");
	public static final String HOUSEWIFE = System.getProperty("occupation.HOUSEWIFE", "HOUSEWIFE");
	public static final String BABY = System.getProperty("occupation.BABY", "BABY");
}
