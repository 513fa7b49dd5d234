/*
 * Carries one dmbillpaymentdetail row as twelve Strings defaulting to "", with setters that store
 * any value unchecked and a copy method that duplicates the whole row. DmbillpaymentdetailRecord
 * hands these beans to BeanRecord when a Record is needed.
 */
package layout.bean.cunderwrite;

// Bean of one dmbillpaymentdetail@cunderwrite row: one String per layout field.
public class DmbillpaymentdetailBean {
	private String policyNo = "";
	private String payPeriod = "";
	private String payDate = "";
	private String bankCode = "";
	private String status = "";
	/**
	 * premium, amount and discount are kept as text, so a caller has to parse them before adding
	 * or comparing them, and unset ones read as "" rather than zero.
	 */
	private String premium = "";
	private String accountNo = "";
	private String amount = "";
	/**
	 * err and errDetail are separate fields, so setting one leaves the other as it was; a reused
	 * bean needs both reset.
	 */
	private String err = "";
	private String errDetail = "";
	private String discount = "";
	private String accFlag = "";

	public static DmbillpaymentdetailBean newInstance() {
		return new DmbillpaymentdetailBean();
	}

	/**
	 * Assigns all twelve fields by reference. Strings are immutable, so setting a field on the
	 * copy never changes this bean.
	 */
	public DmbillpaymentdetailBean copy() {
		DmbillpaymentdetailBean b = new DmbillpaymentdetailBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.bankCode = bankCode;
		b.status = status;
		b.premium = premium;
		b.accountNo = accountNo;
		b.amount = amount;
		b.err = err;
		b.errDetail = errDetail;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public String getErrDetail() {
		return errDetail;
	}

	public void setErrDetail(String errDetail) {
		this.errDetail = errDetail;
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
