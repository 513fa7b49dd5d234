/*
 * Carries one preunderwrt@cunderwrite row as plain text values that callers fill through setters
 * and read through getters, with copy() producing a detached duplicate. Every field starts as an
 * empty string, so a fresh bean answers "" from each getter until a value is stored. No setter
 * parses, trims or validates, so counts, dates and flags hold exactly the text stored. The class
 * has no synchronization, so concurrent writers to one instance get no visibility or ordering
 * guarantees.
 */
package layout.bean.cunderwrite;

// Bean of one preunderwrt@cunderwrite row: one String per layout field.
public class PreunderwrtBean {
	/**
	 * The "" initializer means calls like getEmployeeID().length() on an untouched bean cannot
	 * throw NullPointerException.
	 */
	private String employeeID = "";
	private String applicationNo = "";
	private String inYYMM = "";
	private String queueDate = "";
	private String score = "";
	private String reserve = "";
	private String jobStatus = "";
	private String sum = "";
	private String quota = "";
	private String bookNo = "";
	private String policyNo = "";
	private String typeOfPolicy = "";
	/**
	 * firstName, lastName and preName are kept apart; nothing in this class joins them.
	 */
	private String firstName = "";
	private String lastName = "";
	private String jobNo = "";
	private String letterNo = "";
	private String policyPeriod = "";
	private String sender = "";
	private String postStatusDate = "";
	private String flagPrintTabian = "";
	private String receiveDate = "";
	private String preName = "";

	/**
	 * Equivalent to the implicit no-argument constructor: returns a new bean with every field at
	 * "".
	 */
	public static PreunderwrtBean newInstance() {
		return new PreunderwrtBean();
	}

	/**
	 * Copies every field in declaration order; because Strings are immutable, later setter calls
	 * on either bean never show in the other. A newly added field needs its own line here, or
	 * copies keep that field's initial value.
	 */
	public PreunderwrtBean copy() {
		PreunderwrtBean b = new PreunderwrtBean();
		b.employeeID = employeeID;
		b.applicationNo = applicationNo;
		b.inYYMM = inYYMM;
		b.queueDate = queueDate;
		b.score = score;
		b.reserve = reserve;
		b.jobStatus = jobStatus;
		b.sum = sum;
		b.quota = quota;
		b.bookNo = bookNo;
		b.policyNo = policyNo;
		b.typeOfPolicy = typeOfPolicy;
		b.firstName = firstName;
		b.lastName = lastName;
		b.jobNo = jobNo;
		b.letterNo = letterNo;
		b.policyPeriod = policyPeriod;
		b.sender = sender;
		b.postStatusDate = postStatusDate;
		b.flagPrintTabian = flagPrintTabian;
		b.receiveDate = receiveDate;
		b.preName = preName;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	/**
	 * Stores the argument as given, null included; a stored null is then returned by the getter
	 * and carried over by copy().
	 */
	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getInYYMM() {
		return inYYMM;
	}

	public void setInYYMM(String inYYMM) {
		this.inYYMM = inYYMM;
	}

	public String getQueueDate() {
		return queueDate;
	}

	public void setQueueDate(String queueDate) {
		this.queueDate = queueDate;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}

	public String getSum() {
		return sum;
	}

	/**
	 * No numeric check: a value such as "1,000" or "abc" is kept verbatim, so any arithmetic must
	 * parse it first.
	 */
	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getQuota() {
		return quota;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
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

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getLetterNo() {
		return letterNo;
	}

	public void setLetterNo(String letterNo) {
		this.letterNo = letterNo;
	}

	public String getPolicyPeriod() {
		return policyPeriod;
	}

	public void setPolicyPeriod(String policyPeriod) {
		this.policyPeriod = policyPeriod;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getPostStatusDate() {
		return postStatusDate;
	}

	public void setPostStatusDate(String postStatusDate) {
		this.postStatusDate = postStatusDate;
	}

	public String getFlagPrintTabian() {
		return flagPrintTabian;
	}

	public void setFlagPrintTabian(String flagPrintTabian) {
		this.flagPrintTabian = flagPrintTabian;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}
}
