/*
 * Holds the 27 text values of one credit row, each starting as the empty string, with a get and
 * set pair for every field. Callers create a bean with newInstance or the constructor, fill it
 * through the setters, and can take an independent duplicate with copy. No method validates, trims
 * or parses a value, so amounts, dates and flags stay as whatever text a setter was given.
 */
package layout.bean.cbranch.bpc;

// Bean of one credit@cbranch row: one String per layout field.
public class CreditBean {
	/**
	 * Every field defaults to "" rather than null, so each getter on a fresh bean returns "". A
	 * field holds null only if a setter is called with null.
	 */
	private String branch = "";
	private String sysDate = "";
	private String paymentID = "";
	private String reference = "";
	private String approvedNo = "";
	private String printCRFee = "";
	/**
	 * Amounts here, in feeAmount and in vatAmount are kept as text with no sum or rounding, so ""
	 * and "0" remain different values to any caller that compares them.
	 */
	private String amount = "";
	private String feeAmount = "";
	private String vatAmount = "";
	private String cardName = "";
	private String cardType = "";
	private String ownerName = "";
	private String relation = "";
	private String extraPrem = "";
	private String rpNo = "";
	private String forBranch = "";
	private String submitBranch = "";
	private String cardForm = "";
	private String payinDate = "";
	private String accountFlag = "";
	private String userID = "";
	private String submitNo = "";
	private String requestDate = "";
	private String approveDate = "";
	private String status = "";
	private String creditNo = "";
	private String reserve = "";

	/**
	 * Gives the same result as calling the constructor: a bean whose fields all hold "".
	 */
	public static CreditBean newInstance() {
		return new CreditBean();
	}

	/**
	 * Builds a new bean and assigns all 27 fields directly, without going through the setters.
	 * Because a String cannot change, a setter on either bean leaves the other untouched. For
	 * example, after c = b.copy() and c.setAmount("100"), b.getAmount() still returns its earlier
	 * value.
	 */
	public CreditBean copy() {
		CreditBean b = new CreditBean();
		b.branch = branch;
		b.sysDate = sysDate;
		b.paymentID = paymentID;
		b.reference = reference;
		b.approvedNo = approvedNo;
		b.printCRFee = printCRFee;
		b.amount = amount;
		b.feeAmount = feeAmount;
		b.vatAmount = vatAmount;
		b.cardName = cardName;
		b.cardType = cardType;
		b.ownerName = ownerName;
		b.relation = relation;
		b.extraPrem = extraPrem;
		b.rpNo = rpNo;
		b.forBranch = forBranch;
		b.submitBranch = submitBranch;
		b.cardForm = cardForm;
		b.payinDate = payinDate;
		b.accountFlag = accountFlag;
		b.userID = userID;
		b.submitNo = submitNo;
		b.requestDate = requestDate;
		b.approveDate = approveDate;
		b.status = status;
		b.creditNo = creditNo;
		// A field added to the class needs its own line in this list. If it is left out, the copy
		// shows "" for that field instead of the source value.
		b.reserve = reserve;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	/**
	 * Stores the argument exactly as given, null included. Length and format are not checked, so
	 * each setter below behaves the same way.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getPaymentID() {
		return paymentID;
	}

	public void setPaymentID(String paymentID) {
		this.paymentID = paymentID;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getApprovedNo() {
		return approvedNo;
	}

	public void setApprovedNo(String approvedNo) {
		this.approvedNo = approvedNo;
	}

	public String getPrintCRFee() {
		return printCRFee;
	}

	public void setPrintCRFee(String printCRFee) {
		this.printCRFee = printCRFee;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

	public String getVatAmount() {
		return vatAmount;
	}

	public void setVatAmount(String vatAmount) {
		this.vatAmount = vatAmount;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getExtraPrem() {
		return extraPrem;
	}

	public void setExtraPrem(String extraPrem) {
		this.extraPrem = extraPrem;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getForBranch() {
		return forBranch;
	}

	public void setForBranch(String forBranch) {
		this.forBranch = forBranch;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getCardForm() {
		return cardForm;
	}

	public void setCardForm(String cardForm) {
		this.cardForm = cardForm;
	}

	public String getPayinDate() {
		return payinDate;
	}

	public void setPayinDate(String payinDate) {
		this.payinDate = payinDate;
	}

	public String getAccountFlag() {
		return accountFlag;
	}

	public void setAccountFlag(String accountFlag) {
		this.accountFlag = accountFlag;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
