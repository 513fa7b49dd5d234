package utility.branch;

/**
 * ChequeProcedure of package utility.branch: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class ChequeProcedure {

	public String getLastApprovedAmount(String a0)
	{
		return "";
	}
}
