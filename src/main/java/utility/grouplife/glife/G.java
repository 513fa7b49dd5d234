package utility.grouplife.glife;

/**
 * G of package utility.grouplife.glife: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class G {

	public static String calAccdprotect(manit.Record a0, boolean a1, String a2)
	{
		return "";
	}

	public static String calAccdsum(manit.Mrecord a0, String a1, String a2, String a3)
	{
		return "";
	}

	public static String calLifeprotect(manit.Record a0, boolean a1, String a2)
	{
		return "";
	}

	public static String calLifesum(manit.Mrecord a0, String a1, String a2, String a3)
	{
		return "";
	}

	public static String calTpdiprotect(manit.Record a0, boolean a1, String a2)
	{
		return "";
	}

	public static String calTpdisum(manit.Mrecord a0, String a1, String a2, String a3)
	{
		return "";
	}

	public static String fblank(String a0, int a1)
	{
		return "";
	}

	public static String getLastPolyear(String a0)
	{
		return "";
	}

	public static String getEnddate(Object insured, String a1, String a2, String a3)
	{
		return "";
	}
}
