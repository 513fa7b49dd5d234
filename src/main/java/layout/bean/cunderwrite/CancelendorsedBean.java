/*
 * Holds one cancelendorsed@cunderwrite row as ten String fields with getters and setters. Numbers,
 * dates, type and status are kept as text with no parsing, ordering or validation.
 */
package layout.bean.cunderwrite;

// Bean of one cancelendorsed@cunderwrite row: one String per layout field.
public class CancelendorsedBean {
	/**
	 * All fields default to ""; a getter returns null only after its setter was given null.
	 */
	private String policyNo = "";
	private String endorseNo = "";
	private String seqNo = "";
	private String jobNo = "";
	private String cancelDate = "";
	private String receiveDate = "";
	private String requestDate = "";
	private String endorseType = "";
	/**
	 * status is unconstrained text; setStatus stores any value.
	 */
	private String status = "";
	/**
	 * endorsedNo is a field of its own, separate from endorseNo above; each has its own getter and
	 * setter, so check which one a caller means.
	 */
	private String endorsedNo = "";

	public static CancelendorsedBean newInstance() {
		return new CancelendorsedBean();
	}

	public CancelendorsedBean copy() {
		// Assigns all ten fields to a fresh bean; a new field needs a line here too or copies lose
		// its value.
		CancelendorsedBean b = new CancelendorsedBean();
		b.policyNo = policyNo;
		b.endorseNo = endorseNo;
		b.seqNo = seqNo;
		b.jobNo = jobNo;
		b.cancelDate = cancelDate;
		b.receiveDate = receiveDate;
		b.requestDate = requestDate;
		b.endorseType = endorseType;
		b.status = status;
		b.endorsedNo = endorsedNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getEndorseType() {
		return endorseType;
	}

	public void setEndorseType(String endorseType) {
		this.endorseType = endorseType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEndorsedNo() {
		return endorsedNo;
	}

	public void setEndorsedNo(String endorsedNo) {
		this.endorsedNo = endorsedNo;
	}
}
