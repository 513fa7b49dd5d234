/*
 * Holds twenty-three text fields, each defaulting to "", with no logic beyond storing and
 * returning them. copy is the only method that touches every field at once, so it must be kept in
 * step with the field list. newInstance gives the same empty state as the constructor, so a fresh
 * bean reads "" from every getter.
 */
package layout.bean.cunderwrite;

// Bean of one dmdeliverYYMM@cunderwrite row: one String per layout field.
public class DmdeliverYYMMBean {
	/**
	 * Fields are declared in the same order that copy assigns them. Keeping the two lists aligned
	 * makes a field missing from copy easy to spot.
	 */
	private String applicationNo = "";
	private String type = "";
	private String seqNo = "";
	private String gift = "";
	/**
	 * The date fields from here down are Strings. This class never parses them, checks their
	 * format, or compares a send value with its matching receive value, so callers must keep the
	 * pairs consistent.
	 */
	private String polSendDate = "";
	private String polReceiveDate = "";
	private String appSendDate = "";
	private String appReceiveDate = "";
	private String giftAppSDate = "";
	private String giftAppRDate = "";
	private String giftSendDate = "";
	private String giftReceiveDate = "";
	private String receiveBook = "";
	private String sendDate = "";
	private String receiveDate = "";
	/**
	 * rdNo, sendBy and numberError are text like the rest. A numeric value is stored and returned
	 * as its digits: setNumberError("3") followed by getNumberError() yields the String "3", not a
	 * number.
	 */
	private String rdNo = "";
	private String sendBy = "";
	private String successDate = "";
	private String numberError = "";
	/**
	 * cancelPolicy and msgFlag are Strings, not booleans. Whatever marker a caller stores is
	 * returned unchanged, and a new bean reports "" for both.
	 */
	private String cancelPolicy = "";
	private String comment = "";
	private String posDocument = "";
	private String msgFlag = "";

	public static DmdeliverYYMMBean newInstance() {
		return new DmdeliverYYMMBean();
	}

	/**
	 * Builds a new bean and assigns all twenty-three fields in declaration order, so the result
	 * matches the source field for field. Because Strings are immutable and setters only replace
	 * references, copy.setComment("x") leaves the original's comment as it was. A field missing
	 * from this list would come back as "" in copies without any error.
	 */
	public DmdeliverYYMMBean copy() {
		DmdeliverYYMMBean b = new DmdeliverYYMMBean();
		b.applicationNo = applicationNo;
		b.type = type;
		b.seqNo = seqNo;
		b.gift = gift;
		b.polSendDate = polSendDate;
		b.polReceiveDate = polReceiveDate;
		b.appSendDate = appSendDate;
		b.appReceiveDate = appReceiveDate;
		b.giftAppSDate = giftAppSDate;
		b.giftAppRDate = giftAppRDate;
		b.giftSendDate = giftSendDate;
		b.giftReceiveDate = giftReceiveDate;
		b.receiveBook = receiveBook;
		b.sendDate = sendDate;
		b.receiveDate = receiveDate;
		b.rdNo = rdNo;
		b.sendBy = sendBy;
		b.successDate = successDate;
		b.numberError = numberError;
		b.cancelPolicy = cancelPolicy;
		b.comment = comment;
		b.posDocument = posDocument;
		b.msgFlag = msgFlag;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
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

	public String getGift() {
		return gift;
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	public String getPolSendDate() {
		return polSendDate;
	}

	public void setPolSendDate(String polSendDate) {
		this.polSendDate = polSendDate;
	}

	public String getPolReceiveDate() {
		return polReceiveDate;
	}

	public void setPolReceiveDate(String polReceiveDate) {
		this.polReceiveDate = polReceiveDate;
	}

	public String getAppSendDate() {
		return appSendDate;
	}

	public void setAppSendDate(String appSendDate) {
		this.appSendDate = appSendDate;
	}

	public String getAppReceiveDate() {
		return appReceiveDate;
	}

	public void setAppReceiveDate(String appReceiveDate) {
		this.appReceiveDate = appReceiveDate;
	}

	public String getGiftAppSDate() {
		return giftAppSDate;
	}

	public void setGiftAppSDate(String giftAppSDate) {
		this.giftAppSDate = giftAppSDate;
	}

	public String getGiftAppRDate() {
		return giftAppRDate;
	}

	public void setGiftAppRDate(String giftAppRDate) {
		this.giftAppRDate = giftAppRDate;
	}

	public String getGiftSendDate() {
		return giftSendDate;
	}

	public void setGiftSendDate(String giftSendDate) {
		this.giftSendDate = giftSendDate;
	}

	public String getGiftReceiveDate() {
		return giftReceiveDate;
	}

	public void setGiftReceiveDate(String giftReceiveDate) {
		this.giftReceiveDate = giftReceiveDate;
	}

	public String getReceiveBook() {
		return receiveBook;
	}

	public void setReceiveBook(String receiveBook) {
		this.receiveBook = receiveBook;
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

	public String getRdNo() {
		return rdNo;
	}

	public void setRdNo(String rdNo) {
		this.rdNo = rdNo;
	}

	public String getSendBy() {
		return sendBy;
	}

	public void setSendBy(String sendBy) {
		this.sendBy = sendBy;
	}

	public String getSuccessDate() {
		return successDate;
	}

	public void setSuccessDate(String successDate) {
		this.successDate = successDate;
	}

	public String getNumberError() {
		return numberError;
	}

	public void setNumberError(String numberError) {
		this.numberError = numberError;
	}

	public String getCancelPolicy() {
		return cancelPolicy;
	}

	public void setCancelPolicy(String cancelPolicy) {
		this.cancelPolicy = cancelPolicy;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getPosDocument() {
		return posDocument;
	}

	public void setPosDocument(String posDocument) {
		this.posDocument = posDocument;
	}

	public String getMsgFlag() {
		return msgFlag;
	}

	public void setMsgFlag(String msgFlag) {
		this.msgFlag = msgFlag;
	}
}
