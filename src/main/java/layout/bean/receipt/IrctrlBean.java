/*
 * Holds one irctrl row as seventeen strings, including amounts, dates and status codes that stay
 * unparsed text. Every field starts as the empty string, setters overwrite single fields without
 * checks, and copy produces an independent duplicate. IrctrlRecord converts the bean to and from a
 * Record of the irctrl layout.
 */
package layout.bean.receipt;

// Bean of one irctrl@receipt row: one String per layout field.
public class IrctrlBean {
	private String rpNo = "";
	private String policyNo = "";
	private String effectiveDate = "";
	private String payPeriod = "";
	private String payDate = "";
	/**
	 * premium and extraPrem are kept as text, so callers must parse them before any arithmetic. An
	 * empty value is what a fresh bean returns.
	 */
	private String premium = "";
	private String extraPrem = "";
	private String mode = "";
	private String sysDate = "";
	/**
	 * currentStatus and originalStatus are independent fields. Nothing in this class ties one to
	 * the other or validates either code.
	 */
	private String currentStatus = "";
	private String originalStatus = "";
	private String submitNo = "";
	private String gracePeriod = "";
	private String submitBranch = "";
	/**
	 * moneyOk is a plain string like the rest, and no boolean conversion happens here.
	 */
	private String moneyOk = "";
	private String time = "";
	private String printedDate = "";

	public static IrctrlBean newInstance() {
		return new IrctrlBean();
	}

	/**
	 * Copies all seventeen fields in declaration order. A field added to the class must also be
	 * copied here, or the duplicate will silently hold the empty string for it.
	 */
	public IrctrlBean copy() {
		IrctrlBean b = new IrctrlBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.effectiveDate = effectiveDate;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.premium = premium;
		b.extraPrem = extraPrem;
		b.mode = mode;
		b.sysDate = sysDate;
		b.currentStatus = currentStatus;
		b.originalStatus = originalStatus;
		b.submitNo = submitNo;
		b.gracePeriod = gracePeriod;
		b.submitBranch = submitBranch;
		b.moneyOk = moneyOk;
		b.time = time;
		b.printedDate = printedDate;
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

	public String getPremium() {
		return premium;
	}

	/**
	 * Accepts any text, including null or non-numeric values, with no validation before storing.
	 */
	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getExtraPrem() {
		return extraPrem;
	}

	public void setExtraPrem(String extraPrem) {
		this.extraPrem = extraPrem;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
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

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getMoneyOk() {
		return moneyOk;
	}

	public void setMoneyOk(String moneyOk) {
		this.moneyOk = moneyOk;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPrintedDate() {
		return printedDate;
	}

	public void setPrintedDate(String printedDate) {
		this.printedDate = printedDate;
	}
}
