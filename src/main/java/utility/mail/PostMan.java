package utility.mail;

/**
 * PostMan of package utility.mail: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class PostMan {

	public PostMan()
	{
	}

	public PostMan(String a0)
	{
	}

	public String close()
	{
		return "";
	}

	public String sendMail(utility.mail.TLMail a0)
	{
		return "";
	}
}
