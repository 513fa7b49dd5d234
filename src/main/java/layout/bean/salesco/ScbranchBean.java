/*
 * Holds bankFlag, branchCode and salesID as text, each defaulting to ""; copy returns an
 * independent duplicate.
 */
package layout.bean.salesco;

// Bean of one scbranch@salesco row: one String per layout field.
public class ScbranchBean {
	/**
	 * bankFlag is a String, not a boolean; any text is stored and returned unchanged.
	 */
	private String bankFlag = "";
	/**
	 * branchCode and salesID are independent; nothing here checks that the sales ID belongs to the
	 * branch.
	 */
	private String branchCode = "";
	private String salesID = "";

	public static ScbranchBean newInstance() {
		return new ScbranchBean();
	}

	public ScbranchBean copy() {
		ScbranchBean b = new ScbranchBean();
		b.bankFlag = bankFlag;
		b.branchCode = branchCode;
		b.salesID = salesID;
		return b;
	}

	public String getBankFlag() {
		return bankFlag;
	}

	public void setBankFlag(String bankFlag) {
		this.bankFlag = bankFlag;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
}
