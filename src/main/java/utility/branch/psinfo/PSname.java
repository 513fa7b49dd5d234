package utility.branch.psinfo;

/**
 * One name row of a person from the branch system's person query (RteQueryByID): the row
 * holds preName, firstName, lastName, startDate in that order.
 */
public class PSname {

	public PSname()
	{
	}

	public PSname(String[] row)
	{
		// A null row, a short row or a null element leaves the field at "".
		String[] a = row == null ? new String[0] : row;
		if (a.length > 0 && a[0] != null) preName = a[0];
		if (a.length > 1 && a[1] != null) firstName = a[1];
		if (a.length > 2 && a[2] != null) lastName = a[2];
		if (a.length > 3 && a[3] != null) startDate = a[3];
	}

	public String firstName = "";

	public String lastName = "";

	public String preName = "";

	public String startDate = "";
}
