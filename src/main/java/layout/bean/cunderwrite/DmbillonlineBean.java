/*
 * Holds thirteen text fields of one online bill entry, each starting as "". Several field names
 * match DmbillinterestBean, such as policyNo, payDate, fromDate, toDate, bankCode, interest and
 * accFlag, but the two beans share no code or state.
 */
package layout.bean.cunderwrite;

// Bean of one dmbillonline@cunderwrite row: one String per layout field.
public class DmbillonlineBean {
	private String policyNo = "";
	/**
	 * payPeriod is text, so nothing here advances it or checks it against mode or dueDate.
	 */
	private String payPeriod = "";
	private String mode = "";
	private String payDate = "";
	private String status = "";
	private String dueDate = "";
	private String bankCode = "";
	/**
	 * premium, interest and discount are separate strings; no net amount is derived from them, and
	 * setting one leaves the others unchanged.
	 */
	private String premium = "";
	private String interest = "";
	private String fromDate = "";
	private String toDate = "";
	private String discount = "";
	private String accFlag = "";

	public static DmbillonlineBean newInstance() {
		return new DmbillonlineBean();
	}

	/**
	 * Copies all thirteen fields by name. For example, a.setStatus("P"), then b = a.copy(), then
	 * b.setStatus("") leaves a.getStatus() as "P".
	 */
	public DmbillonlineBean copy() {
		DmbillonlineBean b = new DmbillonlineBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.mode = mode;
		b.payDate = payDate;
		b.status = status;
		b.dueDate = dueDate;
		b.bankCode = bankCode;
		b.premium = premium;
		b.interest = interest;
		b.fromDate = fromDate;
		b.toDate = toDate;
		b.discount = discount;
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

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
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

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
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

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getAccFlag() {
		return accFlag;
	}

	public void setAccFlag(String accFlag) {
		this.accFlag = accFlag;
	}
}
