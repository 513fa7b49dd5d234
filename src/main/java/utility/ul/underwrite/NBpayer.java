package utility.ul.underwrite;

/**
 * One payer or beneficiary of an application: the values of its record followed by those of the
 * organisation that is it, or else of the person that is it (mode 'B' new business, 'U' the
 * application files).
 */
public class NBpayer {

	private String[] value = new String[0];

	public NBpayer()
	{
	}

	public NBpayer(char mode, manit.Record payer, manit.Record person, manit.Record org)
	{
		// mode is not read. An org record, when given, is used instead of the person record.
		value = NB.join(NB.values(payer), NB.values(org != null ? org : person));
	}

	public String[] get()
	{
		return value;
	}
}
