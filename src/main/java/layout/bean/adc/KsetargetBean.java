/*
 * Mutable pair of text fields, employeeID and month, with month kept as unparsed text.
 */
package layout.bean.adc;

// Bean of one ksetarget@adc row: one String per layout field.
public class KsetargetBean {
	private String employeeID = "";
	private String month = "";

	public static KsetargetBean newInstance() {
		return new KsetargetBean();
	}

	/**
	 * Copies both fields into a new bean independent of this one.
	 */
	public KsetargetBean copy() {
		KsetargetBean b = new KsetargetBean();
		b.employeeID = employeeID;
		b.month = month;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}
