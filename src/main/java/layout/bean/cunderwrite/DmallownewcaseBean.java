/*
 * Carries sixteen text fields for one dmallownewcase entry to and from DmallownewcaseRecord, which
 * converts it through BeanRecord. Every field defaults to "". No method parses, orders or
 * validates a value, so the date and status fields hold whatever text was last set.
 */
package layout.bean.cunderwrite;

// Bean of one dmallownewcase@cunderwrite row: one String per layout field.
public class DmallownewcaseBean {
	private String channelCode = "";
	/**
	 * referenceNo1 and referenceNo2 are separate slots with no rule between them, and setting one
	 * never changes the other.
	 */
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String bookNo = "";
	private String status = "";
	/**
	 * detail1 to detail4 are independent text slots. Here detail3 and detail4 are declared after
	 * the date fields, but copy and the accessors handle every field by name, so declaration order
	 * changes nothing in this class.
	 */
	private String detail1 = "";
	private String detail2 = "";
	/**
	 * receiveDate, approveDate and sendDate are plain strings, and nothing here compares them or
	 * checks that one comes after another.
	 */
	private String receiveDate = "";
	private String approveDate = "";
	private String detail3 = "";
	private String detail4 = "";
	private String userID = "";
	private String policyNo = "";
	private String sendDate = "";
	private String type = "";
	private String comment = "";

	public static DmallownewcaseBean newInstance() {
		return new DmallownewcaseBean();
	}

	/**
	 * Assigns all sixteen fields by name into a fresh bean. For example, a.setStatus("A"), then b
	 * = a.copy(), then b.setStatus("B") leaves a.getStatus() as "A". A field added later stays ""
	 * in copies until it gets a line here.
	 */
	public DmallownewcaseBean copy() {
		DmallownewcaseBean b = new DmallownewcaseBean();
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.bookNo = bookNo;
		b.status = status;
		b.detail1 = detail1;
		b.detail2 = detail2;
		b.receiveDate = receiveDate;
		b.approveDate = approveDate;
		b.detail3 = detail3;
		b.detail4 = detail4;
		b.userID = userID;
		b.policyNo = policyNo;
		b.sendDate = sendDate;
		b.type = type;
		b.comment = comment;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getReferenceNo1() {
		return referenceNo1;
	}

	public void setReferenceNo1(String referenceNo1) {
		this.referenceNo1 = referenceNo1;
	}

	public String getReferenceNo2() {
		return referenceNo2;
	}

	public void setReferenceNo2(String referenceNo2) {
		this.referenceNo2 = referenceNo2;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDetail1() {
		return detail1;
	}

	public void setDetail1(String detail1) {
		this.detail1 = detail1;
	}

	public String getDetail2() {
		return detail2;
	}

	public void setDetail2(String detail2) {
		this.detail2 = detail2;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getDetail3() {
		return detail3;
	}

	public void setDetail3(String detail3) {
		this.detail3 = detail3;
	}

	public String getDetail4() {
		return detail4;
	}

	public void setDetail4(String detail4) {
		this.detail4 = detail4;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Stores the argument as given, null included; after setComment(null), getComment returns null
	 * instead of the "" default.
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}
}
