/*
 * Holds an irctrlYYYY row as eleven strings, a subset of IrctrlBean's fields with no extraPrem,
 * sysDate, submitNo, gracePeriod, moneyOk or time. The classes are unrelated types, so code that
 * fills one bean from the other must copy the shared fields by hand through getters and setters.
 */
package layout.bean.receipt;

// Bean of one irctrlYYYY@receipt row: one String per layout field.
public class IrctrlYYYYBean {
	private String rpNo = "";
	private String policyNo = "";
	private String currentStatus = "";
	private String payDate = "";
	private String payPeriod = "";
	/**
	 * premium stays text and is returned exactly as it was set.
	 */
	private String premium = "";
	private String effectiveDate = "";
	/**
	 * mode is stored as given, and no set of allowed values is enforced.
	 */
	private String mode = "";
	private String submitBranch = "";
	/**
	 * originalStatus and currentStatus are set independently; nothing links them.
	 */
	private String originalStatus = "";
	private String printedDate = "";

	public static IrctrlYYYYBean newInstance() {
		return new IrctrlYYYYBean();
	}

	/**
	 * Copies all eleven fields into a fresh bean. A field missed here would default to the empty
	 * string in the duplicate.
	 */
	public IrctrlYYYYBean copy() {
		IrctrlYYYYBean b = new IrctrlYYYYBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.currentStatus = currentStatus;
		b.payDate = payDate;
		b.payPeriod = payPeriod;
		b.premium = premium;
		b.effectiveDate = effectiveDate;
		b.mode = mode;
		b.submitBranch = submitBranch;
		b.originalStatus = originalStatus;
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

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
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

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getPrintedDate() {
		return printedDate;
	}

	public void setPrintedDate(String printedDate) {
		this.printedDate = printedDate;
	}
}
