/*
 * Holds four text fields of a prefer row, each defaulting to "". startDate is plain text, so this
 * class does no date parsing or comparison. copy returns an independent bean with equal values.
 */
package layout.bean.cimb;

// Bean of one prefer@cimb row: one String per layout field.
public class PreferBean {
	private String employeeID = "";
	private String branchCode = "";
	private String startDate = "";
	private String preferType = "";

	public static PreferBean newInstance() {
		return new PreferBean();
	}

	/**
	 * Copies all four fields. A field added to the class must be copied here too, or copies hold
	 * "" for it.
	 */
	public PreferBean copy() {
		PreferBean b = new PreferBean();
		b.employeeID = employeeID;
		b.branchCode = branchCode;
		b.startDate = startDate;
		b.preferType = preferType;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getStartDate() {
		return startDate;
	}

	/**
	 * Stores the date text unchanged. A value such as "abc" is accepted, since no format is
	 * checked here.
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getPreferType() {
		return preferType;
	}

	public void setPreferType(String preferType) {
		this.preferType = preferType;
	}
}
