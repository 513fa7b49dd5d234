/*
 * Mutable holder for five text fields, filled through setters and duplicated by copy() into an
 * independent instance.
 */
package layout.bean.cunderwrite;

// Bean of one dmrpnoYYMM@cunderwrite row: one String per layout field.
public class DmrpnoYYMMBean {
	/**
	 * Fields default to the empty string, so unset values read back as "" rather than null.
	 */
	private String policyNo = "";
	private String payPeriod = "";
	private String dueDate = "";
	private String payDate = "";
	private String status = "";

	public static DmrpnoYYMMBean newInstance() {
		return new DmrpnoYYMMBean();
	}

	public DmrpnoYYMMBean copy() {
		// Copies all five references; Strings are immutable, so the copy is independent.
		DmrpnoYYMMBean b = new DmrpnoYYMMBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.dueDate = dueDate;
		b.payDate = payDate;
		b.status = status;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument as given, null included, with no checks.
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

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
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
}
