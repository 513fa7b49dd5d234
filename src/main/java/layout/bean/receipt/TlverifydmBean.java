/*
 * Holds one tlverifydm row as eight strings: submission and effective dates, policyNo and rpNo,
 * status, pay period, premium and a transaction timestamp. Every field starts empty, setters store
 * values unchecked, and TlverifydmRecord converts a bean to and from a Record.
 */
package layout.bean.receipt;

// Bean of one tlverifydm@receipt row: one String per layout field.
public class TlverifydmBean {
	private String submitDate = "";
	private String policyNo = "";
	private String status = "";
	private String rpNo = "";
	private String payPeriod = "";
	private String effectiveDate = "";
	private String premium = "";
	/**
	 * tranDateTime is one string, unlike the separate date and time fields of the control beans,
	 * and nothing here splits or parses it.
	 */
	private String tranDateTime = "";

	public static TlverifydmBean newInstance() {
		return new TlverifydmBean();
	}

	/**
	 * Copies all eight fields into a new bean; a field omitted here would be empty in the copy.
	 */
	public TlverifydmBean copy() {
		TlverifydmBean b = new TlverifydmBean();
		b.submitDate = submitDate;
		b.policyNo = policyNo;
		b.status = status;
		b.rpNo = rpNo;
		b.payPeriod = payPeriod;
		b.effectiveDate = effectiveDate;
		b.premium = premium;
		b.tranDateTime = tranDateTime;
		return b;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getTranDateTime() {
		return tranDateTime;
	}

	public void setTranDateTime(String tranDateTime) {
		this.tranDateTime = tranDateTime;
	}
}
