/*
 * Holds the values of one row as mutable String fields, each starting as the empty string. It has
 * a static factory, a copy of every field, and a getter and setter pair per field. Dates, amounts,
 * counts, flags and identifiers are all stored as text. No method parses them or keeps them
 * consistent with each other, so for example amount, virtualAmount and balance can hold any
 * combination of values. Setters accept null, and the getters then return null.
 */
package layout.bean.cbranch.bpc;

// Bean of one cheque@cbranch row: one String per layout field.
public class ChequeBean {
	private String chequeDate = "";
	private String bankCode = "";
	private String chequeNo = "";
	private String branchName = "";
	private String accountNo = "";
	private String branch = "";
	private String paymentID = "";
	private String status = "";
	private String sysDate = "";
	/**
	 * amount, virtualAmount and balance are separate Strings. Changing one never updates the
	 * others, so any arithmetic between them belongs to the caller.
	 */
	private String amount = "";
	private String citizenID = "";
	private String payerFirstName = "";
	private String statusDate = "";
	private String submitSysDate = "";
	private String payerFlag = "";
	private String mprint = "";
	private String forBranch = "";
	private String submitBranch = "";
	private String submitNo = "";
	private String linkDishonourCheque = "";
	private String ctbRefNo = "";
	/**
	 * count is text, not an int. "3" and "03" are stored as different strings, and nothing
	 * increments it here.
	 */
	private String count = "";
	private String confirmCheque = "";
	private String virtualAmount = "";
	private String balance = "";

	public static ChequeBean newInstance() {
		return new ChequeBean();
	}

	/**
	 * Builds a new bean and assigns all 25 fields, so it starts equal to this one. String is
	 * immutable, so later changes to either bean are not shared. A new field needs a line here
	 * too, or its copy stays "".
	 */
	public ChequeBean copy() {
		ChequeBean b = new ChequeBean();
		b.chequeDate = chequeDate;
		b.bankCode = bankCode;
		b.chequeNo = chequeNo;
		b.branchName = branchName;
		b.accountNo = accountNo;
		b.branch = branch;
		b.paymentID = paymentID;
		b.status = status;
		b.sysDate = sysDate;
		b.amount = amount;
		b.citizenID = citizenID;
		b.payerFirstName = payerFirstName;
		b.statusDate = statusDate;
		b.submitSysDate = submitSysDate;
		b.payerFlag = payerFlag;
		b.mprint = mprint;
		b.forBranch = forBranch;
		b.submitBranch = submitBranch;
		b.submitNo = submitNo;
		b.linkDishonourCheque = linkDishonourCheque;
		b.ctbRefNo = ctbRefNo;
		b.count = count;
		b.confirmCheque = confirmCheque;
		b.virtualAmount = virtualAmount;
		b.balance = balance;
		return b;
	}

	public String getChequeDate() {
		return chequeDate;
	}

	/**
	 * The date text is stored as given, with no format or range check.
	 */
	public void setChequeDate(String chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPaymentID() {
		return paymentID;
	}

	public void setPaymentID(String paymentID) {
		this.paymentID = paymentID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * Stores the amount text as given; it does not change virtualAmount or balance.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}

	public String getPayerFirstName() {
		return payerFirstName;
	}

	public void setPayerFirstName(String payerFirstName) {
		this.payerFirstName = payerFirstName;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getSubmitSysDate() {
		return submitSysDate;
	}

	public void setSubmitSysDate(String submitSysDate) {
		this.submitSysDate = submitSysDate;
	}

	public String getPayerFlag() {
		return payerFlag;
	}

	public void setPayerFlag(String payerFlag) {
		this.payerFlag = payerFlag;
	}

	public String getMprint() {
		return mprint;
	}

	public void setMprint(String mprint) {
		this.mprint = mprint;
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

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getLinkDishonourCheque() {
		return linkDishonourCheque;
	}

	public void setLinkDishonourCheque(String linkDishonourCheque) {
		this.linkDishonourCheque = linkDishonourCheque;
	}

	public String getCtbRefNo() {
		return ctbRefNo;
	}

	public void setCtbRefNo(String ctbRefNo) {
		this.ctbRefNo = ctbRefNo;
	}

	public String getCount() {
		return count;
	}

	/**
	 * Any text is accepted, including non-digits or an empty string.
	 */
	public void setCount(String count) {
		this.count = count;
	}

	public String getConfirmCheque() {
		return confirmCheque;
	}

	public void setConfirmCheque(String confirmCheque) {
		this.confirmCheque = confirmCheque;
	}

	public String getVirtualAmount() {
		return virtualAmount;
	}

	public void setVirtualAmount(String virtualAmount) {
		this.virtualAmount = virtualAmount;
	}

	public String getBalance() {
		return balance;
	}

	/**
	 * The last setter; it replaces balance only and leaves amount and virtualAmount unchanged.
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}
}
