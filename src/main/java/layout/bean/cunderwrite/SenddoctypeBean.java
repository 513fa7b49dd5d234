/*
 * Holds thirteen text values for one row: a reference number, yymm, a document type, send and
 * receive dates, fee, price and piece count, a doctor code, a remark, a second receive date, and
 * sender and receiver. All default to empty strings. Setters overwrite one value each without
 * validation, and copy() builds a separate bean with the same thirteen.
 */
package layout.bean.cunderwrite;

// Bean of one senddoctype@cunderwrite row: one String per layout field.
public class SenddoctypeBean {
	private String referenceNo = "";
	private String yymm = "";
	private String docType = "";
	private String sendDate = "";
	/**
	 * feeCharge, price and pieces are stored as text like every other field. Arithmetic on them
	 * requires the caller to parse them, and the empty default is not a number.
	 */
	private String feeCharge = "";
	private String price = "";
	private String pieces = "";
	private String receiveDate = "";
	private String doctorCode = "";
	private String remark = "";
	/**
	 * receiveDocDate is a separate field from receiveDate; setting one leaves the other untouched.
	 */
	private String receiveDocDate = "";
	private String sender = "";
	private String receiver = "";

	public static SenddoctypeBean newInstance() {
		return new SenddoctypeBean();
	}

	/**
	 * Assigns all thirteen fields in declaration order. Any field added later needs a line here,
	 * or copies will silently carry "" for it.
	 */
	public SenddoctypeBean copy() {
		SenddoctypeBean b = new SenddoctypeBean();
		b.referenceNo = referenceNo;
		b.yymm = yymm;
		b.docType = docType;
		b.sendDate = sendDate;
		b.feeCharge = feeCharge;
		b.price = price;
		b.pieces = pieces;
		b.receiveDate = receiveDate;
		b.doctorCode = doctorCode;
		b.remark = remark;
		b.receiveDocDate = receiveDocDate;
		b.sender = sender;
		b.receiver = receiver;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getFeeCharge() {
		return feeCharge;
	}

	public void setFeeCharge(String feeCharge) {
		this.feeCharge = feeCharge;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPieces() {
		return pieces;
	}

	public void setPieces(String pieces) {
		this.pieces = pieces;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getDoctorCode() {
		return doctorCode;
	}

	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReceiveDocDate() {
		return receiveDocDate;
	}

	public void setReceiveDocDate(String receiveDocDate) {
		this.receiveDocDate = receiveDocDate;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
