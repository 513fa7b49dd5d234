/*
 * Holds the seven strings of a returnpremium row: a book number and refuseID, three dates, a
 * recorder and a remark. All start empty and are stored without checks, and ReturnpremiumRecord
 * converts the bean to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one returnpremium@cunderwrite row: one String per layout field.
public class ReturnpremiumBean {
	private String bookNo = "";
	private String refuseID = "";
	/**
	 * sendDate, returnDate and rushDate are independent strings; nothing here orders them or
	 * requires one to be set before another.
	 */
	private String sendDate = "";
	private String returnDate = "";
	private String rushDate = "";
	private String recorder = "";
	private String remark = "";

	public static ReturnpremiumBean newInstance() {
		return new ReturnpremiumBean();
	}

	/**
	 * Copies all seven fields into a new bean, which later setter calls on either side do not
	 * affect.
	 */
	public ReturnpremiumBean copy() {
		ReturnpremiumBean b = new ReturnpremiumBean();
		b.bookNo = bookNo;
		b.refuseID = refuseID;
		b.sendDate = sendDate;
		b.returnDate = returnDate;
		b.rushDate = rushDate;
		b.recorder = recorder;
		b.remark = remark;
		return b;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getRefuseID() {
		return refuseID;
	}

	public void setRefuseID(String refuseID) {
		this.refuseID = refuseID;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getRushDate() {
		return rushDate;
	}

	public void setRushDate(String rushDate) {
		this.rushDate = rushDate;
	}

	public String getRecorder() {
		return recorder;
	}

	public void setRecorder(String recorder) {
		this.recorder = recorder;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
