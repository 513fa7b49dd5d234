/*
 * Holds the six text fields of one customer transaction row: customer, date, time, employee, type
 * and detail, all empty strings until set. Date and time are separate Strings, and neither has its
 * format checked.
 */
package layout.bean.cunderwrite;

// Bean of one privilege_customertrans@cunderwrite row: one String per layout field.
public class Privilege_customertransBean {
	private String customerID = "";
	private String transDate = "";
	private String transTime = "";
	private String employeeID = "";
	private String transTypeID = "";
	private String transDetail = "";

	public static Privilege_customertransBean newInstance() {
		return new Privilege_customertransBean();
	}

	/**
	 * Produces an independent bean by assigning each of the six fields. Because Strings are
	 * immutable, the shared references cannot carry a change from one bean to the other.
	 */
	public Privilege_customertransBean copy() {
		Privilege_customertransBean b = new Privilege_customertransBean();
		b.customerID = customerID;
		b.transDate = transDate;
		b.transTime = transTime;
		b.employeeID = employeeID;
		b.transTypeID = transTypeID;
		b.transDetail = transDetail;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getTransDate() {
		return transDate;
	}

	/**
	 * Stores the date text as given. Nothing here validates it or keeps it consistent with
	 * transTime.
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

	public String getTransTypeID() {
		return transTypeID;
	}

	public void setTransTypeID(String transTypeID) {
		this.transTypeID = transTypeID;
	}

	public String getTransDetail() {
		return transDetail;
	}

	public void setTransDetail(String transDetail) {
		this.transDetail = transDetail;
	}
}
