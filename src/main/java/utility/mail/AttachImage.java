package utility.mail;

/**
 * AttachImage of package utility.mail: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class AttachImage {

	public String getFilePath()
	{
		return "";
	}

	public String setFilePath(String a0)
	{
		return "";
	}
}
