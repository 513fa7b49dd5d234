/*
 * Fifteen String columns with getters and setters, a factory and a copy. Print counts such as
 * totalPrint and dates such as sendDate and replyDate are held as text, so any arithmetic or date
 * comparison happens in callers. DuppolicyletterRecord converts the bean through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one duppolicyletter@cunderwrite row: one String per layout field.
public class DuppolicyletterBean {
	/**
	 * Every field starts as "", so a fresh bean returns empty strings, not null, from all fifteen
	 * getters.
	 */
	private String registerNo = "";
	private String policyNo = "";
	private String totalPrint = "";
	private String dupPolicyStatus = "";
	private String policyPrint = "";
	private String dupPolicyStatusDate = "";
	private String sender = "";
	/**
	 * oletterNo and iletterNo are distinct fields, each with its own getter, setter and copy line.
	 * The same holds for replyDate, receiveDate and sendDate.
	 */
	private String oletterNo = "";
	private String replyDate = "";
	private String receiveDate = "";
	private String iletterNo = "";
	private String sendDate = "";
	private String receiveType = "";
	private String rgPrint = "";
	private String facePrint = "";

	public static DuppolicyletterBean newInstance() {
		return new DuppolicyletterBean();
	}

	/**
	 * Copies all fifteen references. String immutability keeps the copy independent of later
	 * setter calls on the original.
	 */
	public DuppolicyletterBean copy() {
		DuppolicyletterBean b = new DuppolicyletterBean();
		b.registerNo = registerNo;
		b.policyNo = policyNo;
		b.totalPrint = totalPrint;
		b.dupPolicyStatus = dupPolicyStatus;
		b.policyPrint = policyPrint;
		b.dupPolicyStatusDate = dupPolicyStatusDate;
		b.sender = sender;
		b.oletterNo = oletterNo;
		b.replyDate = replyDate;
		b.receiveDate = receiveDate;
		b.iletterNo = iletterNo;
		b.sendDate = sendDate;
		b.receiveType = receiveType;
		b.rgPrint = rgPrint;
		// A field added to the class needs a matching line here, otherwise copies hold "" for it.
		b.facePrint = facePrint;
		return b;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getTotalPrint() {
		return totalPrint;
	}

	/**
	 * totalPrint is a String, so a count stored here is not checked or incremented by this class.
	 */
	public void setTotalPrint(String totalPrint) {
		this.totalPrint = totalPrint;
	}

	public String getDupPolicyStatus() {
		return dupPolicyStatus;
	}

	public void setDupPolicyStatus(String dupPolicyStatus) {
		this.dupPolicyStatus = dupPolicyStatus;
	}

	public String getPolicyPrint() {
		return policyPrint;
	}

	public void setPolicyPrint(String policyPrint) {
		this.policyPrint = policyPrint;
	}

	public String getDupPolicyStatusDate() {
		return dupPolicyStatusDate;
	}

	public void setDupPolicyStatusDate(String dupPolicyStatusDate) {
		this.dupPolicyStatusDate = dupPolicyStatusDate;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getOletterNo() {
		return oletterNo;
	}

	public void setOletterNo(String oletterNo) {
		this.oletterNo = oletterNo;
	}

	public String getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(String replyDate) {
		this.replyDate = replyDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getIletterNo() {
		return iletterNo;
	}

	public void setIletterNo(String iletterNo) {
		this.iletterNo = iletterNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getReceiveType() {
		return receiveType;
	}

	/**
	 * Setters store the argument unchanged, null included.
	 */
	public void setReceiveType(String receiveType) {
		this.receiveType = receiveType;
	}

	public String getRgPrint() {
		return rgPrint;
	}

	public void setRgPrint(String rgPrint) {
		this.rgPrint = rgPrint;
	}

	public String getFacePrint() {
		return facePrint;
	}

	public void setFacePrint(String facePrint) {
		this.facePrint = facePrint;
	}
}
