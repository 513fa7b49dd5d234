package utility.sales;

/**
 * History of package utility.sales: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class History {

	public static java.util.Vector getLastChangePosition(String a0, manit.Mrecord a1)
	{
		return new java.util.Vector();
	}

	public static String MasterFiles = "MasterFiles";
}
