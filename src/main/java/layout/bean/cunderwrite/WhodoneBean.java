/*
 * Holds the two String fields of a whodone@cunderwrite row, both defaulting to "", with accessors
 * and a copy that assigns both fields to an independent new bean.
 */
package layout.bean.cunderwrite;

// Bean of one whodone@cunderwrite row: one String per layout field.
public class WhodoneBean {
	private String yptr = "";
	private String employeeNo = "";

	public static WhodoneBean newInstance() {
		return new WhodoneBean();
	}

	public WhodoneBean copy() {
		WhodoneBean b = new WhodoneBean();
		b.yptr = yptr;
		b.employeeNo = employeeNo;
		return b;
	}

	public String getYptr() {
		return yptr;
	}

	public void setYptr(String yptr) {
		this.yptr = yptr;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}
}
