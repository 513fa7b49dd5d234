/*
 * Holds strid, salesID, parentStrid and branchCode as text; StrYYMMRecord converts it to and from
 * a Record whose layout name is the literal strYYMM@sales, with no year or month filled in.
 */
package layout.bean.sales;

// Bean of one strYYMM@sales row: one String per layout field.
public class StrYYMMBean {
	private String strid = "";
	private String salesID = "";
	/**
	 * parentStrid is stored as given; no check ties it to an existing strid.
	 */
	private String parentStrid = "";
	private String branchCode = "";

	public static StrYYMMBean newInstance() {
		return new StrYYMMBean();
	}

	public StrYYMMBean copy() {
		StrYYMMBean b = new StrYYMMBean();
		b.strid = strid;
		b.salesID = salesID;
		b.parentStrid = parentStrid;
		b.branchCode = branchCode;
		return b;
	}

	public String getStrid() {
		return strid;
	}

	public void setStrid(String strid) {
		this.strid = strid;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getParentStrid() {
		return parentStrid;
	}

	public void setParentStrid(String parentStrid) {
		this.parentStrid = parentStrid;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
}
