/*
 * Holds one orctrl row as twenty strings covering identifiers, dates, amounts, status codes and a
 * user ID. It has every IrctrlBean field plus reasonCode, requestDate and userID, and it uses
 * reasonCode where OrctrlYYYYBean has code. Every field starts empty, setters overwrite one field
 * without checks, and OrctrlRecord converts a bean to and from a Record.
 */
package layout.bean.receipt;

// Bean of one orctrl@receipt row: one String per layout field.
public class OrctrlBean {
	private String rpNo = "";
	private String policyNo = "";
	private String payDate = "";
	private String mode = "";
	/**
	 * premium and extraPrem are both text, so any sum of the two must parse them first.
	 */
	private String premium = "";
	private String currentStatus = "";
	private String payPeriod = "";
	private String originalStatus = "";
	private String moneyOk = "";
	private String submitNo = "";
	private String sysDate = "";
	private String effectiveDate = "";
	private String time = "";
	private String gracePeriod = "";
	private String submitBranch = "";
	private String extraPrem = "";
	/**
	 * Among these beans only OrctrlBean has reasonCode. OrctrlYYYYBean has a field named code
	 * instead, so moving data between them needs an explicit mapping.
	 */
	private String reasonCode = "";
	private String printedDate = "";
	/**
	 * requestDate and userID have no counterpart in OrctrlYYYYBean, so they are lost when a row is
	 * moved into that shape.
	 */
	private String requestDate = "";
	private String userID = "";

	public static OrctrlBean newInstance() {
		return new OrctrlBean();
	}

	/**
	 * Copies all twenty fields. Adding a field without a line here leaves it as the empty string
	 * in every copy.
	 */
	public OrctrlBean copy() {
		OrctrlBean b = new OrctrlBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.payDate = payDate;
		b.mode = mode;
		b.premium = premium;
		b.currentStatus = currentStatus;
		b.payPeriod = payPeriod;
		b.originalStatus = originalStatus;
		b.moneyOk = moneyOk;
		b.submitNo = submitNo;
		b.sysDate = sysDate;
		b.effectiveDate = effectiveDate;
		b.time = time;
		b.gracePeriod = gracePeriod;
		b.submitBranch = submitBranch;
		b.extraPrem = extraPrem;
		b.reasonCode = reasonCode;
		b.printedDate = printedDate;
		b.requestDate = requestDate;
		b.userID = userID;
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

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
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
	 * No numeric check happens here; a value that is not a number is stored and returned
	 * unchanged.
	 */
	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getMoneyOk() {
		return moneyOk;
	}

	public void setMoneyOk(String moneyOk) {
		this.moneyOk = moneyOk;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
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

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getExtraPrem() {
		return extraPrem;
	}

	public void setExtraPrem(String extraPrem) {
		this.extraPrem = extraPrem;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getPrintedDate() {
		return printedDate;
	}

	public void setPrintedDate(String printedDate) {
		this.printedDate = printedDate;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * Stores the value as given, null included. getUserID then returns that null, and copy carries
	 * it over.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
}
