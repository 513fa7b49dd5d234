/*
 * Holds the nine text values of a holdbenefit@cunderwrite row, each defaulting to an empty string.
 * HoldbenefitRecord moves a bean to and from a Record, and copy() duplicates one field by field,
 * so a caller can change the copy without touching the original.
 */
package layout.bean.cunderwrite;

// Bean of one holdbenefit@cunderwrite row: one String per layout field.
public class HoldbenefitBean {
	/**
	 * Every field starts empty, so a bean from newInstance() reads as a blank row. The date and
	 * month values are plain text and are never parsed or checked here.
	 */
	private String policyNo = "";
	private String bookNo = "";
	private String sendDate = "";
	private String oldBookNo = "";
	private String at = "";
	private String oldDate = "";
	private String oldStory = "";
	private String month = "";
	private String remark = "";

	public static HoldbenefitBean newInstance() {
		return new HoldbenefitBean();
	}

	/**
	 * Copies all nine fields. A new field must be added here too, or copies will silently reset it
	 * to an empty string.
	 */
	public HoldbenefitBean copy() {
		HoldbenefitBean b = new HoldbenefitBean();
		b.policyNo = policyNo;
		b.bookNo = bookNo;
		b.sendDate = sendDate;
		b.oldBookNo = oldBookNo;
		b.at = at;
		b.oldDate = oldDate;
		b.oldStory = oldStory;
		b.month = month;
		b.remark = remark;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getOldBookNo() {
		return oldBookNo;
	}

	public void setOldBookNo(String oldBookNo) {
		this.oldBookNo = oldBookNo;
	}

	public String getAt() {
		return at;
	}

	public void setAt(String at) {
		this.at = at;
	}

	public String getOldDate() {
		return oldDate;
	}

	public void setOldDate(String oldDate) {
		this.oldDate = oldDate;
	}

	public String getOldStory() {
		return oldStory;
	}

	public void setOldStory(String oldStory) {
		this.oldStory = oldStory;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
