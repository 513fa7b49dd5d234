package utility.adc;

/**
 * POSFreelook of package utility.adc: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class POSFreelook {

	public static boolean checkAuthorize(String a0, String a1)
	{
		return false;
	}

	public static java.util.Vector getVectorALLStaff()
	{
		return new java.util.Vector();
	}

	public static boolean isPOSStaff(String a0)
	{
		return false;
	}
}
