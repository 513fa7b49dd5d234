/*
 * Holds ten strings for a rejectcase row: employeeID, policyNo and jobNo, a reject date and a
 * receive date, a name split into preName, firstName and lastName, plus rejectTo and cause. Every
 * field starts empty, setters store values unchecked, and copy builds an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one rejectcase@cunderwrite row: one String per layout field.
public class RejectcaseBean {
	private String employeeID = "";
	/**
	 * rejectDate and receiveDate are plain strings, so the bean neither parses them nor checks
	 * that one falls before the other.
	 */
	private String rejectDate = "";
	private String policyNo = "";
	private String receiveDate = "";
	private String jobNo = "";
	/**
	 * The name is kept in three parts; a full name has to be assembled by the caller, and an unset
	 * part reads as an empty string rather than null.
	 */
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String rejectTo = "";
	private String cause = "";

	public static RejectcaseBean newInstance() {
		return new RejectcaseBean();
	}

	public RejectcaseBean copy() {
		RejectcaseBean b = new RejectcaseBean();
		b.employeeID = employeeID;
		b.rejectDate = rejectDate;
		b.policyNo = policyNo;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.rejectTo = rejectTo;
		b.cause = cause;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getRejectDate() {
		return rejectDate;
	}

	public void setRejectDate(String rejectDate) {
		this.rejectDate = rejectDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getRejectTo() {
		return rejectTo;
	}

	public void setRejectTo(String rejectTo) {
		this.rejectTo = rejectTo;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}
}
