/*
 * Holds one jobdistribution row as six String fields, each starting as the empty string, so a new
 * bean reads back "" rather than null until a setter stores null. A bean comes from newInstance,
 * is filled through the setters, and can be passed to JobdistributionRecord.getRecord.
 */
package layout.bean.cunderwrite;

// Bean of one jobdistribution@cunderwrite row: one String per layout field.
public class JobdistributionBean {
	private String yyyymm = "";
	private String employeeID = "";
	private String status = "";
	private String employeeName = "";
	private String percent = "";
	private String totalCase = "";

	public static JobdistributionBean newInstance() {
		return new JobdistributionBean();
	}

	/**
	 * Assigns each of the six fields to a new bean. Because String is immutable, a later setter
	 * call on either bean leaves the other unchanged.
	 */
	public JobdistributionBean copy() {
		JobdistributionBean b = new JobdistributionBean();
		b.yyyymm = yyyymm;
		b.employeeID = employeeID;
		b.status = status;
		b.employeeName = employeeName;
		b.percent = percent;
		b.totalCase = totalCase;
		return b;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public String getTotalCase() {
		return totalCase;
	}

	public void setTotalCase(String totalCase) {
		this.totalCase = totalCase;
	}
}
