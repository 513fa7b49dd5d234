/*
 * Holds ten text values of one row, each starting as an empty string. The accessors pass values
 * through unchanged, and copy returns an independent bean with all ten values.
 */
package layout.bean.cunderwrite;

// Bean of one jobconditionYYYYMM@cunderwrite row: one String per layout field.
public class JobconditionYYYYMMBean {
	private String policyNo = "";
	/**
	 * preName, firstName and lastName are separate values; the bean does no joining or trimming.
	 */
	private String firstName = "";
	/**
	 * workDate and receiveDate are text; no date format is checked.
	 */
	private String workDate = "";
	/**
	 * condition is free text; nothing here restricts its values.
	 */
	private String condition = "";
	private String preName = "";
	private String lastName = "";
	private String province = "";
	private String occupationCode = "";
	private String receiveDate = "";
	/**
	 * policyStatus is stored as given; no status codes are checked.
	 */
	private String policyStatus = "";

	public static JobconditionYYYYMMBean newInstance() {
		return new JobconditionYYYYMMBean();
	}

	/**
	 * Assigns all ten fields. Because strings are immutable, later setter calls on either bean do
	 * not reach the other, and a new field needs a line here.
	 */
	public JobconditionYYYYMMBean copy() {
		JobconditionYYYYMMBean b = new JobconditionYYYYMMBean();
		b.policyNo = policyNo;
		b.firstName = firstName;
		b.workDate = workDate;
		b.condition = condition;
		b.preName = preName;
		b.lastName = lastName;
		b.province = province;
		b.occupationCode = occupationCode;
		b.receiveDate = receiveDate;
		b.policyStatus = policyStatus;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getWorkDate() {
		return workDate;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getOccupationCode() {
		return occupationCode;
	}

	public void setOccupationCode(String occupationCode) {
		this.occupationCode = occupationCode;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getPolicyStatus() {
		return policyStatus;
	}

	public void setPolicyStatus(String policyStatus) {
		this.policyStatus = policyStatus;
	}
}
