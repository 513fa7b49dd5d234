/*
 * Holds nine text values for one row: a policy number, pay date and period, mode, premium,
 * effective date, rpNo, due date and a reserve field. Every field starts as an empty string.
 * Setters overwrite one value each with no checks, and copy() builds a separate bean with the same
 * nine.
 */
package layout.bean.cunderwrite;

// Bean of one temprppayment@cunderwrite row: one String per layout field.
public class TemprppaymentBean {
	private String policyNo = "";
	private String payDate = "";
	private String payPeriod = "";
	private String mode = "";
	/**
	 * Premium is text like the other fields, so a caller doing arithmetic must parse it and handle
	 * the empty default.
	 */
	private String premium = "";
	private String effectiveDate = "";
	private String rpNo = "";
	private String dueDate = "";
	private String reserve = "";

	public static TemprppaymentBean newInstance() {
		return new TemprppaymentBean();
	}

	/**
	 * Copies every field in declaration order. Adding a field means adding a line here too, or
	 * copies carry "" for it.
	 */
	public TemprppaymentBean copy() {
		TemprppaymentBean b = new TemprppaymentBean();
		b.policyNo = policyNo;
		b.payDate = payDate;
		b.payPeriod = payPeriod;
		b.mode = mode;
		b.premium = premium;
		b.effectiveDate = effectiveDate;
		b.rpNo = rpNo;
		b.dueDate = dueDate;
		b.reserve = reserve;
		return b;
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

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
