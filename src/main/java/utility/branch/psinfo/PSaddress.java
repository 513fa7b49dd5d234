package utility.branch.psinfo;

/**
 * One address row of a person from the branch system's person query: address, tumbon, zipCode,
 * startDate, then the telephones as pairs of phoneNo and extension.
 */
public class PSaddress {

	public PSaddress()
	{
	}

	public PSaddress(String[] row)
	{
		String[] a = row == null ? new String[0] : row;
		// A null row, a short row or a null element leaves the field at "".
		if (a.length > 0 && a[0] != null) address = a[0];
		if (a.length > 1 && a[1] != null) tumbon = a[1];
		if (a.length > 2 && a[2] != null) zipCode = a[2];
		if (a.length > 3 && a[3] != null) startDate = a[3];
		// Phones come in pairs from index 4, and an odd last element is dropped: with 7 elements
		// there is one phone, a[4] and a[5], and a[6] is lost.
		for (int i = 4; i + 1 < a.length; i += 2)
			vPhone.addElement(new PSphone(a[i], a[i + 1]));
	}

	public String address = "";

	public String startDate = "";

	public String tumbon = "";

	public PSphones vPhone = new PSphones();

	public String zipCode = "";
}
