/*
 * Carries fifteen text values for one debit row: references, total premium, payment status and
 * comment, sent and received amounts with their dates, a user ID and bank account details. All are
 * plain Strings with no validation. Instances come from newInstance, get filled through setters
 * and are duplicated with copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmnewcasedebit@cunderwrite row: one String per layout field.
public class DmnewcasedebitBean {
	/**
	 * Each field defaults to an empty string, so getters on an untouched bean never yield null.
	 */
	private String channelCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String totalPremium = "";
	private String payStatus = "";
	private String comment = "";
	/**
	 * The sent and received amounts are separate text fields; nothing here compares them with each
	 * other or with the total premium.
	 */
	private String amountSend = "";
	private String amountReceive = "";
	/**
	 * The three dates are kept as text, in whatever format the caller sets.
	 */
	private String payDate = "";
	private String sendDate = "";
	private String receiveDate = "";
	private String mobilePhone = "";
	private String userID = "";
	/**
	 * Bank code and account number are stored as given, with no format or length check.
	 */
	private String bankCode = "";
	private String accountNo = "";

	public static DmnewcasedebitBean newInstance() {
		return new DmnewcasedebitBean();
	}

	/**
	 * Builds a new bean and assigns all fifteen fields; the result shares immutable String values,
	 * so setters on one bean do not affect the other.
	 */
	public DmnewcasedebitBean copy() {
		DmnewcasedebitBean b = new DmnewcasedebitBean();
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.totalPremium = totalPremium;
		b.payStatus = payStatus;
		b.comment = comment;
		b.amountSend = amountSend;
		b.amountReceive = amountReceive;
		b.payDate = payDate;
		b.sendDate = sendDate;
		b.receiveDate = receiveDate;
		b.mobilePhone = mobilePhone;
		b.userID = userID;
		b.bankCode = bankCode;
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

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getAmountSend() {
		return amountSend;
	}

	public void setAmountSend(String amountSend) {
		this.amountSend = amountSend;
	}

	public String getAmountReceive() {
		return amountReceive;
	}

	public void setAmountReceive(String amountReceive) {
		this.amountReceive = amountReceive;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * Any value is accepted here, null included, and the getter later returns it unchanged.
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
}
