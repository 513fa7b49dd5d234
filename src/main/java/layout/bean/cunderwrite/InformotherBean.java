/*
 * Holds eleven text values of one row, each starting as an empty string. The getters and setters
 * pass values through untouched, and copy yields an independent bean with the same contents.
 */
package layout.bean.cunderwrite;

// Bean of one informother@cunderwrite row: one String per layout field.
public class InformotherBean {
	private String policyNo = "";
	private String bookNo = "";
	private String sendDate = "";
	private String story = "";
	/**
	 * oldBookNo, oldDate and oldStory are stored apart from bookNo, sendDate and story; the bean
	 * keeps no link between the two sets.
	 */
	private String oldBookNo = "";
	private String at = "";
	private String oldDate = "";
	private String oldStory = "";
	private String remark = "";
	/**
	 * enclose1 and enclose2 are two separate slots; nothing here limits or counts them.
	 */
	private String enclose1 = "";
	private String enclose2 = "";

	public static InformotherBean newInstance() {
		return new InformotherBean();
	}

	/**
	 * Assigns all eleven fields one by one. Sharing String references is enough because strings
	 * are immutable, so later setter calls on either bean do not reach the other.
	 */
	public InformotherBean copy() {
		InformotherBean b = new InformotherBean();
		b.policyNo = policyNo;
		b.bookNo = bookNo;
		b.sendDate = sendDate;
		b.story = story;
		b.oldBookNo = oldBookNo;
		b.at = at;
		b.oldDate = oldDate;
		b.oldStory = oldStory;
		b.remark = remark;
		b.enclose1 = enclose1;
		b.enclose2 = enclose2;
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

	public String getStory() {
		return story;
	}

	public void setStory(String story) {
		this.story = story;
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

	public String getRemark() {
		return remark;
	}

	/**
	 * remark is free text; this setter enforces no length limit.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getEnclose1() {
		return enclose1;
	}

	public void setEnclose1(String enclose1) {
		this.enclose1 = enclose1;
	}

	public String getEnclose2() {
		return enclose2;
	}

	public void setEnclose2(String enclose2) {
		this.enclose2 = enclose2;
	}
}
