/*
 * Carries twelve text values for one daily debit row: references, bank code and account holder
 * details, a balance, a status with a remark, and three dates. Values are stored exactly as set,
 * with no checks. newInstance creates an empty bean, and copy returns an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one dmnewcasedebitdaily@cunderwrite row: one String per layout field.
public class DmnewcasedebitdailyBean {
	/**
	 * Fields start empty rather than null, so a bean made by newInstance yields empty text from
	 * every getter.
	 */
	private String channelCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String bankCode = "";
	private String receiveDate = "";
	/**
	 * The balance is text; parse it where arithmetic is needed, allowing for the empty default.
	 */
	private String balance = "";
	private String payDate = "";
	private String status = "";
	private String remark = "";
	/**
	 * The receive, pay and approve dates are separate text fields, and this class enforces no
	 * order between them.
	 */
	private String approveDate = "";
	private String accountName = "";
	private String accountNo = "";

	public static DmnewcasedebitdailyBean newInstance() {
		return new DmnewcasedebitdailyBean();
	}

	/**
	 * Copies all twelve fields into a new bean; Strings are immutable, so the copy is unaffected
	 * by later setter calls on the source. Keep this list in step with the fields above.
	 */
	public DmnewcasedebitdailyBean copy() {
		DmnewcasedebitdailyBean b = new DmnewcasedebitdailyBean();
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.bankCode = bankCode;
		b.receiveDate = receiveDate;
		b.balance = balance;
		b.payDate = payDate;
		b.status = status;
		b.remark = remark;
		b.approveDate = approveDate;
		b.accountName = accountName;
		b.accountNo = accountNo;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getReferenceNo1() {
		return referenceNo1;
	}

	public void setReferenceNo1(String referenceNo1) {
		this.referenceNo1 = referenceNo1;
	}

	public String getReferenceNo2() {
		return referenceNo2;
	}

	public void setReferenceNo2(String referenceNo2) {
		this.referenceNo2 = referenceNo2;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
}
