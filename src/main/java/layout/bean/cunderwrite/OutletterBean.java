/*
 * Holds one outletter@cunderwrite row: an outgoing letter number, a send date, a policy number, an
 * incoming letter number, the sender, the receiver and a subject code, all Strings that start as
 * "". The accessors for oLetterNo and iLetterNo capitalise the first letter, so they are
 * getOLetterNo and getILetterNo.
 */
package layout.bean.cunderwrite;

// Bean of one outletter@cunderwrite row: one String per layout field.
public class OutletterBean {
	private String oLetterNo = "";
	private String sendDate = "";
	private String policyNo = "";
	private String iLetterNo = "";
	private String sender = "";
	private String receiver = "";
	private String subjectCode = "";

	public static OutletterBean newInstance() {
		return new OutletterBean();
	}

	/**
	 * Copies all seven fields; the shared String references keep the beans independent.
	 */
	public OutletterBean copy() {
		OutletterBean b = new OutletterBean();
		b.oLetterNo = oLetterNo;
		b.sendDate = sendDate;
		b.policyNo = policyNo;
		b.iLetterNo = iLetterNo;
		b.sender = sender;
		b.receiver = receiver;
		b.subjectCode = subjectCode;
		return b;
	}

	/**
	 * Reads the field oLetterNo, which is distinct from iLetterNo, read by getILetterNo.
	 */
	public String getOLetterNo() {
		return oLetterNo;
	}

	public void setOLetterNo(String oLetterNo) {
		this.oLetterNo = oLetterNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getILetterNo() {
		return iLetterNo;
	}

	public void setILetterNo(String iLetterNo) {
		this.iLetterNo = iLetterNo;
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

	public String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}
}
