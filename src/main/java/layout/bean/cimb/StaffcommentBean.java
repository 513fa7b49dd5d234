/*
 * Holds one staffcomment@cimb row: an employee ID plus sequence and line number, the latter two
 * kept as Strings, so no numeric range is enforced here.
 */
package layout.bean.cimb;

// Bean of one staffcomment@cimb row: one String per layout field.
public class StaffcommentBean {
	private String employeeID = "";
	private String sequence = "";
	private String lineNo = "";

	public static StaffcommentBean newInstance() {
		return new StaffcommentBean();
	}

	/**
	 * Returns a new bean carrying all three values, leaving this one free to be modified.
	 */
	public StaffcommentBean copy() {
		StaffcommentBean b = new StaffcommentBean();
		b.employeeID = employeeID;
		b.sequence = sequence;
		b.lineNo = lineNo;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}
}
