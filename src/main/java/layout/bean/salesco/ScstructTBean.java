/*
 * Same four String fields and "" defaults as ScstructBean but a separate type; values move between
 * the two only by copying each field through the accessors.
 */
package layout.bean.salesco;

// Bean of one scstructT@salesco row: one String per layout field.
public class ScstructTBean {
	private String bankFlag = "";
	private String salesID = "";
	private String parentID = "";
	private String salesPosition = "";

	public static ScstructTBean newInstance() {
		return new ScstructTBean();
	}

	/**
	 * Lists every field; one left out here would reach the copy as "" instead of this bean's
	 * value.
	 */
	public ScstructTBean copy() {
		ScstructTBean b = new ScstructTBean();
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
