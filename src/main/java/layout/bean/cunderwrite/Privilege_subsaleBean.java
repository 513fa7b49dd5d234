/*
 * Pairs a sales ID with a parent sales ID as text, both defaulting to empty strings.
 */
package layout.bean.cunderwrite;

// Bean of one privilege_subsale@cunderwrite row: one String per layout field.
public class Privilege_subsaleBean {
	private String salesID = "";
	private String parentSalesID = "";

	public static Privilege_subsaleBean newInstance() {
		return new Privilege_subsaleBean();
	}

	/**
	 * Returns a new bean with both IDs copied, so changing the parent on one bean leaves the other
	 * as it was.
	 */
	public Privilege_subsaleBean copy() {
		Privilege_subsaleBean b = new Privilege_subsaleBean();
		b.salesID = salesID;
		b.parentSalesID = parentSalesID;
		return b;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getParentSalesID() {
		return parentSalesID;
	}

	public void setParentSalesID(String parentSalesID) {
		this.parentSalesID = parentSalesID;
	}
}
