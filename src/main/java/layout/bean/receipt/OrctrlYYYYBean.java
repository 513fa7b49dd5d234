/*
 * Holds one orctrlYYYY row as eighteen strings. It shares most fields with OrctrlBean but has code
 * where that class has reasonCode, and it lacks requestDate and userID. Filling one bean from the
 * other therefore means copying shared fields through getters and setters and mapping code
 * separately. All fields start empty, and OrctrlYYYYRecord handles conversion to and from a
 * Record.
 */
package layout.bean.receipt;

// Bean of one orctrlYYYY@receipt row: one String per layout field.
public class OrctrlYYYYBean {
	private String rpNo = "";
	private String policyNo = "";
	private String currentStatus = "";
	private String payDate = "";
	/**
	 * premium is stored as text, so callers parse it before any arithmetic.
	 */
	private String premium = "";
	private String payPeriod = "";
	private String effectiveDate = "";
	private String printedDate = "";
	private String sysDate = "";
	private String originalStatus = "";
	private String extraPrem = "";
	/**
	 * code takes the place of OrctrlBean's reasonCode, so copying between the two beans has to map
	 * these fields explicitly.
	 */
	private String code = "";
	private String submitBranch = "";
	private String mode = "";
	/**
	 * time is separate from sysDate, and nothing joins them into one timestamp.
	 */
	private String time = "";
	private String gracePeriod = "";
	private String submitNo = "";
	/**
	 * moneyOk is plain text, so any yes-or-no reading is up to the caller.
	 */
	private String moneyOk = "";

	public static OrctrlYYYYBean newInstance() {
		return new OrctrlYYYYBean();
	}

	/**
	 * Copies all eighteen fields in declaration order. A field added later must also be added
	 * here, or its copy will be empty.
	 */
	public OrctrlYYYYBean copy() {
		OrctrlYYYYBean b = new OrctrlYYYYBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.currentStatus = currentStatus;
		b.payDate = payDate;
		b.premium = premium;
		b.payPeriod = payPeriod;
		b.effectiveDate = effectiveDate;
		b.printedDate = printedDate;
		b.sysDate = sysDate;
		b.originalStatus = originalStatus;
		b.extraPrem = extraPrem;
		b.code = code;
		b.submitBranch = submitBranch;
		b.mode = mode;
		b.time = time;
		b.gracePeriod = gracePeriod;
		b.submitNo = submitNo;
		b.moneyOk = moneyOk;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	/**
	 * rpNo is overwritten without checks, and nothing here prevents two beans from holding the
	 * same value.
	 */
	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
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

	public String getPrintedDate() {
		return printedDate;
	}

	public void setPrintedDate(String printedDate) {
		this.printedDate = printedDate;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getExtraPrem() {
		return extraPrem;
	}

	public void setExtraPrem(String extraPrem) {
		this.extraPrem = extraPrem;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Stores any string, empty or null, without checking it against a list of codes.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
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

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getMoneyOk() {
		return moneyOk;
	}

	public void setMoneyOk(String moneyOk) {
		this.moneyOk = moneyOk;
	}
}
