/*
 * Keeps the fifteen text fields of one postdebt@cunderwrite row in a mutable bean. Each field
 * starts empty and changes only through its setter. copy gives a second bean with the same values
 * that can be edited on its own. Names, amounts and dates alike are held as unchecked Strings.
 */
package layout.bean.cunderwrite;

// Bean of one postdebt@cunderwrite row: one String per layout field.
public class PostdebtBean {
	/**
	 * Every field is initialised to "", so a bean from newInstance answers each getter with empty
	 * text rather than null. None of the setters guards against null, so that guarantee lasts only
	 * until one is passed null.
	 */
	private String policyNo = "";
	private String commission = "";
	private String sendDate = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String branchCode = "";
	private String submitNo = "";
	private String payDate = "";
	private String unitName = "";
	private String divisionName = "";
	private String employeeID = "";
	private String branchName = "";
	private String bookNo = "";
	private String result = "";

	/**
	 * Static factory equivalent to the no-argument constructor; each call returns a new bean with
	 * all fields empty.
	 */
	public static PostdebtBean newInstance() {
		return new PostdebtBean();
	}

	/**
	 * Builds the copy by assigning each of the fifteen fields in turn. Sharing String references
	 * is enough, since a String cannot change after creation. Leaving out a field here would make
	 * copies hold "" for it.
	 */
	public PostdebtBean copy() {
		PostdebtBean b = new PostdebtBean();
		b.policyNo = policyNo;
		b.commission = commission;
		b.sendDate = sendDate;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.branchCode = branchCode;
		b.submitNo = submitNo;
		b.payDate = payDate;
		b.unitName = unitName;
		b.divisionName = divisionName;
		b.employeeID = employeeID;
		b.branchName = branchName;
		b.bookNo = bookNo;
		// Example: with commission "250" on the source, the copy also returns "250", and a later
		// setCommission on the copy does not change the source.
		b.result = result;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Setters replace the stored reference with no validation. Padding, trimming or format checks
	 * are not done by this class.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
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

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getDivisionName() {
		return divisionName;
	}

	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
