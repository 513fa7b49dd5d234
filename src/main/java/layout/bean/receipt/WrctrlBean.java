/*
 * Holds one wrctrl@receipt row as fifteen String fields initialised to the empty string. An empty
 * bean comes from newInstance, is filled through the setters and can be duplicated with copy.
 * WrctrlRecord turns it into a Record for the wrctrl@receipt layout and back. Dates, amounts and
 * flags such as moneyOk are all plain text here, with no parsing or checking.
 */
package layout.bean.receipt;

// Bean of one wrctrl@receipt row: one String per layout field.
public class WrctrlBean {
	/**
	 * Because of the "" defaults, a bean built by newInstance or the constructor reports empty
	 * text, not null, for any field no setter has touched.
	 */
	private String rpNo = "";
	private String policyNo = "";
	private String effectiveDate = "";
	private String payDate = "";
	private String payPeriod = "";
	private String submitBranch = "";
	private String currentStatus = "";
	private String originalStatus = "";
	private String sysDate = "";
	private String reasonCode = "";
	private String submitNo = "";
	private String gracePeriod = "";
	private String moneyOk = "";
	private String mode = "";
	private String premium = "";

	public static WrctrlBean newInstance() {
		return new WrctrlBean();
	}

	/**
	 * Copies each of the fifteen fields into a new bean in declaration order. As the values are
	 * immutable Strings, the two beans change independently: setting mode on the copy leaves this
	 * bean's mode as it was. Any new field must be added here too, or its copy stays "".
	 */
	public WrctrlBean copy() {
		WrctrlBean b = new WrctrlBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.effectiveDate = effectiveDate;
		b.payDate = payDate;
		b.payPeriod = payPeriod;
		b.submitBranch = submitBranch;
		b.currentStatus = currentStatus;
		b.originalStatus = originalStatus;
		b.sysDate = sysDate;
		b.reasonCode = reasonCode;
		b.submitNo = submitNo;
		b.gracePeriod = gracePeriod;
		b.moneyOk = moneyOk;
		b.mode = mode;
		b.premium = premium;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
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

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	/**
	 * currentStatus and originalStatus are separate fields with no link kept between them, so
	 * setting one never changes the other.
	 */
	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getGracePeriod() {
		return gracePeriod;
	}

	public void setGracePeriod(String gracePeriod) {
		this.gracePeriod = gracePeriod;
	}

	public String getMoneyOk() {
		return moneyOk;
	}

	public void setMoneyOk(String moneyOk) {
		this.moneyOk = moneyOk;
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
}
