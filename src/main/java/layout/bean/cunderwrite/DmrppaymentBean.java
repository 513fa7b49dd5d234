/*
 * Mutable holder for twelve text fields, created empty by newInstance, filled through setters and
 * duplicated by copy(). No field is parsed or validated, so the several dates, the premium and the
 * flags stay as stored text.
 */
package layout.bean.cunderwrite;

// Bean of one dmrppayment@cunderwrite row: one String per layout field.
public class DmrppaymentBean {
	/**
	 * All fields default to the empty string, so an unset field reads back as "" instead of null.
	 */
	private String policyNo = "";
	private String payPeriod = "";
	/**
	 * modifiedDate is a plain field; no setter updates it automatically.
	 */
	private String modifiedDate = "";
	private String payDate = "";
	private String status = "";
	private String rpNo = "";
	private String dueDate = "";
	/**
	 * premium is text; arithmetic on it needs conversion by the caller.
	 */
	private String premium = "";
	private String effectiveDate = "";
	private String mode = "";
	private String accountDate = "";
	private String transferFlag = "";

	/**
	 * Equivalent to the no-argument constructor.
	 */
	public static DmrppaymentBean newInstance() {
		return new DmrppaymentBean();
	}

	public DmrppaymentBean copy() {
		// Copies all twelve references into a fresh bean; since Strings are immutable, later
		// setter calls on either bean leave the other unchanged.
		DmrppaymentBean b = new DmrppaymentBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.modifiedDate = modifiedDate;
		b.payDate = payDate;
		b.status = status;
		b.rpNo = rpNo;
		b.dueDate = dueDate;
		b.premium = premium;
		b.effectiveDate = effectiveDate;
		b.mode = mode;
		b.accountDate = accountDate;
		b.transferFlag = transferFlag;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument as given, null included; no setter in this class trims or checks.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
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

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getAccountDate() {
		return accountDate;
	}

	public void setAccountDate(String accountDate) {
		this.accountDate = accountDate;
	}

	public String getTransferFlag() {
		return transferFlag;
	}

	public void setTransferFlag(String transferFlag) {
		this.transferFlag = transferFlag;
	}
}
