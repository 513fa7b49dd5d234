package utility.service;

/**
 * EmployeeInfo of package utility.service: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class EmployeeInfo {

	public String[] searchEmployeeInfo(String a0, boolean a1)
	{
		return new String[0];
	}

	public static java.util.Vector searchEmployeeInfoByName(String a0, String a1, boolean a2)
	{
		return new java.util.Vector();
	}
}
