/*
 * Holds three String fields, accountNo, bankCode and branch, each starting as "", with a getter
 * and setter per field, a static factory for a blank bean and a full copy.
 */
package layout.bean.cunderwrite;

// Bean of one dminformationbank@cunderwrite row: one String per layout field.
public class DminformationbankBean {
	private String accountNo = "";
	private String bankCode = "";
	private String branch = "";

	public static DminformationbankBean newInstance() {
		return new DminformationbankBean();
	}

	/**
	 * Strings are immutable, so the copied bean can be changed without affecting this one. A new
	 * field must also be added here, or it will read "" in the copy.
	 */
	public DminformationbankBean copy() {
		DminformationbankBean b = new DminformationbankBean();
		b.accountNo = accountNo;
		b.bankCode = bankCode;
		b.branch = branch;
		return b;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}
}
