/*
 * Holds six String fields that start as "" and are stored unchecked by the setters. copy() gives a
 * separate bean with the same values, and NbremarkYYYYMMRecord converts it to and from a Record.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbremarkYYYYMM@cbranch row: one String per layout field.
public class NbremarkYYYYMMBean {
	private String tempPolicyNo = "";
	private String sequence = "";
	/**
	 * recordDate is plain text; no date format is checked or applied in this class.
	 */
	private String recordDate = "";
	private String userID = "";
	private String subject = "";
	private String code = "";

	/**
	 * All six fields of the result are "".
	 */
	public static NbremarkYYYYMMBean newInstance() {
		return new NbremarkYYYYMMBean();
	}

	/**
	 * Reference copy; setter calls on either bean afterwards stay separate.
	 */
	public NbremarkYYYYMMBean copy() {
		NbremarkYYYYMMBean b = new NbremarkYYYYMMBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		b.recordDate = recordDate;
		b.userID = userID;
		b.subject = subject;
		b.code = code;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
