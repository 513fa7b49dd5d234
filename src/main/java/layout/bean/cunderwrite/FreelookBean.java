/*
 * Holds one freelook@cunderwrite row as twenty String properties. Each starts as the empty string,
 * so a new bean returns "" rather than null from every getter until a setter stores something
 * else. The bean does no parsing, validation or formatting: dates, premium and fee stay text.
 * Apart from the getter and setter pairs, it offers newInstance() and a field-by-field copy().
 * FreelookRecord turns the bean into a Record and back.
 */
package layout.bean.cunderwrite;

// Bean of one freelook@cunderwrite row: one String per layout field.
public class FreelookBean {
	/**
	 * Every field is initialized to "" so callers can use String methods on a getter result from a
	 * fresh bean without a null check; a setter given null breaks that.
	 */
	private String policyNo = "";
	private String freelookDate = "";
	private String receiveDate = "";
	private String bookNo = "";
	private String receivedBy = "";
	private String planCode = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String branchCode = "";
	private String policyDate = "";
	private String rpNo = "";
	private String premium = "";
	private String saleDate = "";
	private String status = "";
	private String cancelDate = "";
	private String medicalFee = "";
	private String employeeID = "";
	private String agentCode = "";
	private String refuseId = "";

	/**
	 * Same as calling the no-argument constructor; every field is "".
	 */
	public static FreelookBean newInstance() {
		return new FreelookBean();
	}

	/**
	 * Builds a new bean and copies each of the twenty fields by reference. Since String is
	 * immutable, later setter calls on either bean do not affect the other. A field added to the
	 * class must also be copied here, or the copy keeps it at "".
	 */
	public FreelookBean copy() {
		FreelookBean b = new FreelookBean();
		b.policyNo = policyNo;
		b.freelookDate = freelookDate;
		b.receiveDate = receiveDate;
		b.bookNo = bookNo;
		b.receivedBy = receivedBy;
		b.planCode = planCode;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.branchCode = branchCode;
		b.policyDate = policyDate;
		b.rpNo = rpNo;
		b.premium = premium;
		b.saleDate = saleDate;
		b.status = status;
		b.cancelDate = cancelDate;
		b.medicalFee = medicalFee;
		b.employeeID = employeeID;
		b.agentCode = agentCode;
		b.refuseId = refuseId;
		return b;
	}

	/**
	 * Getters return the stored value as is, with no trimming or padding.
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getFreelookDate() {
		return freelookDate;
	}

	public void setFreelookDate(String freelookDate) {
		this.freelookDate = freelookDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public void setReceivedBy(String receivedBy) {
		this.receivedBy = receivedBy;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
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

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPremium() {
		return premium;
	}

	/**
	 * Premium is kept as text, so arithmetic needs the caller to parse it first;
	 * Double.parseDouble("") on a fresh bean throws NumberFormatException.
	 */
	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getSaleDate() {
		return saleDate;
	}

	public void setSaleDate(String saleDate) {
		this.saleDate = saleDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getMedicalFee() {
		return medicalFee;
	}

	public void setMedicalFee(String medicalFee) {
		this.medicalFee = medicalFee;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getRefuseId() {
		return refuseId;
	}

	public void setRefuseId(String refuseId) {
		this.refuseId = refuseId;
	}
}
