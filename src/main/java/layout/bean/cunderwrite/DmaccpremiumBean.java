/*
 * Holds six fields of one row as Strings: a policy number, bank and account details and a
 * transaction date. It has getters, setters, newInstance and copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmaccpremium@cunderwrite row: one String per layout field.
public class DmaccpremiumBean {
	private String policyNo = "";
	private String bankCode = "";
	/**
	 * accountNo is text, so leading zeros, as in "0012345678", are kept, and no format check is
	 * made.
	 */
	private String accountNo = "";
	private String transDate = "";
	private String accountName = "";
	private String bankBranch = "";

	public static DmaccpremiumBean newInstance() {
		return new DmaccpremiumBean();
	}

	/**
	 * Copies all six fields. Strings are immutable, so the copy and the source cannot change each
	 * other's values.
	 */
	public DmaccpremiumBean copy() {
		DmaccpremiumBean b = new DmaccpremiumBean();
		b.policyNo = policyNo;
		b.bankCode = bankCode;
		b.accountNo = accountNo;
		b.transDate = transDate;
		b.accountName = accountName;
		b.bankBranch = bankBranch;
		return b;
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

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}
}
