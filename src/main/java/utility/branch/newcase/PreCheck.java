package utility.branch.newcase;

import java.util.Vector;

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

	/** The messages of the errors startCheck found (the callers read them as a Vector; none known yet). */
	public Vector getError()
	{
		return new Vector();
	}

	public Vector getHead()
	{
		return new Vector();
	}

	public String startCheck()
	{
		return "";
	}
}
