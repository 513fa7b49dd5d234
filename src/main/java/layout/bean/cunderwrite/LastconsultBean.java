/*
 * Holds one lastconsult row: section, employeeID and status as Strings that start empty, set and
 * read through plain accessors.
 */
package layout.bean.cunderwrite;

// Bean of one lastconsult@cunderwrite row: one String per layout field.
public class LastconsultBean {
	private String section = "";
	private String employeeID = "";
	private String status = "";

	public static LastconsultBean newInstance() {
		return new LastconsultBean();
	}

	/**
	 * Gives a new bean with the same three values. Changing either bean afterwards does not affect
	 * the other.
	 */
	public LastconsultBean copy() {
		LastconsultBean b = new LastconsultBean();
		b.section = section;
		b.employeeID = employeeID;
		b.status = status;
		return b;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
