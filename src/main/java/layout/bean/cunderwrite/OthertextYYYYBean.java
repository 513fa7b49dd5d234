/*
 * Holds one othertextYYYY@cunderwrite row: a book number, a message type, a sequence and the
 * message text, all Strings that start as "". The sequence is text, so any ordering of rows by it
 * depends on how the callers compare the strings.
 */
package layout.bean.cunderwrite;

// Bean of one othertextYYYY@cunderwrite row: one String per layout field.
public class OthertextYYYYBean {
	private String bookNo = "";
	private String messageType = "";
	private String sequence = "";
	private String message = "";

	public static OthertextYYYYBean newInstance() {
		return new OthertextYYYYBean();
	}

	/**
	 * Copies all four fields; a field added to the class must also be added here.
	 */
	public OthertextYYYYBean copy() {
		OthertextYYYYBean b = new OthertextYYYYBean();
		b.bookNo = bookNo;
		b.messageType = messageType;
		b.sequence = sequence;
		b.message = message;
		return b;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
