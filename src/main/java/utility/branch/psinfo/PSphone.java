package utility.branch.psinfo;

/**
 * One telephone of an address row: number and extension.
 */
public class PSphone {

	public PSphone()
	{
	}

	public PSphone(String phoneNo, String ext)
	{
		// Null becomes "" so callers can trim without testing.
		this.phoneNo = phoneNo == null ? "" : phoneNo;
		this.ext = ext == null ? "" : ext;
	}

	public String ext = "";

	public String phoneNo = "";
}
