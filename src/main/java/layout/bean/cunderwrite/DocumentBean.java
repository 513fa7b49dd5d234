/*
 * Eighteen String columns covering dates, statuses and names, with getters and setters, a factory
 * and a copy. DocumentRecord turns the bean into a Record subclass through BeanRecord. Dates and
 * status codes are plain text here, so any parsing or comparison is done by callers.
 */
package layout.bean.cunderwrite;

// Bean of one document@cunderwrite row: one String per layout field.
public class DocumentBean {
	/**
	 * All fields start as the empty string, so a fresh bean returns "" from every getter rather
	 * than null.
	 */
	private String documentNo = "";
	private String referenceNo = "";
	private String status = "";
	private String receiveDate = "";
	private String jobNo = "";
	private String seqNo = "";
	private String returnStatus = "";
	private String docReturnDate = "";
	private String employeeID = "";
	private String borrowDate = "";
	private String departCode = "";
	private String borrowNo = "";
	private String documentType = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String remark = "";
	private String docReceiveDate = "";

	/**
	 * Same as the no-argument constructor: the bean starts with all eighteen fields empty.
	 */
	public static DocumentBean newInstance() {
		return new DocumentBean();
	}

	/**
	 * Copies all eighteen references in declaration order. Because String is immutable, setting a
	 * field on the copy never changes the original, and vice versa.
	 */
	public DocumentBean copy() {
		DocumentBean b = new DocumentBean();
		b.documentNo = documentNo;
		b.referenceNo = referenceNo;
		b.status = status;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.seqNo = seqNo;
		b.returnStatus = returnStatus;
		b.docReturnDate = docReturnDate;
		b.employeeID = employeeID;
		b.borrowDate = borrowDate;
		b.departCode = departCode;
		b.borrowNo = borrowNo;
		b.documentType = documentType;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.remark = remark;
		// Any field added to the class also needs a line here, or its copy will hold "" instead of
		// the source value.
		b.docReceiveDate = docReceiveDate;
		return b;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	/**
	 * Setters keep the given value as is, null included, with no trimming or format check.
	 */
	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

	public String getDocReturnDate() {
		return docReturnDate;
	}

	/**
	 * docReturnDate and docReceiveDate are separate from receiveDate. Each has its own field,
	 * getter and setter pair, and copy line.
	 */
	public void setDocReturnDate(String docReturnDate) {
		this.docReturnDate = docReturnDate;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getBorrowDate() {
		return borrowDate;
	}

	public void setBorrowDate(String borrowDate) {
		this.borrowDate = borrowDate;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getBorrowNo() {
		return borrowNo;
	}

	public void setBorrowNo(String borrowNo) {
		this.borrowNo = borrowNo;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDocReceiveDate() {
		return docReceiveDate;
	}

	public void setDocReceiveDate(String docReceiveDate) {
		this.docReceiveDate = docReceiveDate;
	}
}
