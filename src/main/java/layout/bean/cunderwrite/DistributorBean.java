/*
 * Holds eighteen fields of one row as Strings, with a getter and setter each, a newInstance
 * factory and a copy that duplicates all of them. The fields are independent of one another, and
 * nothing here checks, parses or links their values.
 */
package layout.bean.cunderwrite;

// Bean of one distributor@cunderwrite row: one String per layout field.
public class DistributorBean {
	/**
	 * All fields start as "", so a new bean reads as empty text everywhere, never null, until a
	 * setter stores null.
	 */
	private String salesID = "";
	private String strID = "";
	private String firstName = "";
	private String lastName = "";
	private String parentStrID = "";
	private String preName = "";
	private String employeeID = "";
	private String license = "";
	/**
	 * validDate is kept as text with no date parsing, so a value is returned exactly as it was
	 * set.
	 */
	private String validDate = "";
	private String type = "";
	/**
	 * strid is a separate field from strID, with its own getter and setter. Setting one leaves the
	 * other untouched, and both are copied.
	 */
	private String strid = "";
	private String branchCode = "";
	/**
	 * Likewise, parentStrid and parentStrID are two distinct fields, so getParentStrid and
	 * getParentStrID can return different values.
	 */
	private String parentStrid = "";
	private String diseaseCode = "";
	private String applicationNo = "";
	private String yymm = "";
	private String healthcode = "";
	/**
	 * typeOfOrder is stored as given, and no set of allowed values is checked here.
	 */
	private String typeOfOrder = "";

	public static DistributorBean newInstance() {
		return new DistributorBean();
	}

	/**
	 * Copies the eighteen fields one by one, including both the strid/strID and the
	 * parentStrid/parentStrID pairs. A field left out of this list would come back as "" in the
	 * copy.
	 */
	public DistributorBean copy() {
		DistributorBean b = new DistributorBean();
		b.salesID = salesID;
		b.strID = strID;
		b.firstName = firstName;
		b.lastName = lastName;
		b.parentStrID = parentStrID;
		b.preName = preName;
		b.employeeID = employeeID;
		b.license = license;
		b.validDate = validDate;
		b.type = type;
		b.strid = strid;
		b.branchCode = branchCode;
		b.parentStrid = parentStrid;
		b.diseaseCode = diseaseCode;
		b.applicationNo = applicationNo;
		b.yymm = yymm;
		b.healthcode = healthcode;
		b.typeOfOrder = typeOfOrder;
		return b;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getStrID() {
		return strID;
	}

	public void setStrID(String strID) {
		this.strID = strID;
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

	public String getParentStrID() {
		return parentStrID;
	}

	public void setParentStrID(String parentStrID) {
		this.parentStrID = parentStrID;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getValidDate() {
		return validDate;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStrid() {
		return strid;
	}

	public void setStrid(String strid) {
		this.strid = strid;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getParentStrid() {
		return parentStrid;
	}

	public void setParentStrid(String parentStrid) {
		this.parentStrid = parentStrid;
	}

	public String getDiseaseCode() {
		return diseaseCode;
	}

	public void setDiseaseCode(String diseaseCode) {
		this.diseaseCode = diseaseCode;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getHealthcode() {
		return healthcode;
	}

	public void setHealthcode(String healthcode) {
		this.healthcode = healthcode;
	}

	public String getTypeOfOrder() {
		return typeOfOrder;
	}

	public void setTypeOfOrder(String typeOfOrder) {
		this.typeOfOrder = typeOfOrder;
	}
}
