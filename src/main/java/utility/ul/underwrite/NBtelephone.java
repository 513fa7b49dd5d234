package utility.ul.underwrite;

/**
 * One telephone of an application: the values of its telephone record, in layout order.
 */
public class NBtelephone {

	private String[] value = new String[0];

	public NBtelephone()
	{
	}

	public NBtelephone(manit.Record r)
	{
		value = NB.values(r);
	}

	public String[] get()
	{
		return value;
	}
}
