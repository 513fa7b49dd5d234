/*
 * Three String fields, each "" until set; copy() returns a new bean with the same values, and
 * newInstance() one with all defaults.
 */
package layout.bean.salesco;

// Bean of one scsmewds@salesco row: one String per layout field.
public class ScsmewdsBean {
	private String bankFlag = "";
	private String smeCode = "";
	private String salesID = "";

	public static ScsmewdsBean newInstance() {
		return new ScsmewdsBean();
	}

	/**
	 * Reference copy of immutable Strings, so the result is independent of this bean.
	 */
	public ScsmewdsBean copy() {
		ScsmewdsBean b = new ScsmewdsBean();
		b.bankFlag = bankFlag;
		b.smeCode = smeCode;
		b.salesID = salesID;
		return b;
	}

	public String getBankFlag() {
		return bankFlag;
	}

	public void setBankFlag(String bankFlag) {
		this.bankFlag = bankFlag;
	}

	public String getSmeCode() {
		return smeCode;
	}

	public void setSmeCode(String smeCode) {
		this.smeCode = smeCode;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
}
