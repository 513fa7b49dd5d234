/*
 * Holds two String fields defaulting to empty, with a factory, a copy and accessors;
 * ApproveconsultRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one approveconsult@cunderwrite row: one String per layout field.
public class ApproveconsultBean {
	private String applicationNo = "";
	private String employeeID = "";

	public static ApproveconsultBean newInstance() {
		return new ApproveconsultBean();
	}

	/**
	 * Both fields are copied; Strings are immutable, so the two beans stay independent.
	 */
	public ApproveconsultBean copy() {
		ApproveconsultBean b = new ApproveconsultBean();
		b.applicationNo = applicationNo;
		b.employeeID = employeeID;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}
}
