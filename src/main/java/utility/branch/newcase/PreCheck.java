package utility.branch.newcase;

/**
 * PreCheck of package utility.branch.newcase: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class PreCheck {

	public PreCheck()
	{
	}

	public PreCheck(String a0, String a1)
	{
	}

	public PreCheck(String a0, String a1, String a2)
	{
	}

	public String getError()
	{
		return "";
	}

	public String getHead()
	{
		return "";
	}

	public String startCheck()
	{
		return "";
	}
}
