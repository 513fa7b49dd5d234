/*
 * Holds one row of a bank code and three branch code values as mutable Strings that start empty.
 * newInstance gives a blank bean, and copy duplicates one with the same four values.
 */
package layout.bean.adc;

// Bean of one closebranch@adc row: one String per layout field.
public class ClosebranchBean {
	private String bankCode = "";
	/**
	 * This field and the next two are separate Strings; the bean does not require them to differ
	 * or match.
	 */
	private String branchCodeClose = "";
	private String branchCodeTran = "";
	private String currentBrnTrans = "";

	public static ClosebranchBean newInstance() {
		return new ClosebranchBean();
	}

	/**
	 * Copies all four fields. A field added to the class must be added here too.
	 */
	public ClosebranchBean copy() {
		ClosebranchBean b = new ClosebranchBean();
		b.bankCode = bankCode;
		b.branchCodeClose = branchCodeClose;
		b.branchCodeTran = branchCodeTran;
		b.currentBrnTrans = currentBrnTrans;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBranchCodeClose() {
		return branchCodeClose;
	}

	/**
	 * Stores any value, null included, without checking it against the other branch fields.
	 */
	public void setBranchCodeClose(String branchCodeClose) {
		this.branchCodeClose = branchCodeClose;
	}

	public String getBranchCodeTran() {
		return branchCodeTran;
	}

	public void setBranchCodeTran(String branchCodeTran) {
		this.branchCodeTran = branchCodeTran;
	}

	public String getCurrentBrnTrans() {
		return currentBrnTrans;
	}

	public void setCurrentBrnTrans(String currentBrnTrans) {
		this.currentBrnTrans = currentBrnTrans;
	}
}
