/*
 * Holds one staff@cimb row as five String fields, all starting as ""; values pass through the
 * setters unchanged, with no trimming, validation or null check.
 */
package layout.bean.cimb;

// Bean of one staff@cimb row: one String per layout field.
public class StaffBean {
	private String employeeID = "";
	private String loginID = "";
	private String strSection = "";
	private String workSection = "";
	private String extraSection = "";

	public static StaffBean newInstance() {
		return new StaffBean();
	}

	/**
	 * Copies all five fields; because Strings are immutable, sharing them is enough to keep the
	 * two beans independent, so later setters on either bean do not affect the other.
	 */
	public StaffBean copy() {
		StaffBean b = new StaffBean();
		b.employeeID = employeeID;
		b.loginID = loginID;
		b.strSection = strSection;
		b.workSection = workSection;
		b.extraSection = extraSection;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public String getStrSection() {
		return strSection;
	}

	public void setStrSection(String strSection) {
		this.strSection = strSection;
	}

	public String getWorkSection() {
		return workSection;
	}

	public void setWorkSection(String workSection) {
		this.workSection = workSection;
	}

	public String getExtraSection() {
		return extraSection;
	}

	public void setExtraSection(String extraSection) {
		this.extraSection = extraSection;
	}
}
