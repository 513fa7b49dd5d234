/*
 * Holds fourteen text fields for one struct entry, mixing hierarchy IDs, pay and application data,
 * name parts and branch codes. Every field starts as "" and StructRecord converts the bean to and
 * from a Record of struct@sales through BeanRecord. copy returns an independent duplicate.
 */
package layout.bean.sales;

// Bean of one struct@sales row: one String per layout field.
public class StructBean {
	/**
	 * parentStrid here and parentStrID further down are two distinct fields, since Java names are
	 * case-sensitive; each has its own getter and setter, and copy carries both.
	 */
	private String parentStrid = "";
	private String salesID = "";
	/**
	 * strid and strID are likewise separate: getStrid and getStrID read different fields, so
	 * setting one leaves the other at its own value.
	 */
	private String strid = "";
	/**
	 * payDate and yymm are free text; no date or month format is checked.
	 */
	private String payDate = "";
	/**
	 * caseOwnerBranch and branchCode are separate fields, and nothing here makes them match.
	 */
	private String caseOwnerBranch = "";
	private String applicationNo = "";
	private String yymm = "";
	private String strID = "";
	private String firstName = "";
	private String lastName = "";
	private String preName = "";
	private String parentStrID = "";
	private String personID = "";
	private String branchCode = "";

	public static StructBean newInstance() {
		return new StructBean();
	}

	/**
	 * Copies all fourteen fields, both spellings of strid and parentStrid included; Strings being
	 * immutable, the two beans stay independent afterward.
	 */
	public StructBean copy() {
		StructBean b = new StructBean();
		b.parentStrid = parentStrid;
		b.salesID = salesID;
		b.strid = strid;
		b.payDate = payDate;
		b.caseOwnerBranch = caseOwnerBranch;
		b.applicationNo = applicationNo;
		b.yymm = yymm;
		b.strID = strID;
		b.firstName = firstName;
		b.lastName = lastName;
		b.preName = preName;
		b.parentStrID = parentStrID;
		b.personID = personID;
		b.branchCode = branchCode;
		return b;
	}

	public String getParentStrid() {
		return parentStrid;
	}

	public void setParentStrid(String parentStrid) {
		this.parentStrid = parentStrid;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getStrid() {
		return strid;
	}

	public void setStrid(String strid) {
		this.strid = strid;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getCaseOwnerBranch() {
		return caseOwnerBranch;
	}

	public void setCaseOwnerBranch(String caseOwnerBranch) {
		this.caseOwnerBranch = caseOwnerBranch;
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getParentStrID() {
		return parentStrID;
	}

	public void setParentStrID(String parentStrID) {
		this.parentStrID = parentStrID;
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
}
