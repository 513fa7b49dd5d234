/*
 * Holds three String fields that start as empty strings, so a new bean's getters return "" rather
 * than null; copy() builds a second bean with the same values, after which setters on either bean
 * leave the other unchanged.
 */
package layout.bean.salesco;

// Bean of one scbranchT@salesco row: one String per layout field.
public class ScbranchTBean {
	private String bankFlag = "";
	private String branchCode = "";
	private String salesID = "";

	public static ScbranchTBean newInstance() {
		return new ScbranchTBean();
	}

	public ScbranchTBean copy() {
		ScbranchTBean b = new ScbranchTBean();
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
