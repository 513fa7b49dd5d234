/*
 * Carries ten fields of one row as Strings behind getters and setters, with newInstance for a
 * blank bean and copy for a duplicate. Values are stored and returned unchanged, with no parsing
 * of the dates or the license number.
 */
package layout.bean.cunderwrite;

// Bean of one distributorEmployee@cunderwrite row: one String per layout field.
public class DistributorEmployeeBean {
	/**
	 * Every field begins as "", so getters on a fresh bean give empty text rather than null.
	 */
	private String companyCode = "";
	private String employeeID = "";
	private String firstName = "";
	private String lastName = "";
	private String preName = "";
	private String businessGrp = "";
	/**
	 * SMEcode keeps its capitalised spelling, so its accessors are getSMEcode and setSMEcode.
	 */
	private String SMEcode = "";
	/**
	 * lcExpireDate and resignDate are plain text, and the bean does not compare them or check
	 * their order.
	 */
	private String lcExpireDate = "";
	private String resignDate = "";
	private String licenseNo = "";

	public static DistributorEmployeeBean newInstance() {
		return new DistributorEmployeeBean();
	}

	/**
	 * Assigns all ten fields to a new bean. Since Strings are immutable, later setter calls on
	 * either bean do not show up in the other.
	 */
	public DistributorEmployeeBean copy() {
		DistributorEmployeeBean b = new DistributorEmployeeBean();
		b.companyCode = companyCode;
		b.employeeID = employeeID;
		b.firstName = firstName;
		b.lastName = lastName;
		b.preName = preName;
		b.businessGrp = businessGrp;
		b.SMEcode = SMEcode;
		b.lcExpireDate = lcExpireDate;
		b.resignDate = resignDate;
		b.licenseNo = licenseNo;
		return b;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getBusinessGrp() {
		return businessGrp;
	}

	public void setBusinessGrp(String businessGrp) {
		this.businessGrp = businessGrp;
	}

	public String getSMEcode() {
		return SMEcode;
	}

	public void setSMEcode(String SMEcode) {
		this.SMEcode = SMEcode;
	}

	public String getLcExpireDate() {
		return lcExpireDate;
	}

	public void setLcExpireDate(String lcExpireDate) {
		this.lcExpireDate = lcExpireDate;
	}

	public String getResignDate() {
		return resignDate;
	}

	public void setResignDate(String resignDate) {
		this.resignDate = resignDate;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}
}
