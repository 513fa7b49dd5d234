/*
 * Holds eleven String fields of an unwjobprocess@cunderwrite row with getters, setters and a copy.
 * Dates such as sendDate, psReceiveDate and returnDate stay as text, so nothing here orders or
 * validates them.
 */
package layout.bean.cunderwrite;

// Bean of one unwjobprocess@cunderwrite row: one String per layout field.
public class UnwjobprocessBean {
	/**
	 * All eleven fields start as "", so an unset field reads as empty text rather than null.
	 */
	private String referenceNo = "";
	private String receiveDate = "";
	private String jobNo = "";
	private String seqNo = "";
	private String processNo = "";
	private String sendDate = "";
	private String psReceiveDate = "";
	private String returnDate = "";
	private String remark = "";
	private String applicationNo = "";
	private String reserve = "";

	public static UnwjobprocessBean newInstance() {
		return new UnwjobprocessBean();
	}

	/**
	 * Assigns each of the eleven fields to a new bean. Strings are immutable, so changing the copy
	 * through its setters does not reach this bean. When a field is added, this method needs a
	 * matching line, or copies will hold "" for it.
	 */
	public UnwjobprocessBean copy() {
		UnwjobprocessBean b = new UnwjobprocessBean();
		b.referenceNo = referenceNo;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.seqNo = seqNo;
		b.processNo = processNo;
		b.sendDate = sendDate;
		b.psReceiveDate = psReceiveDate;
		b.returnDate = returnDate;
		b.remark = remark;
		b.applicationNo = applicationNo;
		b.reserve = reserve;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	/**
	 * The setters assign the argument as given. Null is accepted and later returned by the getter.
	 */
	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getPsReceiveDate() {
		return psReceiveDate;
	}

	public void setPsReceiveDate(String psReceiveDate) {
		this.psReceiveDate = psReceiveDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
