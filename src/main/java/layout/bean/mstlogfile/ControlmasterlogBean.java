/*
 * Holds one controlmasterlog row as nine String fields, each starting as "", so a fresh bean never
 * returns null until a setter is given null. newInstance is the same as calling the constructor,
 * copy duplicates the bean, and the getters and setters read and write the fields with no
 * conversion or checking. Dates, times and IDs all stay as raw text here.
 */
package layout.bean.mstlogfile;

// Bean of one controlmasterlog@mstlogfile row: one String per layout field.
public class ControlmasterlogBean {
	private String policyType = "";
	private String policyNo = "";
	private String changeDate = "";
	private String changeTime = "";
	private String filenameNo = "";
	private String userID = "";
	private String operationType = "";
	private String logType = "";
	private String logID = "";

	public static ControlmasterlogBean newInstance() {
		return new ControlmasterlogBean();
	}

	/**
	 * Copies all nine fields one by one. Since String is immutable, later setter calls on either
	 * bean do not affect the other.
	 */
	public ControlmasterlogBean copy() {
		ControlmasterlogBean b = new ControlmasterlogBean();
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.changeDate = changeDate;
		b.changeTime = changeTime;
		b.filenameNo = filenameNo;
		b.userID = userID;
		b.operationType = operationType;
		b.logType = logType;
		b.logID = logID;
		return b;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getChangeDate() {
		return changeDate;
	}

	/**
	 * Stores the value exactly as given; no date format is enforced here.
	 */
	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}

	public String getChangeTime() {
		return changeTime;
	}

	public void setChangeTime(String changeTime) {
		this.changeTime = changeTime;
	}

	public String getFilenameNo() {
		return filenameNo;
	}

	public void setFilenameNo(String filenameNo) {
		this.filenameNo = filenameNo;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public String getLogType() {
		return logType;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public String getLogID() {
		return logID;
	}

	public void setLogID(String logID) {
		this.logID = logID;
	}
}
