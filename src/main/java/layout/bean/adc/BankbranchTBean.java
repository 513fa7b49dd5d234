/*
 * Holds one row of bank and branch codes plus a branch name as mutable Strings that start empty.
 * newInstance gives a blank bean, and copy gives an independent duplicate.
 */
package layout.bean.adc;

// Bean of one bankbranchT@adc row: one String per layout field.
public class BankbranchTBean {
	private String bankCode = "";
	private String bankBranchCode = "";
	private String bankBranchName = "";

	public static BankbranchTBean newInstance() {
		return new BankbranchTBean();
	}

	/**
	 * The copy shares each String reference, which is safe because Strings are immutable. A field
	 * added to the class must also be copied here.
	 */
	public BankbranchTBean copy() {
		BankbranchTBean b = new BankbranchTBean();
		b.bankCode = bankCode;
		b.bankBranchCode = bankBranchCode;
		b.bankBranchName = bankBranchName;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankBranchCode() {
		return bankBranchCode;
	}

	public void setBankBranchCode(String bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public String getBankBranchName() {
		return bankBranchName;
	}

	public void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}
}
