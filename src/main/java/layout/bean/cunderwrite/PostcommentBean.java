/*
 * Holds one postcomment row as eight Strings with plain accessors, and PostcommentRecord converts
 * it through BeanRecord. sequenceNo and the dates are text, so sorting by sequenceNo as Strings
 * puts "10" before "9". A fresh bean holds "" in every field.
 */
package layout.bean.cunderwrite;

// Bean of one postcomment@cunderwrite row: one String per layout field.
public class PostcommentBean {
	/**
	 * Fields default to "". Setters store their argument as given, null included.
	 */
	private String policyNo = "";
	private String recordDate = "";
	private String sequenceNo = "";
	private String receiveDate = "";
	private String jobNo = "";
	private String processID = "";
	private String detail = "";
	private String writeBy = "";

	public static PostcommentBean newInstance() {
		return new PostcommentBean();
	}

	/**
	 * Copies all eight fields into a new bean; immutable Strings make it independent. A new field
	 * needs a line here too, or the copy keeps "".
	 */
	public PostcommentBean copy() {
		PostcommentBean b = new PostcommentBean();
		b.policyNo = policyNo;
		b.recordDate = recordDate;
		b.sequenceNo = sequenceNo;
		b.receiveDate = receiveDate;
		b.jobNo = jobNo;
		b.processID = processID;
		b.detail = detail;
		b.writeBy = writeBy;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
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

	public String getProcessID() {
		return processID;
	}

	public void setProcessID(String processID) {
		this.processID = processID;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getWriteBy() {
		return writeBy;
	}

	public void setWriteBy(String writeBy) {
		this.writeBy = writeBy;
	}
}
