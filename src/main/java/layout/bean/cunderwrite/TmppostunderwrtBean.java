/*
 * Holds sixteen text values for one row: job and policy numbers, employee ID, receive date, policy
 * type, a name prefix with first and last names, sender, letter number, policy period, post status
 * and its date, score, flagPrintTabian and a reserve field. All start as empty strings. Setters
 * replace one value each without validation, and copy() returns a separate bean with all sixteen
 * values.
 */
package layout.bean.cunderwrite;

// Bean of one tmppostunderwrt@cunderwrite row: one String per layout field.
public class TmppostunderwrtBean {
	private String jobNo = "";
	private String policyNo = "";
	private String employeeID = "";
	private String receiveDate = "";
	private String typeOfPolicy = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String sender = "";
	private String letterNo = "";
	private String policyPeriod = "";
	/**
	 * postStatus and postStatusDate are independent fields. setPostStatus does not touch the date,
	 * so a caller changing the status must set the date itself if the two are to agree.
	 */
	private String postStatus = "";
	private String postStatusDate = "";
	/**
	 * Score is stored as text, so comparing scores needs parsing, and the empty default is not a
	 * number.
	 */
	private String score = "";
	private String flagPrintTabian = "";
	private String reserve = "";

	public static TmppostunderwrtBean newInstance() {
		return new TmppostunderwrtBean();
	}

	/**
	 * Makes sixteen assignments, one per field in declaration order. A field added to the class
	 * but not here stays "" in every copy. Since strings are immutable, changing either bean
	 * afterwards never affects the other.
	 */
	public TmppostunderwrtBean copy() {
		TmppostunderwrtBean b = new TmppostunderwrtBean();
		b.jobNo = jobNo;
		b.policyNo = policyNo;
		b.employeeID = employeeID;
		b.receiveDate = receiveDate;
		b.typeOfPolicy = typeOfPolicy;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.sender = sender;
		b.letterNo = letterNo;
		b.policyPeriod = policyPeriod;
		b.postStatus = postStatus;
		b.postStatusDate = postStatusDate;
		b.score = score;
		b.flagPrintTabian = flagPrintTabian;
		b.reserve = reserve;
		return b;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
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

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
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

	public String getPostStatus() {
		return postStatus;
	}

	public void setPostStatus(String postStatus) {
		this.postStatus = postStatus;
	}

	public String getPostStatusDate() {
		return postStatusDate;
	}

	public void setPostStatusDate(String postStatusDate) {
		this.postStatusDate = postStatusDate;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getFlagPrintTabian() {
		return flagPrintTabian;
	}

	public void setFlagPrintTabian(String flagPrintTabian) {
		this.flagPrintTabian = flagPrintTabian;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
