/*
 * Holds one staffjob@cimb row, an employee ID and a sequence, both as Strings that start as "".
 */
package layout.bean.cimb;

// Bean of one staffjob@cimb row: one String per layout field.
public class StaffjobBean {
	private String employeeID = "";
	private String sequence = "";

	public static StaffjobBean newInstance() {
		return new StaffjobBean();
	}

	/**
	 * Copies both fields to a fresh bean that can be changed independently.
	 */
	public StaffjobBean copy() {
		StaffjobBean b = new StaffjobBean();
		b.employeeID = employeeID;
		b.sequence = sequence;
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
}
