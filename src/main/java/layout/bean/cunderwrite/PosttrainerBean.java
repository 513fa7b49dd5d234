/*
 * Holds the nine text fields of one posttrainer@cunderwrite row. PosttrainerRecord converts the
 * bean to and from a Record through BeanRecord. Fields start as empty strings and change only
 * through their setters. copy gives an independent bean with the same values.
 */
package layout.bean.cunderwrite;

// Bean of one posttrainer@cunderwrite row: one String per layout field.
public class PosttrainerBean {
	/**
	 * Empty-string defaults mean a new bean returns "" from every getter until set, never null,
	 * unless null is passed to a setter, which no setter rejects.
	 */
	private String policyNo = "";
	private String employeeID = "";
	private String trainerID = "";
	private String receiveDate = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String status = "";
	private String remark = "";

	/**
	 * Static factory, doing the same as the no-argument constructor.
	 */
	public static PosttrainerBean newInstance() {
		return new PosttrainerBean();
	}

	/**
	 * Copies all nine fields. String immutability keeps the two beans separate after the copy. Any
	 * field added to the class must be assigned here too.
	 */
	public PosttrainerBean copy() {
		PosttrainerBean b = new PosttrainerBean();
		b.policyNo = policyNo;
		b.employeeID = employeeID;
		b.trainerID = trainerID;
		b.receiveDate = receiveDate;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.status = status;
		b.remark = remark;
		// Example: with status "A" on the source, the copy returns "A", and setStatus("B") on the
		// copy leaves the source at "A".
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getTrainerID() {
		return trainerID;
	}

	public void setTrainerID(String trainerID) {
		this.trainerID = trainerID;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
