/*
 * Holds the 21 text values of one ulrctrl@universal row, each starting as "". Dates, periods,
 * amounts and statuses are all plain strings, and no method here parses, compares or validates
 * them. newInstance gives an all-"" bean and copy gives an independent duplicate. Each setter
 * changes exactly one field, so keeping related fields consistent is the caller's job.
 * UlrctrlRecord moves beans to and from a Record.
 */
package layout.bean.universal;

// Bean of one ulrctrl@universal row: one String per layout field.
public class UlrctrlBean {
	/**
	 * The field name rpNo also appears in UlrpriderBean and UniversallifeBean. Nothing in these
	 * classes ties the values together.
	 */
	private String rpNo = "";
	private String mode = "";
	private String policyNo = "";
	private String payDate = "";
	private String payPeriod = "";
	private String submitBranch = "";
	/**
	 * effectiveDate and effectiveDateThisPeriod are independent fields, and setting one leaves the
	 * other as it was.
	 */
	private String effectiveDate = "";
	private String effectiveDateThisPeriod = "";
	private String dueDate = "";
	/**
	 * setCurrentStatus does not copy the old value into originalStatus. To keep the prior status,
	 * a caller reads it and calls setOriginalStatus itself.
	 */
	private String currentStatus = "";
	private String originalStatus = "";
	private String time = "";
	private String gracePeriod = "";
	private String sysDate = "";
	private String submitNo = "";
	/**
	 * These are compared as text if compared at all. For example, "10".compareTo("9") is negative,
	 * and "05".equals("5") is false, so numeric order needs parsing first.
	 */
	private String policyYear = "";
	private String policyMonth = "";
	private String reasonCode = "";
	private String moneyOk = "";
	/**
	 * premium and extraPrem start as "", which Integer.parseInt and new BigDecimal reject with
	 * NumberFormatException. Any caller doing arithmetic on them must handle the empty default.
	 */
	private String premium = "";
	private String extraPrem = "";

	/**
	 * Same as the no-argument constructor; all 21 fields hold "".
	 */
	public static UlrctrlBean newInstance() {
		return new UlrctrlBean();
	}

	/**
	 * Assigns all 21 fields to a new bean. Strings are immutable, so the two beans can be changed
	 * separately afterwards. Any field added later must be added here too, or its copy will read
	 * "".
	 */
	public UlrctrlBean copy() {
		UlrctrlBean b = new UlrctrlBean();
		b.rpNo = rpNo;
		b.mode = mode;
		b.policyNo = policyNo;
		b.payDate = payDate;
		b.payPeriod = payPeriod;
		b.submitBranch = submitBranch;
		b.effectiveDate = effectiveDate;
		b.effectiveDateThisPeriod = effectiveDateThisPeriod;
		b.dueDate = dueDate;
		b.currentStatus = currentStatus;
		b.originalStatus = originalStatus;
		b.time = time;
		b.gracePeriod = gracePeriod;
		b.sysDate = sysDate;
		b.submitNo = submitNo;
		b.policyYear = policyYear;
		b.policyMonth = policyMonth;
		b.reasonCode = reasonCode;
		b.moneyOk = moneyOk;
		b.premium = premium;
		b.extraPrem = extraPrem;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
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

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getEffectiveDateThisPeriod() {
		return effectiveDateThisPeriod;
	}

	public void setEffectiveDateThisPeriod(String effectiveDateThisPeriod) {
		this.effectiveDateThisPeriod = effectiveDateThisPeriod;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getGracePeriod() {
		return gracePeriod;
	}

	public void setGracePeriod(String gracePeriod) {
		this.gracePeriod = gracePeriod;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getPolicyYear() {
		return policyYear;
	}

	public void setPolicyYear(String policyYear) {
		this.policyYear = policyYear;
	}

	public String getPolicyMonth() {
		return policyMonth;
	}

	public void setPolicyMonth(String policyMonth) {
		this.policyMonth = policyMonth;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getMoneyOk() {
		return moneyOk;
	}

	public void setMoneyOk(String moneyOk) {
		this.moneyOk = moneyOk;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getExtraPrem() {
		return extraPrem;
	}

	public void setExtraPrem(String extraPrem) {
		this.extraPrem = extraPrem;
	}
}
