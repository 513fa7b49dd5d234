package utility.ul.underwrite;

/**
 * One dependent of an application: the values of its dependent record, in layout order.
 */
public class NBdependent {

	/**
	 * This stays an empty array, never null, when no record or a null record is given.
	 */
	private String[] value = new String[0];

	public NBdependent()
	{
	}

	public NBdependent(manit.Record r)
	{
		value = NB.values(r);
	}

	public String[] get()
	{
		return value;
	}
}
