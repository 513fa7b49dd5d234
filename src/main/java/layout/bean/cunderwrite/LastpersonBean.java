/*
 * Holds one lastperson row as five String fields that start empty, filled through setters and
 * converted to or from a Record by LastpersonRecord.
 */
package layout.bean.cunderwrite;

// Bean of one lastperson@cunderwrite row: one String per layout field.
public class LastpersonBean {
	private String jobNo = "";
	/**
	 * whichUnderwrt, position and level are free Strings, and nothing here restricts them to a
	 * fixed set of values.
	 */
	private String whichUnderwrt = "";
	private String position = "";
	private String level = "";
	private String employeeNo = "";

	public static LastpersonBean newInstance() {
		return new LastpersonBean();
	}

	/**
	 * Copies all five fields into a separate bean, so the two beans can then be changed
	 * independently.
	 */
	public LastpersonBean copy() {
		LastpersonBean b = new LastpersonBean();
		b.jobNo = jobNo;
		b.whichUnderwrt = whichUnderwrt;
		b.position = position;
		b.level = level;
		b.employeeNo = employeeNo;
		return b;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getWhichUnderwrt() {
		return whichUnderwrt;
	}

	public void setWhichUnderwrt(String whichUnderwrt) {
		this.whichUnderwrt = whichUnderwrt;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}
}
