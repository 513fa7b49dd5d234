/*
 * Holds one staffmove@cimb row with two separate sequence fields beside the employee ID, each a
 * String starting as ""; nothing here relates or orders the two sequences.
 */
package layout.bean.cimb;

// Bean of one staffmove@cimb row: one String per layout field.
public class StaffmoveBean {
	private String employeeID = "";
	private String updateSequence = "";
	private String moveSequence = "";

	public static StaffmoveBean newInstance() {
		return new StaffmoveBean();
	}

	/**
	 * Copies all three fields; a field added later must be copied here too, or the copy keeps ""
	 * for it.
	 */
	public StaffmoveBean copy() {
		StaffmoveBean b = new StaffmoveBean();
		b.employeeID = employeeID;
		b.updateSequence = updateSequence;
		b.moveSequence = moveSequence;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getUpdateSequence() {
		return updateSequence;
	}

	public void setUpdateSequence(String updateSequence) {
		this.updateSequence = updateSequence;
	}

	public String getMoveSequence() {
		return moveSequence;
	}

	public void setMoveSequence(String moveSequence) {
		this.moveSequence = moveSequence;
	}
}
