/*
 * Holds five String fields defaulting to empty, with a factory, a copy and one getter and setter
 * each; BankaccountRecord converts it to and from a Record under the bankaccount layout name.
 */
package layout.bean.cunderwrite;

// Bean of one bankaccount@cunderwrite row: one String per layout field.
public class BankaccountBean {
	/**
	 * yymm, bankAccount and bankCode are Strings, so leading zeros are kept and setters apply no
	 * length or format rule.
	 */
	private String yymm = "";
	private String applicationNo = "";
	private String bankAccount = "";
	private String bankCode = "";
	private String branchName = "";

	public static BankaccountBean newInstance() {
		return new BankaccountBean();
	}

	/**
	 * Copies each of the five fields; Strings are immutable, so editing the copy never reaches the
	 * source bean.
	 */
	public BankaccountBean copy() {
		BankaccountBean b = new BankaccountBean();
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.bankAccount = bankAccount;
		b.bankCode = bankCode;
		b.branchName = branchName;
		return b;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
}
