package utility.ul.underwrite;

/**
 * The application details of a universal-life case (numbers, sales line, benefit rate).
 */
public class NBappdet {

	/** The values in the order the fields are declared below. */
	public String[] get()
	{
		// The order is alphabetical by field name. A new field must be added here too, at a
		// position that keeps callers' indexes in mind.
		return new String[] { applicationNo, benefitRate, codeA, codeB, codeD, codeG, codeL, codeN, licenseName, licenseNo, nameA, nameB, nameD, nameG, nameL, nameN, ownerBranch, policyNo, privilege, rpNo, submitType, tempNo };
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
