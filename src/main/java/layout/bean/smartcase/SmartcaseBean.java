/*
 * Holds nine String fields, all starting as "", with submit and conclude values kept as separate
 * date, time and status texts. Nothing links them: setting concludeDate leaves status and
 * concludeStatus as they were, and a fresh bean reads "" for all nine. copy() duplicates every
 * field.
 */
package layout.bean.smartcase;

// Bean of one smartcase@smartcase row: one String per layout field.
public class SmartcaseBean {
	/**
	 * smartReference and tempPolicyNo are plain Strings; the bean enforces no uniqueness or format
	 * on either.
	 */
	private String smartReference = "";
	private String tempPolicyNo = "";
	private String branch = "";
	private String submitDate = "";
	private String submitTime = "";
	/**
	 * concludeDate and concludeTime stay "" until set, so "" is what a caller sees when conclude
	 * values were never stored.
	 */
	private String concludeDate = "";
	private String concludeTime = "";
	private String status = "";
	private String concludeStatus = "";

	public static SmartcaseBean newInstance() {
		return new SmartcaseBean();
	}

	/**
	 * Each of the nine fields is copied; Strings are immutable, so the beans change independently,
	 * and a field added later but missed here would come back as "".
	 */
	public SmartcaseBean copy() {
		SmartcaseBean b = new SmartcaseBean();
		b.smartReference = smartReference;
		b.tempPolicyNo = tempPolicyNo;
		b.branch = branch;
		b.submitDate = submitDate;
		b.submitTime = submitTime;
		b.concludeDate = concludeDate;
		b.concludeTime = concludeTime;
		b.status = status;
		b.concludeStatus = concludeStatus;
		return b;
	}

	public String getSmartReference() {
		return smartReference;
	}

	public void setSmartReference(String smartReference) {
		this.smartReference = smartReference;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public String getConcludeDate() {
		return concludeDate;
	}

	public void setConcludeDate(String concludeDate) {
		this.concludeDate = concludeDate;
	}

	public String getConcludeTime() {
		return concludeTime;
	}

	public void setConcludeTime(String concludeTime) {
		this.concludeTime = concludeTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getConcludeStatus() {
		return concludeStatus;
	}

	public void setConcludeStatus(String concludeStatus) {
		this.concludeStatus = concludeStatus;
	}
}
