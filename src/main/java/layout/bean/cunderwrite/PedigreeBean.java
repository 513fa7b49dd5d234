/*
 * Keeps the four String fields of one pedigree row, empty by default, with a field-by-field copy()
 * and unchecked setters.
 */
package layout.bean.cunderwrite;

// Bean of one pedigree@cunderwrite row: one String per layout field.
public class PedigreeBean {
	private String whichUnderwrt = "";
	private String lastName = "";
	/**
	 * startDate is text; its format is whatever the caller or the Record conversion puts in.
	 */
	private String startDate = "";
	private String employeeNo = "";

	public static PedigreeBean newInstance() {
		return new PedigreeBean();
	}

	/**
	 * The copy shares String references with this bean, which does no harm because the setters
	 * replace those references rather than modify them.
	 */
	public PedigreeBean copy() {
		PedigreeBean b = new PedigreeBean();
		b.whichUnderwrt = whichUnderwrt;
		b.lastName = lastName;
		b.startDate = startDate;
		b.employeeNo = employeeNo;
		return b;
	}

	public String getWhichUnderwrt() {
		return whichUnderwrt;
	}

	public void setWhichUnderwrt(String whichUnderwrt) {
		this.whichUnderwrt = whichUnderwrt;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}
}
