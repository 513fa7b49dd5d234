/*
 * Holds one warn_warnbpolYYYYMM@receipt row as four String fields, flagSendTo, dueDate, policyNo
 * and payPeriod, each starting as the empty string. newInstance gives an empty bean and copy gives
 * a field-by-field duplicate.
 */
package layout.bean.receipt;

// Bean of one warn_warnbpolYYYYMM@receipt row: one String per layout field.
public class Warn_warnbpolYYYYMMBean {
	private String flagSendTo = "";
	private String dueDate = "";
	private String policyNo = "";
	private String payPeriod = "";

	public static Warn_warnbpolYYYYMMBean newInstance() {
		return new Warn_warnbpolYYYYMMBean();
	}

	/**
	 * Assigns all four fields to a fresh bean. Since Strings are immutable, changing the duplicate
	 * through its setters never alters this bean.
	 */
	public Warn_warnbpolYYYYMMBean copy() {
		Warn_warnbpolYYYYMMBean b = new Warn_warnbpolYYYYMMBean();
		b.flagSendTo = flagSendTo;
		b.dueDate = dueDate;
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		return b;
	}

	public String getFlagSendTo() {
		return flagSendTo;
	}

	public void setFlagSendTo(String flagSendTo) {
		this.flagSendTo = flagSendTo;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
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
}
