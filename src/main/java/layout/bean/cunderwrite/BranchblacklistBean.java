/*
 * Bean for one branchblacklist@cunderwrite row, six String fields behind getters and setters;
 * codes, province and recordDate are stored as given with no lookup or format check.
 */
package layout.bean.cunderwrite;

// Bean of one branchblacklist@cunderwrite row: one String per layout field.
public class BranchblacklistBean {
	/**
	 * Initialised to "" like every field here, so reading an unset field never returns null.
	 */
	private String branchCode = "";
	private String blackListCode = "";
	private String province = "";
	private String recordDate = "";
	private String comment = "";
	private String employeeID = "";

	public static BranchblacklistBean newInstance() {
		return new BranchblacklistBean();
	}

	public BranchblacklistBean copy() {
		// Field-by-field copy of all six values; adding a field means adding an assignment here
		// too.
		BranchblacklistBean b = new BranchblacklistBean();
		b.branchCode = branchCode;
		b.blackListCode = blackListCode;
		b.province = province;
		b.recordDate = recordDate;
		b.comment = comment;
		b.employeeID = employeeID;
		return b;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBlackListCode() {
		return blackListCode;
	}

	public void setBlackListCode(String blackListCode) {
		this.blackListCode = blackListCode;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	/**
	 * employeeID is not validated or trimmed; the setter replaces the stored value outright.
	 */
	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}
}
