/*
 * Holds one row of six String fields: an employee ID, an application number, inYYMM, a queue date,
 * a job status and a reserve value. BankunderwrtRecord converts the bean to and from a Record
 * through BeanRecord. Every field starts as "".
 */
package layout.bean.adc;

// Bean of one bankunderwrt@adc row: one String per layout field.
public class BankunderwrtBean {
	private String employeeID = "";
	private String applicationNo = "";
	/**
	 * Stored as given; the bean checks neither its length nor whether it holds digits.
	 */
	private String inYYMM = "";
	private String queueDate = "";
	private String jobStatus = "";
	private String reserve = "";

	public static BankunderwrtBean newInstance() {
		return new BankunderwrtBean();
	}

	/**
	 * Copies all six fields into a new bean. Later changes to either bean leave the other
	 * untouched.
	 */
	public BankunderwrtBean copy() {
		BankunderwrtBean b = new BankunderwrtBean();
		b.employeeID = employeeID;
		b.applicationNo = applicationNo;
		b.inYYMM = inYYMM;
		b.queueDate = queueDate;
		b.jobStatus = jobStatus;
		b.reserve = reserve;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	/**
	 * No null or format check is made; null replaces the "" default.
	 */
	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getInYYMM() {
		return inYYMM;
	}

	public void setInYYMM(String inYYMM) {
		this.inYYMM = inYYMM;
	}

	public String getQueueDate() {
		return queueDate;
	}

	public void setQueueDate(String queueDate) {
		this.queueDate = queueDate;
	}

	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
