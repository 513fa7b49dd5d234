package utility.ul.underwrite;

/**
 * A person of an application (the insured, the guardian or the first family policy): the values
 * of its records in layout order, one record after the other.
 */
public class NBperson {

	private String[] value = new String[0];

	/**
	 * Each setter replaces the values; they do not accumulate.
	 */
	public void setInsured(manit.Record application)
	{
		value = NB.values(application);
	}

	public void setInsured(manit.Record application, manit.Record insured)
	{
		// Application values come first, so the insured's values start at the application layout's
		// field count.
		value = NB.join(NB.values(application), NB.values(insured));
	}

	public void setGuardian(manit.Record guardian)
	{
		value = NB.values(guardian);
	}

	public void setFamily(manit.Record family)
	{
		value = NB.values(family);
	}

	public String[] get()
	{
		return value;
	}
}
