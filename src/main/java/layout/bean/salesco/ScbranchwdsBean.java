/*
 * Carries four String fields, each initialised to "" so getters on a fresh bean return empty text,
 * not null; setters store whatever they receive, null included.
 */
package layout.bean.salesco;

// Bean of one scbranchwds@salesco row: one String per layout field.
public class ScbranchwdsBean {
	private String bankFlag = "";
	private String branchCode = "";
	private String salesID = "";
	private String areaCode = "";

	public static ScbranchwdsBean newInstance() {
		return new ScbranchwdsBean();
	}

	/**
	 * Field-by-field copy: the Strings are shared but immutable, so changing the copy through its
	 * setters leaves this bean as it was.
	 */
	public ScbranchwdsBean copy() {
		ScbranchwdsBean b = new ScbranchwdsBean();
		b.bankFlag = bankFlag;
		b.branchCode = branchCode;
		b.salesID = salesID;
		b.areaCode = areaCode;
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

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
