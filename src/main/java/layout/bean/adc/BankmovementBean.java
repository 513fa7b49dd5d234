/*
 * Carries one row of 21 String fields: codes, a status, a user ID and many dates.
 * BankmovementRecord passes this class to BeanRecord to turn a Record into a bean, and passes an
 * instance to build a Record back. newInstance gives an all-empty bean, and copy gives an
 * independent duplicate.
 */
package layout.bean.adc;

// Bean of one bankmovement@adc row: one String per layout field.
public class BankmovementBean {
	/**
	 * Every field starts as "", so a fresh bean returns "" rather than null from every getter.
	 * This holds until a setter stores another value.
	 */
	private String bankCode = "";
	private String tempPolicyNo = "";
	/**
	 * This and the other date fields are plain Strings. The bean neither parses nor checks their
	 * format, so any date rule belongs to the code that fills them.
	 */
	private String signDate = "";
	private String issueDate = "";
	private String cancelDate = "";
	private String receiveDate = "";
	private String queueDate = "";
	private String submitApp = "";
	private String faxApp = "";
	private String paymentDate = "";
	private String approveDate = "";
	private String CIF = "";
	private String smeCode = "";
	private String deliverDate = "";
	private String returnDate = "";
	private String scoreDate = "";
	/**
	 * The score is held as text. Comparing "9" and "10" as Strings puts "10" first, so callers
	 * that rank scores must parse them.
	 */
	private String amlScore = "";
	private String branch = "";
	private String status = "";
	private String statusDate = "";
	private String userID = "";

	public static BankmovementBean newInstance() {
		return new BankmovementBean();
	}

	/**
	 * Copies all 21 fields one by one into a new bean. A field added to the class must be added
	 * here too, or copies will carry "" for it.
	 */
	public BankmovementBean copy() {
		BankmovementBean b = new BankmovementBean();
		b.bankCode = bankCode;
		b.tempPolicyNo = tempPolicyNo;
		b.signDate = signDate;
		b.issueDate = issueDate;
		b.cancelDate = cancelDate;
		b.receiveDate = receiveDate;
		b.queueDate = queueDate;
		b.submitApp = submitApp;
		b.faxApp = faxApp;
		b.paymentDate = paymentDate;
		b.approveDate = approveDate;
		b.CIF = CIF;
		b.smeCode = smeCode;
		b.deliverDate = deliverDate;
		b.returnDate = returnDate;
		b.scoreDate = scoreDate;
		b.amlScore = amlScore;
		b.branch = branch;
		b.status = status;
		b.statusDate = statusDate;
		b.userID = userID;
		return b;
	}

	/**
	 * Getters return the stored String directly; because Strings are immutable, a caller cannot
	 * change the bean through the returned value.
	 */
	public String getBankCode() {
		return bankCode;
	}

	/**
	 * Setters store the argument as given, with no check for null, length or format. A null stored
	 * here replaces the "" default and is what the getter then returns.
	 */
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSignDate() {
		return signDate;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getQueueDate() {
		return queueDate;
	}

	public void setQueueDate(String queueDate) {
		this.queueDate = queueDate;
	}

	public String getSubmitApp() {
		return submitApp;
	}

	public void setSubmitApp(String submitApp) {
		this.submitApp = submitApp;
	}

	public String getFaxApp() {
		return faxApp;
	}

	public void setFaxApp(String faxApp) {
		this.faxApp = faxApp;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getCIF() {
		return CIF;
	}

	/**
	 * this.CIF is needed because the parameter shadows the field; without it the assignment would
	 * change only the parameter.
	 */
	public void setCIF(String CIF) {
		this.CIF = CIF;
	}

	public String getSmeCode() {
		return smeCode;
	}

	public void setSmeCode(String smeCode) {
		this.smeCode = smeCode;
	}

	public String getDeliverDate() {
		return deliverDate;
	}

	public void setDeliverDate(String deliverDate) {
		this.deliverDate = deliverDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getScoreDate() {
		return scoreDate;
	}

	public void setScoreDate(String scoreDate) {
		this.scoreDate = scoreDate;
	}

	public String getAmlScore() {
		return amlScore;
	}

	public void setAmlScore(String amlScore) {
		this.amlScore = amlScore;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
