/*
 * Holds the seven fields of one bdunderwrite@cunderwrite row as plain Strings with getters and
 * setters, for BdunderwriteRecord to turn into and out of a Record. Nothing is parsed or checked
 * here: the dates, the score and the inYYMM value all stay text.
 */
package layout.bean.cunderwrite;

// Bean of one bdunderwrite@cunderwrite row: one String per layout field.
public class BdunderwriteBean {
	/**
	 * Every field starts as an empty string, so a new bean returns "" rather than null until a
	 * setter stores something, null included.
	 */
	private String employeeID = "";
	private String applicationNo = "";
	private String jobStatus = "";
	private String reserve = "";
	private String inYYMM = "";
	private String queueDate = "";
	private String score = "";

	public static BdunderwriteBean newInstance() {
		return new BdunderwriteBean();
	}

	public BdunderwriteBean copy() {
		// Field-by-field copy; a field added to the class must also be added here, or the copy
		// keeps its empty default for it.
		BdunderwriteBean b = new BdunderwriteBean();
		b.employeeID = employeeID;
		b.applicationNo = applicationNo;
		b.jobStatus = jobStatus;
		b.reserve = reserve;
		b.inYYMM = inYYMM;
		b.queueDate = queueDate;
		b.score = score;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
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

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
