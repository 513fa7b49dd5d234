/*
 * Holds six text values of one row, each starting as an empty string, so a fresh bean never
 * returns null from a getter. Accessors pass values through unchanged, and copy duplicates all
 * six.
 */
package layout.bean.cunderwrite;

// Bean of one inletter@cunderwrite row: one String per layout field.
public class InletterBean {
	private String iLetterNo = "";
	/**
	 * receiveDate and sendDate are plain text; no format or ordering between them is checked.
	 */
	private String receiveDate = "";
	private String sendDate = "";
	private String sender = "";
	private String subjectCode = "";
	private String receiver = "";

	public static InletterBean newInstance() {
		return new InletterBean();
	}

	/**
	 * Field-by-field assignment suffices because strings are immutable. Add any new field here, or
	 * the copy keeps its empty default.
	 */
	public InletterBean copy() {
		InletterBean b = new InletterBean();
		b.iLetterNo = iLetterNo;
		b.receiveDate = receiveDate;
		b.sendDate = sendDate;
		b.sender = sender;
		b.subjectCode = subjectCode;
		b.receiver = receiver;
		return b;
	}

	public String getILetterNo() {
		return iLetterNo;
	}

	public void setILetterNo(String iLetterNo) {
		this.iLetterNo = iLetterNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
