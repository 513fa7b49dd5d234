package layout.bean.cunderwrite;

// Bean of one hispostunderwrt@cunderwrite row: one String per layout field.
public class HispostunderwrtBean {
	private String employeeID = "";
	private String policyNo = "";
	private String receiveDate = "";
	private String jobNo = "";

	public static HispostunderwrtBean newInstance() {
		return new HispostunderwrtBean();
	}

	public HispostunderwrtBean copy() {
		HispostunderwrtBean b = new HispostunderwrtBean();
		b.employeeID = employeeID;
		b.policyNo = policyNo;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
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
}
