/*
 * Holds one leaveYYYY row: employeeNo, startDate, leaveType and ddhhmm as Strings that start empty
 * and have no format check. LeaveYYYYRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one leaveYYYY@cunderwrite row: one String per layout field.
public class LeaveYYYYBean {
	private String employeeNo = "";
	private String startDate = "";
	private String leaveType = "";
	private String ddhhmm = "";

	public static LeaveYYYYBean newInstance() {
		return new LeaveYYYYBean();
	}

	/**
	 * Builds a new bean with the same four values. Changing either bean later does not affect the
	 * other.
	 */
	public LeaveYYYYBean copy() {
		LeaveYYYYBean b = new LeaveYYYYBean();
		b.employeeNo = employeeNo;
		b.startDate = startDate;
		b.leaveType = leaveType;
		b.ddhhmm = ddhhmm;
		return b;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getLeaveType() {
		return leaveType;
	}

	public void setLeaveType(String leaveType) {
		this.leaveType = leaveType;
	}

	public String getDdhhmm() {
		return ddhhmm;
	}

	public void setDdhhmm(String ddhhmm) {
		this.ddhhmm = ddhhmm;
	}
}
