/*
 * Nineteen-field String bean for one hispostunderwrt@cunderwrite row, converted by
 * HispostunderwrtRecord. Each field starts as "", so a fresh bean returns "" from every getter.
 * Each setter stores its argument with no check, so null can enter. Dates, score, policy period
 * and inYYMM are kept as text; the bean never parses them or checks that they agree with each
 * other. copy() gives a second, independent bean.
 */
package layout.bean.cunderwrite;

// Bean of one hispostunderwrt@cunderwrite row: one String per layout field.
public class HispostunderwrtBean {
	private String employeeID = "";
	private String policyNo = "";
	private String receiveDate = "";
	private String jobNo = "";
	private String postStatus = "";
	private String typeOfPolicy = "";
	private String letterNo = "";
	private String policyPeriod = "";
	private String sender = "";
	private String postStatusDate = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * Score is text, so String comparison orders "100" before "99"; parse it before ranking.
	 */
	private String score = "";
	private String applicationNo = "";
	/**
	 * inYYMM is stored as given; nothing here checks its length or digits.
	 */
	private String inYYMM = "";
	private String jobStatus = "";
	/**
	 * flagPrintTabian holds whatever text is set; the bean does not limit it to any set of values.
	 */
	private String flagPrintTabian = "";
	private String reserve = "";

	public static HispostunderwrtBean newInstance() {
		return new HispostunderwrtBean();
	}

	/**
	 * Copies all nineteen fields into a new bean; since String is immutable, setters on either
	 * bean afterwards leave the other unchanged. A field added to the class must also get a line
	 * here, or copies keep it at "".
	 */
	public HispostunderwrtBean copy() {
		HispostunderwrtBean b = new HispostunderwrtBean();
		b.employeeID = employeeID;
		b.policyNo = policyNo;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.postStatus = postStatus;
		b.typeOfPolicy = typeOfPolicy;
		b.letterNo = letterNo;
		b.policyPeriod = policyPeriod;
		b.sender = sender;
		b.postStatusDate = postStatusDate;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.score = score;
		b.applicationNo = applicationNo;
		b.inYYMM = inYYMM;
		b.jobStatus = jobStatus;
		b.flagPrintTabian = flagPrintTabian;
		b.reserve = reserve;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	/**
	 * Setters replace the value outright; passing null makes the matching getter return null.
	 */
	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getPostStatus() {
		return postStatus;
	}

	public void setPostStatus(String postStatus) {
		this.postStatus = postStatus;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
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

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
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

	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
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
