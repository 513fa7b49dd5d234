/*
 * Mutable holder for ten text fields, created empty by newInstance, filled through setters and
 * duplicated by copy(). No field is parsed or validated, so account numbers, card numbers and
 * dates stay as the exact text stored.
 */
package layout.bean.cunderwrite;

// Bean of one dmrnpaymentYYMM@cunderwrite row: one String per layout field.
public class DmrnpaymentYYMMBean {
	/**
	 * All fields default to the empty string, so an unset field reads back as "" instead of null.
	 */
	private String applicationNo = "";
	private String paymentType = "";
	private String requestDate = "";
	private String accountNo = "";
	private String bankBranch = "";
	private String ownerName = "";
	private String creditNo = "";
	private String cardType = "";
	/**
	 * expiryDate and requestDate carry no enforced format.
	 */
	private String expiryDate = "";
	private String bankCode = "";

	/**
	 * Equivalent to the no-argument constructor.
	 */
	public static DmrnpaymentYYMMBean newInstance() {
		return new DmrnpaymentYYMMBean();
	}

	public DmrnpaymentYYMMBean copy() {
		// Copies all ten references into a fresh bean; Strings are immutable, so later setter
		// calls on either bean leave the other unchanged.
		DmrnpaymentYYMMBean b = new DmrnpaymentYYMMBean();
		b.applicationNo = applicationNo;
		b.paymentType = paymentType;
		b.requestDate = requestDate;
		b.accountNo = accountNo;
		b.bankBranch = bankBranch;
		b.ownerName = ownerName;
		b.creditNo = creditNo;
		b.cardType = cardType;
		b.expiryDate = expiryDate;
		b.bankCode = bankCode;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	/**
	 * Stores the argument as given, null included; no setter in this class trims or checks.
	 */
	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
}
