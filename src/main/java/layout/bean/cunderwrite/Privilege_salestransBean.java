/*
 * Holds the six text fields of one sales transaction row: sales ID, type, date, time, employee and
 * detail, all empty strings until set.
 */
package layout.bean.cunderwrite;

// Bean of one privilege_salestrans@cunderwrite row: one String per layout field.
public class Privilege_salestransBean {
	private String salesID = "";
	private String transTypeID = "";
	private String transDate = "";
	private String transTime = "";
	private String employeeID = "";
	private String transDetail = "";

	public static Privilege_salestransBean newInstance() {
		return new Privilege_salestransBean();
	}

	/**
	 * Builds a new bean and copies all six fields in the order they are declared. The shared
	 * Strings are immutable, so the two beans then change separately.
	 */
	public Privilege_salestransBean copy() {
		Privilege_salestransBean b = new Privilege_salestransBean();
		b.salesID = salesID;
		b.transTypeID = transTypeID;
		b.transDate = transDate;
		b.transTime = transTime;
		b.employeeID = employeeID;
		b.transDetail = transDetail;
		return b;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getTransTypeID() {
		return transTypeID;
	}

	public void setTransTypeID(String transTypeID) {
		this.transTypeID = transTypeID;
	}

	public String getTransDate() {
		return transDate;
	}

	/**
	 * Date and time arrive as separate Strings and are stored untouched; this class neither
	 * combines nor validates them.
	 */
	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getTransTime() {
		return transTime;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getTransDetail() {
		return transDetail;
	}

	public void setTransDetail(String transDetail) {
		this.transDetail = transDetail;
	}
}
