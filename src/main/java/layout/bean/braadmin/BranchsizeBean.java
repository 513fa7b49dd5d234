/*
 * Links a branch code to its branch size, both kept as strings that start empty, and copy produces
 * a separate duplicate.
 */
package layout.bean.braadmin;

// Bean of one branchsize@braadmin row: one String per layout field.
public class BranchsizeBean {
	/**
	 * branchSize is text, so size comparisons need parsing first.
	 */
	private String branchSize = "";
	private String branchCode = "";

	public static BranchsizeBean newInstance() {
		return new BranchsizeBean();
	}

	public BranchsizeBean copy() {
		BranchsizeBean b = new BranchsizeBean();
		b.branchSize = branchSize;
		b.branchCode = branchCode;
		return b;
	}

	public String getBranchSize() {
		return branchSize;
	}

	public void setBranchSize(String branchSize) {
		this.branchSize = branchSize;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
}
