/*
 * Stores one dmbillpayment row as twelve String fields, each starting as an empty string, read and
 * written through getters and setters that do no checks. copy gives an independent duplicate, and
 * DmbillpaymentRecord passes instances to BeanRecord to build or read a Record.
 */
package layout.bean.cunderwrite;

// Bean of one dmbillpayment@cunderwrite row: one String per layout field.
public class DmbillpaymentBean {
	private String policyNo = "";
	private String payPeriod = "";
	private String payDate = "";
	private String bankCode = "";
	/**
	 * amount is text like every field here, so a caller must parse it before arithmetic, and an
	 * unset amount reads as "" rather than zero.
	 */
	private String amount = "";
	private String accountNo = "";
	private String periodNo = "";
	private String msPayPeriod = "";
	private String status = "";
	private String accFlag = "";
	private String sysDate = "";
	private String userID = "";

	public static DmbillpaymentBean newInstance() {
		return new DmbillpaymentBean();
	}

	/**
	 * Duplicates all twelve fields by reference, which gives independent beans because Strings are
	 * immutable. A newly added field left out here stays "" in every copy.
	 */
	public DmbillpaymentBean copy() {
		DmbillpaymentBean b = new DmbillpaymentBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.bankCode = bankCode;
		b.amount = amount;
		b.accountNo = accountNo;
		b.periodNo = periodNo;
		b.msPayPeriod = msPayPeriod;
		b.status = status;
		b.accFlag = accFlag;
		b.sysDate = sysDate;
		b.userID = userID;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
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

	/**
	 * Stores the string as given without parsing or validation, so a non-numeric value is accepted
	 * and kept.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getPeriodNo() {
		return periodNo;
	}

	public void setPeriodNo(String periodNo) {
		this.periodNo = periodNo;
	}

	public String getMsPayPeriod() {
		return msPayPeriod;
	}

	public void setMsPayPeriod(String msPayPeriod) {
		this.msPayPeriod = msPayPeriod;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAccFlag() {
		return accFlag;
	}

	public void setAccFlag(String accFlag) {
		this.accFlag = accFlag;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
