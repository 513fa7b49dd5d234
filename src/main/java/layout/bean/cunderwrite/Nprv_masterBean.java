/*
 * Holds one sales entry as six text values: its own ID, a parent ID, a project number, start and
 * end dates and a status, all starting empty. Nothing here links a bean to its parent;
 * parentSalesID is only a stored string.
 */
package layout.bean.cunderwrite;

// Bean of one nprv_master@cunderwrite row: one String per layout field.
public class Nprv_masterBean {
	private String salesID = "";
	private String parentSalesID = "";
	private String projectNo = "";
	/**
	 * Start and end dates are Strings, so no check keeps endDate after startDate, and both may
	 * stay "".
	 */
	private String startDate = "";
	private String status = "";
	private String endDate = "";

	public static Nprv_masterBean newInstance() {
		return new Nprv_masterBean();
	}

	/**
	 * Assigns all six fields into a new, independent bean.
	 */
	public Nprv_masterBean copy() {
		Nprv_masterBean b = new Nprv_masterBean();
		b.salesID = salesID;
		b.parentSalesID = parentSalesID;
		b.projectNo = projectNo;
		b.startDate = startDate;
		b.status = status;
		b.endDate = endDate;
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

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
