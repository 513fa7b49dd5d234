package utility.branch;

/**
 * SMFunction of package utility.branch: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class SMFunction {

	public static String[] dsubFiles(String a0)
	{
		return new String[0];
	}

	public static String[] dsubFiles(char a0, String a1)
	{
		return new String[0];
	}

	public static String formatPayPeriod(String a0, String a1)
	{
		return "";
	}

	public static String getCommsRate(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7)
	{
		return "";
	}

	public static String getCommsRate(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8)
	{
		return "";
	}

	public static String getPremiumFlag(String a0, String a1, String a2)
	{
		return "";
	}

	public static String initAcAmount(manit.Record a0)
	{
		return "";
	}

	public static manit.Record initAcRec(manit.Mrecord a0, manit.Mrecord a1, String a2)
	{
		return null;
	}

	public static manit.Record initAcRec(manit.Mrecord a0, manit.Record a1, String a2)
	{
		return null;
	}

	public static manit.Record newAcAmount()
	{
		return null;
	}

	public static String setSum(String a0, String a1, String a2, String a3)
	{
		return "";
	}

	public static String sumAcRec(manit.Mrecord a0, manit.Record a1)
	{
		return "";
	}

	public static String sumAcRec(manit.Record a0, manit.Record a1)
	{
		return "";
	}
}
