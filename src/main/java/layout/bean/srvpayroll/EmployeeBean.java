/*
 * Holds five String fields defaulting to ""; nameID is plain text and nothing here resolves it to
 * another bean. copy() makes an independent duplicate since Strings are immutable.
 */
package layout.bean.srvpayroll;

// Bean of one employee@srvpayroll row: one String per layout field.
public class EmployeeBean {
	private String employeeID = "";
	private String nameID = "";
	private String employeeType = "";
	private String department = "";
	private String position = "";

	public static EmployeeBean newInstance() {
		return new EmployeeBean();
	}

	/**
	 * All five fields are carried over; a copy and its source can then be set separately without
	 * affecting each other.
	 */
	public EmployeeBean copy() {
		EmployeeBean b = new EmployeeBean();
		b.employeeID = employeeID;
		b.nameID = nameID;
		b.employeeType = employeeType;
		b.department = department;
		b.position = position;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getEmployeeType() {
		return employeeType;
	}

	public void setEmployeeType(String employeeType) {
		this.employeeType = employeeType;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}
}
