/*
 * Holds one pay-in row of a policy: the payment period and dates, premium and interest, a from/to
 * range, a bank code, a status and an accounting flag. Every value, amounts and dates included, is
 * a String that starts empty. Nothing in this class parses or checks a format, so callers read
 * back exactly the text that was set.
 */
package layout.bean.cunderwrite;

// Bean of one dmpayin@cunderwrite row: one String per layout field.
public class DmpayinBean {
	private String policyNo = "";
	private String payPeriod = "";
	private String payDate = "";
	private String transDate = "";
	/**
	 * Premium and interest are text: arithmetic needs a parse by the caller, and an untouched bean
	 * yields "" rather than zero.
	 */
	private String premium = "";
	private String interest = "";
	/**
	 * fromDate and toDate are independent strings; no check here keeps fromDate before toDate.
	 */
	private String fromDate = "";
	private String toDate = "";
	private String bankCode = "";
	private String status = "";
	private String accFlag = "";

	public static DmpayinBean newInstance() {
		return new DmpayinBean();
	}

	/**
	 * Eleven assignments, one per field. A field missed here would come back as "" in every copy,
	 * while the original kept its value.
	 */
	public DmpayinBean copy() {
		DmpayinBean b = new DmpayinBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.transDate = transDate;
		b.premium = premium;
		b.interest = interest;
		b.fromDate = fromDate;
		b.toDate = toDate;
		b.bankCode = bankCode;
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

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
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

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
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
