/*
 * Holds one row of the same fourteen text fields as DmrecuringBean, under the same names but in a
 * different order. These are policy and period, status, dates, fee, VAT and amount, card number,
 * RP number, accounting flag and bank. Each field starts as "", and copy() duplicates all of them.
 */
package layout.bean.cunderwrite;

// Bean of one dmrecuringind@cunderwrite row: one String per layout field.
public class DmrecuringindBean {
	/**
	 * The field order differs from DmrecuringBean, so any code moving values between the two
	 * classes has to match them by name, not by position.
	 */
	private String policyNo = "";
	private String payPeriod = "";
	private String status = "";
	private String payDate = "";
	private String receiveDate = "";
	private String feeAmount = "";
	private String vatAmount = "";
	private String amount = "";
	private String creditNo = "";
	private String sendDate = "";
	private String dueDate = "";
	private String rpNo = "";
	private String accFlag = "";
	private String bankCode = "";

	public static DmrecuringindBean newInstance() {
		return new DmrecuringindBean();
	}

	/**
	 * Assignments follow this class's own field order. All fourteen fields are covered, so no
	 * value falls back to "" in the copy.
	 */
	public DmrecuringindBean copy() {
		DmrecuringindBean b = new DmrecuringindBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.status = status;
		b.payDate = payDate;
		b.receiveDate = receiveDate;
		b.feeAmount = feeAmount;
		b.vatAmount = vatAmount;
		b.amount = amount;
		b.creditNo = creditNo;
		b.sendDate = sendDate;
		b.dueDate = dueDate;
		b.rpNo = rpNo;
		b.accFlag = accFlag;
		b.bankCode = bankCode;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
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

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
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

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getAccFlag() {
		return accFlag;
	}

	public void setAccFlag(String accFlag) {
		this.accFlag = accFlag;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
}
