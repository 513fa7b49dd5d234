/*
 * Holds oldBranch, newBranch and IPAddress of one branchmap@cimb row as Strings that start empty.
 * IPAddress is plain text with no format check.
 */
package layout.bean.cimb;

// Bean of one branchmap@cimb row: one String per layout field.
public class BranchmapBean {
	private String oldBranch = "";
	private String newBranch = "";
	private String IPAddress = "";

	public static BranchmapBean newInstance() {
		return new BranchmapBean();
	}

	/**
	 * Copies all three fields into a new bean, so a setter called on either bean later leaves the
	 * other unchanged.
	 */
	public BranchmapBean copy() {
		BranchmapBean b = new BranchmapBean();
		b.oldBranch = oldBranch;
		b.newBranch = newBranch;
		b.IPAddress = IPAddress;
		return b;
	}

	public String getOldBranch() {
		return oldBranch;
	}

	public void setOldBranch(String oldBranch) {
		this.oldBranch = oldBranch;
	}

	public String getNewBranch() {
		return newBranch;
	}

	public void setNewBranch(String newBranch) {
		this.newBranch = newBranch;
	}

	public String getIPAddress() {
		return IPAddress;
	}

	public void setIPAddress(String IPAddress) {
		this.IPAddress = IPAddress;
	}
}
