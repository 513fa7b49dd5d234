/*
 * Four String fields, all "" on creation, with plain getters and setters that neither check nor
 * trim what they store.
 */
package layout.bean.salesco;

// Bean of one scstruct@salesco row: one String per layout field.
public class ScstructBean {
	private String bankFlag = "";
	private String salesID = "";
	private String parentID = "";
	private String salesPosition = "";

	public static ScstructBean newInstance() {
		return new ScstructBean();
	}

	/**
	 * Every field is carried over; since the values are immutable Strings, the new bean and this
	 * one can then be changed separately.
	 */
	public ScstructBean copy() {
		ScstructBean b = new ScstructBean();
		b.bankFlag = bankFlag;
		b.salesID = salesID;
		b.parentID = parentID;
		b.salesPosition = salesPosition;
		return b;
	}

	public String getBankFlag() {
		return bankFlag;
	}

	public void setBankFlag(String bankFlag) {
		this.bankFlag = bankFlag;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getParentID() {
		return parentID;
	}

	/**
	 * Stored as given; nothing here checks it against salesID or any other row.
	 */
	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public String getSalesPosition() {
		return salesPosition;
	}

	public void setSalesPosition(String salesPosition) {
		this.salesPosition = salesPosition;
	}
}
