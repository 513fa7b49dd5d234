/*
 * Holds the four strings of a responsibility row, each empty until set; setters store values
 * unchecked, and ResponsibilityRecord converts the bean to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one responsibility@cunderwrite row: one String per layout field.
public class ResponsibilityBean {
	/**
	 * function, branchCode and employeeID are separate strings; the bean does not check that any
	 * combination of them is unique.
	 */
	private String function = "";
	private String branchCode = "";
	private String employeeID = "";
	private String reserve = "";

	public static ResponsibilityBean newInstance() {
		return new ResponsibilityBean();
	}

	public ResponsibilityBean copy() {
		ResponsibilityBean b = new ResponsibilityBean();
		b.function = function;
		b.branchCode = branchCode;
		b.employeeID = employeeID;
		b.reserve = reserve;
		return b;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
