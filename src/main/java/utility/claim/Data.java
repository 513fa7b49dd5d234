package utility.claim;

/**
 * Data of package utility.claim: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Data {

	public static String Health = "Health";

	public static String HealthDeduct = "HealthDeduct";

	public static String Ktb = "Ktb";

	public static String Odismem = "Odismem";

	public static String Oweekly = "Oweekly";

	public static String Pa = "Pa";

	public static String Sr = "Sr";
}
