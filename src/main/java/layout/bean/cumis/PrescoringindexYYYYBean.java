/*
 * Holds one prescoringindexYYYY@cumis row of nine Strings that start as "", among them employeeID,
 * mm, four extra fields and a remark; PrescoringindexYYYYRecord maps it to and from a Record of
 * that layout.
 */
package layout.bean.cumis;

// Bean of one prescoringindexYYYY@cumis row: one String per layout field.
public class PrescoringindexYYYYBean {
	private String employeeID = "";
	private String mm = "";
	/**
	 * extra1 to extra4 are four independent fields with no indexed access; code handling them as a
	 * group must name each one.
	 */
	private String extra1 = "";
	private String extra2 = "";
	private String extra3 = "";
	private String extra4 = "";
	private String leave = "";
	private String remark = "";
	/**
	 * employee is a separate field from employeeID, and copy and the setters treat the two
	 * independently.
	 */
	private String employee = "";

	public static PrescoringindexYYYYBean newInstance() {
		return new PrescoringindexYYYYBean();
	}

	/**
	 * Copies all nine fields into a new bean; new fields must be added here too.
	 */
	public PrescoringindexYYYYBean copy() {
		PrescoringindexYYYYBean b = new PrescoringindexYYYYBean();
		b.employeeID = employeeID;
		b.mm = mm;
		b.extra1 = extra1;
		b.extra2 = extra2;
		b.extra3 = extra3;
		b.extra4 = extra4;
		b.leave = leave;
		b.remark = remark;
		b.employee = employee;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getMm() {
		return mm;
	}

	public void setMm(String mm) {
		this.mm = mm;
	}

	public String getExtra1() {
		return extra1;
	}

	public void setExtra1(String extra1) {
		this.extra1 = extra1;
	}

	public String getExtra2() {
		return extra2;
	}

	public void setExtra2(String extra2) {
		this.extra2 = extra2;
	}

	public String getExtra3() {
		return extra3;
	}

	public void setExtra3(String extra3) {
		this.extra3 = extra3;
	}

	public String getExtra4() {
		return extra4;
	}

	public void setExtra4(String extra4) {
		this.extra4 = extra4;
	}

	public String getLeave() {
		return leave;
	}

	public void setLeave(String leave) {
		this.leave = leave;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}
}
