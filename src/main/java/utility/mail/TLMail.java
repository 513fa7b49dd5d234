package utility.mail;

/**
 * TLMail of package utility.mail: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class TLMail {

	public TLMail()
	{
	}

	public TLMail(String a0, String a1, java.util.Vector a2)
	{
	}

	public String addReceiver(String a0)
	{
		return "";
	}

	public String attachFile(String a0)
	{
		return "";
	}

	public String setContent(String a0)
	{
		return "";
	}

	public String setSender(String a0)
	{
		return "";
	}

	public String setSubject(String a0)
	{
		return "";
	}
}
