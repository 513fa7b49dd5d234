package utility.ul.underwrite;

/**
 * NBappdet of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class NBappdet {

	public String get()
	{
		return "";
	}

	public String applicationNo = "";

	public String benefitRate = "";

	public String codeA = "";

	public String codeB = "";

	public String codeD = "";

	public String codeG = "";

	public String codeL = "";

	public String codeN = "";

	public String licenseName = "";

	public String licenseNo = "";

	public String nameA = "";

	public String nameB = "";

	public String nameD = "";

	public String nameG = "";

	public String nameL = "";

	public String nameN = "";

	public String ownerBranch = "";

	public String policyNo = "";

	public String privilege = "";

	public String rpNo = "";

	public String submitType = "";

	public String tempNo = "";
}
