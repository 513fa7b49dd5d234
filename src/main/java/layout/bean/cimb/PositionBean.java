/*
 * Holds the two text fields of a position row, both starting as "". copy returns a separate bean
 * with the same values.
 */
package layout.bean.cimb;

// Bean of one position@cimb row: one String per layout field.
public class PositionBean {
	private String employeeID = "";
	private String code = "";

	public static PositionBean newInstance() {
		return new PositionBean();
	}

	/**
	 * Copies both fields. Setter calls on either bean do not reach the other.
	 */
	public PositionBean copy() {
		PositionBean b = new PositionBean();
		b.employeeID = employeeID;
		b.code = code;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Accepts any code text or null without checking it.
	 */
	public void setCode(String code) {
		this.code = code;
	}
}
