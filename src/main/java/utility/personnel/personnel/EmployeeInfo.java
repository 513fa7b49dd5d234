package utility.personnel.personnel;

/**
 * EmployeeInfo of package utility.personnel.personnel: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class EmployeeInfo {

	public java.util.Vector searchEmployeeInfoAllByCitizenID(String a0)
	{
		return new java.util.Vector();
	}

	public static java.util.Vector searchEmployeeInfoByName(String a0, String a1)
	{
		return new java.util.Vector();
	}
}
