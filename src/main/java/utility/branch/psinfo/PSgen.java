package utility.branch.psinfo;

/**
 * One general row of a person from the branch system's person query: sex, birthDate, startDate.
 */
public class PSgen {

	public PSgen()
	{
	}

	public PSgen(String[] row)
	{
		// A null row, a short row or a null element leaves the field at "".
		String[] a = row == null ? new String[0] : row;
		if (a.length > 0 && a[0] != null) sex = a[0];
		if (a.length > 1 && a[1] != null) birthDate = a[1];
		if (a.length > 2 && a[2] != null) startDate = a[2];
	}

	public String birthDate = "";

	public String sex = "";

	public String startDate = "";
}
