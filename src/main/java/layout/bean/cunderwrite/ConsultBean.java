package layout.bean.cunderwrite;

// Bean of one consult@cunderwrite row: one String per layout field.
public class ConsultBean {
	/**
	 * Empty by default like every other field, so getReferenceNo on a fresh bean returns "" rather
	 * than null.
	 */
	private String referenceNo = "";
	private String consultDate = "";
	private String processNo = "";
	private String commanderID = "";
	private String firstName = "";
	private String lastName = "";
	private String receiveDate = "";
	private String jobNo = "";
	private String seqNo = "";
	private String returnDate = "";
	private String toConsultDate = "";
	private String fromConsultant = "";
	private String preName = "";
	private String remark = "";
	private String reserve = "";
	private String bookNo = "";

	/**
	 * Same as the no-argument constructor: a bean whose sixteen fields are all empty strings.
	 */
	public static ConsultBean newInstance() {
		return new ConsultBean();
	}

	/**
	 * Builds a new bean and copies each of the sixteen fields one by one; a field added to the
	 * class but left out here would come back empty in the copy.
	 */
	public ConsultBean copy() {
		ConsultBean b = new ConsultBean();
		b.referenceNo = referenceNo;
		b.consultDate = consultDate;
		b.processNo = processNo;
		b.commanderID = commanderID;
		b.firstName = firstName;
		b.lastName = lastName;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.seqNo = seqNo;
		b.returnDate = returnDate;
		b.toConsultDate = toConsultDate;
		b.fromConsultant = fromConsultant;
		b.preName = preName;
		b.remark = remark;
		b.reserve = reserve;
		b.bookNo = bookNo;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	/**
	 * No validation: a null or blank argument is stored as given and returned unchanged by
	 * getReferenceNo.
	 */
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getConsultDate() {
		return consultDate;
	}

	/**
	 * The value is kept as plain text; nothing here parses or checks its format.
	 */
	public void setConsultDate(String consultDate) {
		this.consultDate = consultDate;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getCommanderID() {
		return commanderID;
	}

	public void setCommanderID(String commanderID) {
		this.commanderID = commanderID;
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

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReserve() {
		return reserve;
	}

	/**
	 * Stored like any other field, with no check; the copy carries it along with the rest.
	 */
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}
}
