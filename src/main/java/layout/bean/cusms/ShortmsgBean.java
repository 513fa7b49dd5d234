/*
 * Carries one shortmsg@cusms row as eleven text fields behind plain getters and setters, and
 * ShortmsgRecord converts it to and from a Record. Nothing here parses or checks a value, so
 * dates, numbers and the message stay exactly as set.
 */
package layout.bean.cusms;

// Bean of one shortmsg@cusms row: one String per layout field.
public class ShortmsgBean {
	/**
	 * Every field starts as an empty string, so a new bean returns "" from each getter. A setter
	 * given null stores null, and the getter then returns it.
	 */
	private String transDate = "";
	private String sendDate = "";
	private String seqNo = "";
	private String receiver = "";
	private String smsType = "";
	private String message = "";
	private String salesName = "";
	private String referenceNo = "";
	private String smsId = "";
	private String branch = "";
	private String reserve = "";

	/**
	 * Same as calling the constructor; there is no other setup.
	 */
	public static ShortmsgBean newInstance() {
		return new ShortmsgBean();
	}

	/**
	 * Copies each field in turn, so the new bean shares the same String references. That keeps it
	 * independent, because strings are immutable and the setters replace values rather than modify
	 * them. A field added to the class must also be added here, or copies will keep its empty
	 * default.
	 */
	public ShortmsgBean copy() {
		ShortmsgBean b = new ShortmsgBean();
		b.transDate = transDate;
		b.sendDate = sendDate;
		b.seqNo = seqNo;
		b.receiver = receiver;
		b.smsType = smsType;
		b.message = message;
		b.salesName = salesName;
		b.referenceNo = referenceNo;
		b.smsId = smsId;
		b.branch = branch;
		b.reserve = reserve;
		return b;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getSmsType() {
		return smsType;
	}

	public void setSmsType(String smsType) {
		this.smsType = smsType;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getSmsId() {
		return smsId;
	}

	public void setSmsId(String smsId) {
		this.smsId = smsId;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
