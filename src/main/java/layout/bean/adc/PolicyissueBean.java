/*
 * Gathers ten values about issuing a policy (numbers, reasons, dates, a time and two employee
 * fields), all as Strings that begin empty. No field is parsed or checked, so setters accept any
 * text or null, and getters return "" until set. copy() duplicates every field into a new bean,
 * and PolicyissueRecord passes beans of this type to BeanRecord to turn them into Records and
 * back.
 */
package layout.bean.adc;

// Bean of one policyissue@adc row: one String per layout field.
public class PolicyissueBean {
	private String policyNo = "";
	private String bankCode = "";
	private String issueReason = "";
	/**
	 * reasonDate, issueDate and reissueDate are three separate fields; setting one fills none of
	 * the others.
	 */
	private String reasonDate = "";
	private String issueDate = "";
	/**
	 * The time is kept apart from issueDate, also as text.
	 */
	private String issueTime = "";
	private String reissueDate = "";
	private String reissueReason = "";
	/**
	 * employeeID and approveBy are independent fields; nothing here requires them to differ or
	 * match.
	 */
	private String employeeID = "";
	private String approveBy = "";

	public static PolicyissueBean newInstance() {
		return new PolicyissueBean();
	}

	/**
	 * Copies all ten fields; because Strings are immutable, later setter calls on either bean do
	 * not affect the other.
	 */
	public PolicyissueBean copy() {
		PolicyissueBean b = new PolicyissueBean();
		b.policyNo = policyNo;
		b.bankCode = bankCode;
		b.issueReason = issueReason;
		b.reasonDate = reasonDate;
		b.issueDate = issueDate;
		b.issueTime = issueTime;
		b.reissueDate = reissueDate;
		b.reissueReason = reissueReason;
		b.employeeID = employeeID;
		b.approveBy = approveBy;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getIssueReason() {
		return issueReason;
	}

	public void setIssueReason(String issueReason) {
		this.issueReason = issueReason;
	}

	public String getReasonDate() {
		return reasonDate;
	}

	public void setReasonDate(String reasonDate) {
		this.reasonDate = reasonDate;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getIssueTime() {
		return issueTime;
	}

	public void setIssueTime(String issueTime) {
		this.issueTime = issueTime;
	}

	public String getReissueDate() {
		return reissueDate;
	}

	public void setReissueDate(String reissueDate) {
		this.reissueDate = reissueDate;
	}

	public String getReissueReason() {
		return reissueReason;
	}

	public void setReissueReason(String reissueReason) {
		this.reissueReason = reissueReason;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getApproveBy() {
		return approveBy;
	}

	public void setApproveBy(String approveBy) {
		// Like the other setters, stores null as given, after which getApproveBy returns null.
		this.approveBy = approveBy;
	}
}
