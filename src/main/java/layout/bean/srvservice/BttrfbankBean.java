/*
 * Holds five text fields of one bttrfbank@srvservice row: a transaction date, a policy number and
 * three bank details. Each field starts as an empty string and has a plain getter and setter with
 * no checks. copy gives an independent duplicate.
 */
package layout.bean.srvservice;

// Bean of one bttrfbank@srvservice row: one String per layout field.
public class BttrfbankBean {
	/**
	 * Every field defaults to "", so an unset field reads as an empty string, not null.
	 */
	private String transactionDate = "";
	private String policyNo = "";
	private String bankCode = "";
	private String bankBranch = "";
	private String bankAccount = "";

	public static BttrfbankBean newInstance() {
		return new BttrfbankBean();
	}

	/**
	 * Assigns all five fields to a new bean. Strings are immutable, so changing either bean later
	 * does not affect the other.
	 */
	public BttrfbankBean copy() {
		BttrfbankBean b = new BttrfbankBean();
		b.transactionDate = transactionDate;
		b.policyNo = policyNo;
		b.bankCode = bankCode;
		b.bankBranch = bankBranch;
		b.bankAccount = bankAccount;
		return b;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
}
