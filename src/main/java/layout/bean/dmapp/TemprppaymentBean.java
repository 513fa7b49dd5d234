/*
 * Carries one temprppayment@dmapp row as twelve text fields behind plain getters and setters, and
 * TemprppaymentRecord converts it to and from a Record. Values such as premium, mode and payBy are
 * stored exactly as set, with no parsing or checks.
 */
package layout.bean.dmapp;

// Bean of one temprppayment@dmapp row: one String per layout field.
public class TemprppaymentBean {
	/**
	 * Defaults are empty strings, so a bean made by newInstance reads "" from every getter until
	 * it is set.
	 */
	private String policyNo = "";
	private String payPeriod = "";
	private String payDate = "";
	private String dueDate = "";
	private String rpNo = "";
	private String effectiveDate = "";
	private String mode = "";
	private String premium = "";
	private String addrType = "";
	private String payBy = "";
	private String sysDate = "";
	private String reserve = "";

	/**
	 * Equivalent to the no-argument constructor; no field is set beyond its empty default.
	 */
	public static TemprppaymentBean newInstance() {
		return new TemprppaymentBean();
	}

	/**
	 * Builds a new bean holding the same twelve String references. Strings are immutable, so
	 * setters on the copy never affect the source. Any field added to the class must be copied
	 * here as well.
	 */
	public TemprppaymentBean copy() {
		TemprppaymentBean b = new TemprppaymentBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.dueDate = dueDate;
		b.rpNo = rpNo;
		b.effectiveDate = effectiveDate;
		b.mode = mode;
		b.premium = premium;
		b.addrType = addrType;
		b.payBy = payBy;
		b.sysDate = sysDate;
		b.reserve = reserve;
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

	public String getPremium() {
		return premium;
	}

	/**
	 * Premium is text: a value like "1,250.00" is kept as it is, and this bean does no arithmetic
	 * on it.
	 */
	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getAddrType() {
		return addrType;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public String getPayBy() {
		return payBy;
	}

	public void setPayBy(String payBy) {
		this.payBy = payBy;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
