/*
 * Holds one recurring-charge row of a policy period. It carries the card number and bank, send,
 * due and receive dates, the amount with its fee and VAT parts, a status and an accounting flag.
 * Fourteen text fields all default to "". copy() is the way to get a second bean that can be
 * changed without touching the first.
 */
package layout.bean.cunderwrite;

// Bean of one dmrecuring@cunderwrite row: one String per layout field.
public class DmrecuringBean {
	private String policyNo = "";
	private String payPeriod = "";
	private String payDate = "";
	private String bankCode = "";
	private String creditNo = "";
	private String rpNo = "";
	/**
	 * sendDate, dueDate and receiveDate are separate strings, and the class keeps no order among
	 * them.
	 */
	private String sendDate = "";
	private String dueDate = "";
	private String receiveDate = "";
	/**
	 * Amount, fee and VAT are three unrelated strings. No total is derived here, so amount is not
	 * checked against feeAmount plus vatAmount.
	 */
	private String amount = "";
	private String feeAmount = "";
	private String vatAmount = "";
	private String status = "";
	private String accFlag = "";

	public static DmrecuringBean newInstance() {
		return new DmrecuringBean();
	}

	/**
	 * Fourteen assignments, one per field. Because the strings are immutable, setting a field on
	 * the copy later leaves this bean as it was.
	 */
	public DmrecuringBean copy() {
		DmrecuringBean b = new DmrecuringBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.bankCode = bankCode;
		b.creditNo = creditNo;
		b.rpNo = rpNo;
		b.sendDate = sendDate;
		b.dueDate = dueDate;
		b.receiveDate = receiveDate;
		b.amount = amount;
		b.feeAmount = feeAmount;
		b.vatAmount = vatAmount;
		b.status = status;
		b.accFlag = accFlag;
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

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

	public String getVatAmount() {
		return vatAmount;
	}

	public void setVatAmount(String vatAmount) {
		this.vatAmount = vatAmount;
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
}
