package utility.claim;

/** The claim types (kinds of claim file) the claim search names; each constant holds its own name. */
public class Data {

	/**
	 * Types are compared with equals(), so the text, not the object, must match.
	 */
	public static String Health = "Health";

	public static String HealthDeduct = "HealthDeduct";

	public static String Ktb = "Ktb";

	public static String Odismem = "Odismem";

	public static String Oweekly = "Oweekly";

	public static String Pa = "Pa";

	public static String Sr = "Sr";
}
