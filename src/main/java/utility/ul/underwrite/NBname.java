package utility.ul.underwrite;

/**
 * One previous name of an application: the values of its name record, in layout order.
 */
public class NBname {

	/**
	 * This stays an empty array, never null, when no record or a null record is given.
	 */
	private String[] value = new String[0];

	public NBname()
	{
	}

	public NBname(manit.Record r)
	{
		value = NB.values(r);
	}

	public String[] get()
	{
		return value;
	}
}
