/*
 * Four String fields with accessors, a factory and a copy; message and messageType are independent
 * text values.
 */
package layout.bean.cunderwrite;

// Bean of one commentforinvestigator@cunderwrite row: one String per layout field.
public class CommentforinvestigatorBean {
	/**
	 * Each field defaults to "", so getters on a fresh bean never return null.
	 */
	private String referenceNo = "";
	private String receiveDate = "";
	private String messageType = "";
	private String message = "";

	public static CommentforinvestigatorBean newInstance() {
		return new CommentforinvestigatorBean();
	}

	/**
	 * Copies all four fields; a field added later must also be copied here, or copies will reset
	 * it to "".
	 */
	public CommentforinvestigatorBean copy() {
		CommentforinvestigatorBean b = new CommentforinvestigatorBean();
		b.referenceNo = referenceNo;
		b.receiveDate = receiveDate;
		b.messageType = messageType;
		b.message = message;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
