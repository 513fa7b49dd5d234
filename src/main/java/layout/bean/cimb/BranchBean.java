/*
 * Holds branchCode, branchName and regionCode of one branch@cimb row as Strings that start empty,
 * and copy() returns a duplicate that can be changed on its own.
 */
package layout.bean.cimb;

// Bean of one branch@cimb row: one String per layout field.
public class BranchBean {
	private String branchCode = "";
	private String branchName = "";
	private String regionCode = "";

	public static BranchBean newInstance() {
		return new BranchBean();
	}

	/**
	 * Each of the three fields is assigned here; one left out would stay "" in the copy.
	 */
	public BranchBean copy() {
		BranchBean b = new BranchBean();
		b.branchCode = branchCode;
		b.branchName = branchName;
		b.regionCode = regionCode;
		return b;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
}
