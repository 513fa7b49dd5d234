/*
 * Carries the 24 fields of one delegate@srvservice row as plain Strings, with no parsing of dates,
 * times or amounts. A caller gets one from DelegateRecord.getDelegateBean or fills one through the
 * setters, and DelegateRecord.getRecord hands it to BeanRecord to build a Record again. copy gives
 * an independent snapshot, so a caller can edit one bean and still keep the values it started
 * from.
 */
package layout.bean.srvservice;

// Bean of one delegate@srvservice row: one String per layout field.
public class DelegateBean {
	/**
	 * Every field starts as the empty string, so a new bean holds no nulls. Date and time fields
	 * such as inputDate, transactionTime and printDate are raw text, and this class checks no
	 * format for them.
	 */
	private String policyType = "";
	private String transactionType = "";
	private String transactionTime = "";
	private String registerNo = "";
	private String inputDate = "";
	private String delegatePreName = "";
	private String delegateFirstName = "";
	private String delegateLastName = "";
	private String referenceID = "";
	private String referenceType = "";
	private String relationship = "";
	private String beneficiary = "";
	private String dividen = "";
	private String paycond = "";
	private String loan = "";
	private String surrender = "";
	private String mature = "";
	private String documentDate = "";
	private String documentNo = "";
	private String printDate = "";
	private String ownerBranch = "";
	private String submitBranch = "";
	private String userID = "";
	private String policyNo = "";

	/**
	 * Static factory that is the same as the no-argument constructor, so the result has all 24
	 * fields empty.
	 */
	public static DelegateBean newInstance() {
		return new DelegateBean();
	}

	/**
	 * Copies each field reference into a new bean. Each field is an immutable String, so sharing
	 * the references is enough: a setter call on the copy never shows up in this bean.
	 */
	public DelegateBean copy() {
		DelegateBean b = new DelegateBean();
		b.policyType = policyType;
		b.transactionType = transactionType;
		b.transactionTime = transactionTime;
		b.registerNo = registerNo;
		b.inputDate = inputDate;
		b.delegatePreName = delegatePreName;
		b.delegateFirstName = delegateFirstName;
		b.delegateLastName = delegateLastName;
		b.referenceID = referenceID;
		b.referenceType = referenceType;
		b.relationship = relationship;
		b.beneficiary = beneficiary;
		b.dividen = dividen;
		b.paycond = paycond;
		b.loan = loan;
		b.surrender = surrender;
		b.mature = mature;
		b.documentDate = documentDate;
		b.documentNo = documentNo;
		b.printDate = printDate;
		b.ownerBranch = ownerBranch;
		b.submitBranch = submitBranch;
		b.userID = userID;
		// A field added to the class must also be assigned here, or copy leaves that field at its
		// empty default in the new bean.
		b.policyNo = policyNo;
		return b;
	}

	public String getPolicyType() {
		return policyType;
	}

	/**
	 * Each setter stores its argument without a check, so passing null replaces the empty default,
	 * and the matching getter then returns null.
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public String getDelegatePreName() {
		return delegatePreName;
	}

	public void setDelegatePreName(String delegatePreName) {
		this.delegatePreName = delegatePreName;
	}

	public String getDelegateFirstName() {
		return delegateFirstName;
	}

	public void setDelegateFirstName(String delegateFirstName) {
		this.delegateFirstName = delegateFirstName;
	}

	public String getDelegateLastName() {
		return delegateLastName;
	}

	public void setDelegateLastName(String delegateLastName) {
		this.delegateLastName = delegateLastName;
	}

	public String getReferenceID() {
		return referenceID;
	}

	/**
	 * referenceID and referenceType are separate fields with no link between them, so setting one
	 * leaves the other as it was.
	 */
	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getBeneficiary() {
		return beneficiary;
	}

	public void setBeneficiary(String beneficiary) {
		this.beneficiary = beneficiary;
	}

	public String getDividen() {
		return dividen;
	}

	public void setDividen(String dividen) {
		this.dividen = dividen;
	}

	public String getPaycond() {
		return paycond;
	}

	public void setPaycond(String paycond) {
		this.paycond = paycond;
	}

	public String getLoan() {
		return loan;
	}

	public void setLoan(String loan) {
		this.loan = loan;
	}

	public String getSurrender() {
		return surrender;
	}

	public void setSurrender(String surrender) {
		this.surrender = surrender;
	}

	public String getMature() {
		return mature;
	}

	public void setMature(String mature) {
		this.mature = mature;
	}

	public String getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(String documentDate) {
		this.documentDate = documentDate;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getOwnerBranch() {
		return ownerBranch;
	}

	public void setOwnerBranch(String ownerBranch) {
		this.ownerBranch = ownerBranch;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
