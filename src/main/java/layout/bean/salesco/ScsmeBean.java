/*
 * Holds four String fields defaulting to ""; getters never return null unless a setter was given
 * null, since setters store their argument unchanged.
 */
package layout.bean.salesco;

// Bean of one scsme@salesco row: one String per layout field.
public class ScsmeBean {
	private String bankFlag = "";
	private String smeCode = "";
	private String employeeID = "";
	private String salesID = "";

	public static ScsmeBean newInstance() {
		return new ScsmeBean();
	}

	/**
	 * Copies all four fields; Strings are immutable, so later setter calls on either bean do not
	 * show up in the other.
	 */
	public ScsmeBean copy() {
		ScsmeBean b = new ScsmeBean();
		b.bankFlag = bankFlag;
		b.smeCode = smeCode;
		b.employeeID = employeeID;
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

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
}
