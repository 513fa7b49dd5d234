/*
 * Two-field String bean for one headname@cunderwrite row, pairing a branch code with a name, both
 * starting as "".
 */
package layout.bean.cunderwrite;

// Bean of one headname@cunderwrite row: one String per layout field.
public class HeadnameBean {
	private String branchCode = "";
	private String name = "";

	public static HeadnameBean newInstance() {
		return new HeadnameBean();
	}

	/**
	 * Copies both fields into a new, independent bean.
	 */
	public HeadnameBean copy() {
		HeadnameBean b = new HeadnameBean();
		b.branchCode = branchCode;
		b.name = name;
		return b;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
