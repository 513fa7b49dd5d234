package utility.ul.underwrite;

/**
 * One impairment of an application: the values of its impairment record, in layout order.
 */
public class NBimpair {

	/**
	 * This stays an empty array, never null, when no record or a null record is given.
	 */
	private String[] value = new String[0];

	public NBimpair()
	{
	}

	public NBimpair(manit.Record r)
	{
		value = NB.values(r);
	}

	public String[] get()
	{
		return value;
	}
}
