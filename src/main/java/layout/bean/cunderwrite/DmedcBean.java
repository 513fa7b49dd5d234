/*
 * Holds sixteen text fields, each defaulting to "", with getters and setters that keep exactly
 * what they are given, null included. The class has no logic of its own, and copy is the one
 * method that has to list every field.
 */
package layout.bean.cunderwrite;

// Bean of one dmedc@cunderwrite row: one String per layout field.
public class DmedcBean {
	private String payDate = "";
	private String policyNo = "";
	private String approveCode = "";
	private String status = "";
	private String bankCode = "";
	/**
	 * amount, premium and interest are plain text. Nothing here adds premium and interest or
	 * compares their total with amount, so any such rule lives with the caller.
	 */
	private String amount = "";
	private String invoidCode = "";
	private String creditNo = "";
	private String accFlag = "";
	/**
	 * time is stored separately from payDate as text, and no combined timestamp is built or
	 * checked.
	 */
	private String time = "";
	private String userID = "";
	private String payPeriod = "";
	private String premium = "";
	private String interest = "";
	/**
	 * fromDate and toDate are Strings with no ordering check, so a toDate earlier than fromDate is
	 * accepted as given.
	 */
	private String fromDate = "";
	private String toDate = "";

	public static DmedcBean newInstance() {
		return new DmedcBean();
	}

	/**
	 * Copies all sixteen fields into a new bean in declaration order. Setters on the copy only
	 * rebind its own fields, so the source stays unchanged. Omitting a new field here would leave
	 * it at "" in every copy.
	 */
	public DmedcBean copy() {
		DmedcBean b = new DmedcBean();
		b.payDate = payDate;
		b.policyNo = policyNo;
		b.approveCode = approveCode;
		b.status = status;
		b.bankCode = bankCode;
		b.amount = amount;
		b.invoidCode = invoidCode;
		b.creditNo = creditNo;
		b.accFlag = accFlag;
		b.time = time;
		b.userID = userID;
		b.payPeriod = payPeriod;
		b.premium = premium;
		b.interest = interest;
		b.fromDate = fromDate;
		b.toDate = toDate;
		return b;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getApproveCode() {
		return approveCode;
	}

	public void setApproveCode(String approveCode) {
		this.approveCode = approveCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getInvoidCode() {
		return invoidCode;
	}

	public void setInvoidCode(String invoidCode) {
		this.invoidCode = invoidCode;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getAccFlag() {
		return accFlag;
	}

	public void setAccFlag(String accFlag) {
		this.accFlag = accFlag;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
}
