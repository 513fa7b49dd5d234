/*
 * Holds ten fields of one employee@cimb row as Strings that start empty. EmployeeRecord passes the
 * bean to BeanRecord.toRecord under the layout name employee@cimb and casts BeanRecord.toBean
 * results back to this class. licenseExpire and licenseOK are plain text, and nothing here checks
 * one against the other.
 */
package layout.bean.cimb;

// Bean of one employee@cimb row: one String per layout field.
public class EmployeeBean {
	private String employeeNo = "";
	private String branchCode = "";
	private String employeeID = "";
	/**
	 * preName, firstName and lastName are stored apart, and no method here joins them, so any code
	 * that shows a full name must join the three itself.
	 */
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String licenseExpire = "";
	private String licenseNo = "";
	private String licenseOK = "";
	private String userName = "";

	public static EmployeeBean newInstance() {
		return new EmployeeBean();
	}

	/**
	 * Copies all ten fields; a field added to the class but left out here would stay "" in the
	 * copy. Because Strings are immutable, setting userName on the copy later leaves the
	 * original's userName unchanged.
	 */
	public EmployeeBean copy() {
		EmployeeBean b = new EmployeeBean();
		b.employeeNo = employeeNo;
		b.branchCode = branchCode;
		b.employeeID = employeeID;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.licenseExpire = licenseExpire;
		b.licenseNo = licenseNo;
		b.licenseOK = licenseOK;
		b.userName = userName;
		return b;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLicenseExpire() {
		return licenseExpire;
	}

	public void setLicenseExpire(String licenseExpire) {
		this.licenseExpire = licenseExpire;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getLicenseOK() {
		return licenseOK;
	}

	public void setLicenseOK(String licenseOK) {
		this.licenseOK = licenseOK;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
