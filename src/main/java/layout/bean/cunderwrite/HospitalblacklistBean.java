/*
 * Holds the six text values of a hospitalblacklist@cunderwrite row, each starting as an empty
 * string. The bean has no behaviour beyond getters, setters and copy(). Code elsewhere reads and
 * writes its fields individually.
 */
package layout.bean.cunderwrite;

// Bean of one hospitalblacklist@cunderwrite row: one String per layout field.
public class HospitalblacklistBean {
	/**
	 * All fields are plain text. Nothing here validates or parses recordDate, blackListCode or
	 * employeeID, so whatever a setter receives is kept as it is.
	 */
	private String doctorName = "";
	private String hospitalName = "";
	private String recordDate = "";
	private String blackListCode = "";
	private String employeeID = "";
	private String comment = "";

	public static HospitalblacklistBean newInstance() {
		return new HospitalblacklistBean();
	}

	/**
	 * Copies all six fields into a new bean. A field missing from this list would come out as an
	 * empty string in the copy.
	 */
	public HospitalblacklistBean copy() {
		HospitalblacklistBean b = new HospitalblacklistBean();
		b.doctorName = doctorName;
		b.hospitalName = hospitalName;
		b.recordDate = recordDate;
		b.blackListCode = blackListCode;
		b.employeeID = employeeID;
		b.comment = comment;
		return b;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getBlackListCode() {
		return blackListCode;
	}

	public void setBlackListCode(String blackListCode) {
		this.blackListCode = blackListCode;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
