/*
 * Mutable holder for twelve text fields, created empty by newInstance, filled through setters and
 * duplicated by copy(). No field is parsed or checked, so dates and sequence numbers remain plain
 * text.
 */
package layout.bean.cunderwrite;

// Bean of one dmrenewpost@cunderwrite row: one String per layout field.
public class DmrenewpostBean {
	/**
	 * All fields default to the empty string, so an unset field reads back as "" instead of null.
	 */
	private String policyNo = "";
	private String payPeriod = "";
	private String type = "";
	/**
	 * seqNo is text; comparing or incrementing it needs parsing by the caller.
	 */
	private String seqNo = "";
	private String postDoc = "";
	/**
	 * sendDate and receiveDate carry no enforced format.
	 */
	private String sendDate = "";
	private String status = "";
	private String receiveDate = "";
	private String receiveName = "";
	private String rdNo = "";
	private String rejectDetail = "";
	private String comment = "";

	/**
	 * Equivalent to the no-argument constructor.
	 */
	public static DmrenewpostBean newInstance() {
		return new DmrenewpostBean();
	}

	public DmrenewpostBean copy() {
		// Copies all twelve references into a fresh bean; since Strings are immutable, later
		// setter calls on either bean leave the other unchanged.
		DmrenewpostBean b = new DmrenewpostBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.type = type;
		b.seqNo = seqNo;
		b.postDoc = postDoc;
		b.sendDate = sendDate;
		b.status = status;
		b.receiveDate = receiveDate;
		b.receiveName = receiveName;
		b.rdNo = rdNo;
		b.rejectDetail = rejectDetail;
		b.comment = comment;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument as given, null included; no setter in this class trims or validates.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getPostDoc() {
		return postDoc;
	}

	public void setPostDoc(String postDoc) {
		this.postDoc = postDoc;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getRdNo() {
		return rdNo;
	}

	public void setRdNo(String rdNo) {
		this.rdNo = rdNo;
	}

	public String getRejectDetail() {
		return rejectDetail;
	}

	public void setRejectDetail(String rejectDetail) {
		this.rejectDetail = rejectDetail;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
