/*
 * Holds nine text fields of one interest entry, each defaulting to "". Accessors store and return
 * values unchanged, so interest is never computed here from the dates or the account.
 */
package layout.bean.cunderwrite;

// Bean of one dmbillinterest@cunderwrite row: one String per layout field.
public class DmbillinterestBean {
	private String paymentType = "";
	private String policyNo = "";
	private String payDate = "";
	/**
	 * fromDate and toDate are independent strings, and nothing checks that fromDate comes before
	 * toDate.
	 */
	private String fromDate = "";
	private String bankCode = "";
	private String accountNo = "";
	/**
	 * interest is text; "12.50" is kept as those characters and is never rounded or parsed.
	 */
	private String interest = "";
	private String toDate = "";
	private String accFlag = "";

	public static DmbillinterestBean newInstance() {
		return new DmbillinterestBean();
	}

	/**
	 * Assigns all nine fields by name into a new bean; a field added later stays "" in copies
	 * until it gets a line here.
	 */
	public DmbillinterestBean copy() {
		DmbillinterestBean b = new DmbillinterestBean();
		b.paymentType = paymentType;
		b.policyNo = policyNo;
		b.payDate = payDate;
		b.fromDate = fromDate;
		b.bankCode = bankCode;
		b.accountNo = accountNo;
		b.interest = interest;
		b.toDate = toDate;
		b.accFlag = accFlag;
		return b;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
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

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getAccFlag() {
		return accFlag;
	}

	public void setAccFlag(String accFlag) {
		this.accFlag = accFlag;
	}
}
