/*
 * Holds the twenty-three String fields of a ubookYYYY@cunderwrite row, each defaulting to empty
 * text, with one getter and one setter per field plus a copy method. Dates, sequence numbers and
 * years are kept as raw text, so any formatting or numeric checks must happen in callers. Copies
 * are independent because every field is an immutable String.
 */
package layout.bean.cunderwrite;

// Bean of one ubookYYYY@cunderwrite row: one String per layout field.
public class UbookYYYYBean {
	/**
	 * The empty-string defaults mean a bean built by newInstance or by the constructor reports ""
	 * for every field, not null, until that field is set.
	 */
	private String bookNo = "";
	private String section = "";
	private String branch = "";
	private String referenceNo = "";
	private String employeeID = "";
	private String yymm = "";
	private String receiveDate = "";
	private String jobNo = "";
	private String seqNo = "";
	private String bookType = "";
	private String letterNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String sendDate = "";
	private String insuredType = "";
	private String status = "";
	private String portBranch = "";
	private String rushBook = "";
	private String rushyyyy = "";
	private String applicationNo = "";
	private String yyyy = "";
	private String code = "";

	/**
	 * Same as calling the public no-argument constructor. It applies no defaults beyond the field
	 * initializers.
	 */
	public static UbookYYYYBean newInstance() {
		return new UbookYYYYBean();
	}

	/**
	 * Copies all twenty-three fields one by one into a fresh bean. Strings cannot change, so a
	 * setter called on the copy afterwards never alters this bean. A field added to the class but
	 * left out here comes out as "" in every copy.
	 */
	public UbookYYYYBean copy() {
		UbookYYYYBean b = new UbookYYYYBean();
		b.bookNo = bookNo;
		b.section = section;
		b.branch = branch;
		b.referenceNo = referenceNo;
		b.employeeID = employeeID;
		b.yymm = yymm;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.seqNo = seqNo;
		b.bookType = bookType;
		b.letterNo = letterNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.sendDate = sendDate;
		b.insuredType = insuredType;
		b.status = status;
		b.portBranch = portBranch;
		b.rushBook = rushBook;
		b.rushyyyy = rushyyyy;
		b.applicationNo = applicationNo;
		b.yyyy = yyyy;
		b.code = code;
		return b;
	}

	public String getBookNo() {
		return bookNo;
	}

	/**
	 * The setters store the argument unchanged, so null or untrimmed text is returned later
	 * exactly as stored.
	 */
	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	/**
	 * receiveDate, sendDate and yymm are Strings, so comparing them with compareTo orders them as
	 * text, not as dates.
	 */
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

	/**
	 * seqNo is text: "010" and "10" are different strings, and equals treats them as unequal.
	 */
	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getBookType() {
		return bookType;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public String getLetterNo() {
		return letterNo;
	}

	public void setLetterNo(String letterNo) {
		this.letterNo = letterNo;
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

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getInsuredType() {
		return insuredType;
	}

	public void setInsuredType(String insuredType) {
		this.insuredType = insuredType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPortBranch() {
		return portBranch;
	}

	public void setPortBranch(String portBranch) {
		this.portBranch = portBranch;
	}

	public String getRushBook() {
		return rushBook;
	}

	public void setRushBook(String rushBook) {
		this.rushBook = rushBook;
	}

	public String getRushyyyy() {
		return rushyyyy;
	}

	public void setRushyyyy(String rushyyyy) {
		this.rushyyyy = rushyyyy;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
