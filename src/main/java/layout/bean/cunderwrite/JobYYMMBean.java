/*
 * Holds twelve text values of one jobYYMM row, each starting as an empty string, so a fresh bean
 * returns "" from every getter. Setters store values unchanged, and copy builds an independent
 * bean with the same twelve values.
 */
package layout.bean.cunderwrite;

// Bean of one jobYYMM@cunderwrite row: one String per layout field.
public class JobYYMMBean {
	private String applicationNo = "";
	private String seqNo = "";
	/**
	 * psReceiveDate is a separate value from receiveDate; the bean keeps no link between them.
	 */
	private String psReceiveDate = "";
	private String processNo = "";
	private String remark = "";
	/**
	 * sendDate, receiveDate and returnDate are plain text; no format or order among them is
	 * checked.
	 */
	private String sendDate = "";
	private String receiveDate = "";
	private String returnDate = "";
	private String reserve = "";
	/**
	 * processID and processNo are two distinct fields with their own accessors; note the capital
	 * ID in getProcessID and setProcessID.
	 */
	private String processID = "";
	private String referenceNo = "";
	private String jobNo = "";

	public static JobYYMMBean newInstance() {
		return new JobYYMMBean();
	}

	/**
	 * Assigns all twelve fields. Because strings are immutable, changing the copy leaves this bean
	 * unchanged. A field added later must get a line here, or copies keep its empty default.
	 */
	public JobYYMMBean copy() {
		JobYYMMBean b = new JobYYMMBean();
		b.applicationNo = applicationNo;
		b.seqNo = seqNo;
		b.psReceiveDate = psReceiveDate;
		b.processNo = processNo;
		b.remark = remark;
		b.sendDate = sendDate;
		b.receiveDate = receiveDate;
		b.returnDate = returnDate;
		b.reserve = reserve;
		b.processID = processID;
		b.referenceNo = referenceNo;
		b.jobNo = jobNo;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getPsReceiveDate() {
		return psReceiveDate;
	}

	public void setPsReceiveDate(String psReceiveDate) {
		this.psReceiveDate = psReceiveDate;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getProcessID() {
		return processID;
	}

	public void setProcessID(String processID) {
		this.processID = processID;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}
}
