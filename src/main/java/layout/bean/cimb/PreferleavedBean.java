package layout.bean.cimb;

// Bean of one preferleaved@cimb row: one String per layout field.
public class PreferleavedBean {
	/**
	 * Starts as "". setEmployeeID stores its argument as given, null included.
	 */
	private String employeeID = "";

	public static PreferleavedBean newInstance() {
		return new PreferleavedBean();
	}

	public PreferleavedBean copy() {
		PreferleavedBean b = new PreferleavedBean();
		b.employeeID = employeeID;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}
}
