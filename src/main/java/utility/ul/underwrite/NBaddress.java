package utility.ul.underwrite;

/**
 * One address of an application: the values of its address record, in layout order.
 */
public class NBaddress {

	/**
	 * This stays an empty array, never null, when no record or a null record is given.
	 */
	private String[] value = new String[0];

	public NBaddress()
	{
	}

	public NBaddress(manit.Record r)
	{
		value = NB.values(r);
	}

	public String[] get()
	{
		return value;
	}
}
