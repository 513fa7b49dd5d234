/*
 * Holds thirteen informbook values, each a String that starts empty, so every getter on a fresh
 * bean returns "". Setters assign without checks, null included. Apart from copy, which duplicates
 * all thirteen fields into a new bean, the class does no work of its own, so grouping, date
 * handling and flag meanings all rest with the callers.
 */
package layout.bean.cunderwrite;

// Bean of one region_informbook@cunderwrite row: one String per layout field.
public class Region_informbookBean {
	private String regionCode = "";
	private String yyyy = "";
	private String bookNo = "";
	private String tempPolicyNo = "";
	/**
	 * sendDate, receiveDate and returnDate are three independent Strings, so setting one never
	 * fills or clears another, and no order among them is enforced.
	 */
	private String sendDate = "";
	private String receiveDate = "";
	private String returnDate = "";
	private String branch = "";
	private String policyType = "";
	/**
	 * mailFlag, netFlag, replyFlag and opened are text, not booleans, so a caller must compare
	 * strings, and an unset flag is "" rather than false.
	 */
	private String mailFlag = "";
	private String netFlag = "";
	private String replyFlag = "";
	private String opened = "";

	public static Region_informbookBean newInstance() {
		return new Region_informbookBean();
	}

	/**
	 * Each of the thirteen fields needs its own line here, because one left out would stay at ""
	 * in the copy.
	 */
	public Region_informbookBean copy() {
		Region_informbookBean b = new Region_informbookBean();
		b.regionCode = regionCode;
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.tempPolicyNo = tempPolicyNo;
		b.sendDate = sendDate;
		b.receiveDate = receiveDate;
		b.returnDate = returnDate;
		b.branch = branch;
		b.policyType = policyType;
		b.mailFlag = mailFlag;
		b.netFlag = netFlag;
		b.replyFlag = replyFlag;
		b.opened = opened;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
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

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getMailFlag() {
		return mailFlag;
	}

	public void setMailFlag(String mailFlag) {
		this.mailFlag = mailFlag;
	}

	public String getNetFlag() {
		return netFlag;
	}

	public void setNetFlag(String netFlag) {
		this.netFlag = netFlag;
	}

	public String getReplyFlag() {
		return replyFlag;
	}

	public void setReplyFlag(String replyFlag) {
		this.replyFlag = replyFlag;
	}

	public String getOpened() {
		return opened;
	}

	public void setOpened(String opened) {
		this.opened = opened;
	}
}
