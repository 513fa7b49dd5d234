/*
 * Holds fourteen text values of one row. They are the fields of ConsultBean except commanderID and
 * reserve, and their order differs. Every field starts as the empty string. Setters store any
 * argument unchecked, null included, and getters return it as stored. copy yields a new bean with
 * the same values.
 */
package layout.bean.cunderwrite;

// Bean of one consultphysician@cunderwrite row: one String per layout field.
public class ConsultphysicianBean {
	/**
	 * Empty by default like every other field, so a fresh bean returns "" from each getter.
	 */
	private String referenceNo = "";
	private String processNo = "";
	private String consultDate = "";
	private String receiveDate = "";
	private String jobNo = "";
	private String seqNo = "";
	private String toConsultDate = "";
	private String fromConsultant = "";
	private String remark = "";
	private String returnDate = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String bookNo = "";

	/**
	 * Same as the no-argument constructor: a bean whose fourteen fields are all empty strings.
	 */
	public static ConsultphysicianBean newInstance() {
		return new ConsultphysicianBean();
	}

	/**
	 * Copies all fourteen fields one by one into a new bean; String is immutable, so later sets on
	 * either bean leave the other unchanged.
	 */
	public ConsultphysicianBean copy() {
		ConsultphysicianBean b = new ConsultphysicianBean();
		b.referenceNo = referenceNo;
		b.processNo = processNo;
		b.consultDate = consultDate;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.seqNo = seqNo;
		b.toConsultDate = toConsultDate;
		b.fromConsultant = fromConsultant;
		b.remark = remark;
		b.returnDate = returnDate;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.bookNo = bookNo;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	/**
	 * Stores the argument as given; a null here makes getReferenceNo return null instead of the
	 * empty default.
	 */
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getConsultDate() {
		return consultDate;
	}

	/**
	 * Kept as plain text; no date parsing or format check happens here.
	 */
	public void setConsultDate(String consultDate) {
		this.consultDate = consultDate;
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

	public String getToConsultDate() {
		return toConsultDate;
	}

	public void setToConsultDate(String toConsultDate) {
		this.toConsultDate = toConsultDate;
	}

	public String getFromConsultant() {
		return fromConsultant;
	}

	public void setFromConsultant(String fromConsultant) {
		this.fromConsultant = fromConsultant;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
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

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}
}
