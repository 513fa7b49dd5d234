/*
 * Holds bookNo, messageType, sequence, messageCode and reserve as text for one detail row; each
 * starts as "", and AppbookdetailYYMMRecord converts the bean to and from
 * appbookdetailYYMM@cunderwrite records.
 */
package layout.bean.cunderwrite;

// Bean of one appbookdetailYYMM@cunderwrite row: one String per layout field.
public class AppbookdetailYYMMBean {
	private String bookNo = "";
	private String messageType = "";
	/**
	 * Kept as text, so computing a next number needs parsing by the caller, and parsing the
	 * default "" throws NumberFormatException.
	 */
	private String sequence = "";
	private String messageCode = "";
	private String reserve = "";

	public static AppbookdetailYYMMBean newInstance() {
		return new AppbookdetailYYMMBean();
	}

	/**
	 * A new object with the same five references; setters on one do not reach the other.
	 */
	public AppbookdetailYYMMBean copy() {
		AppbookdetailYYMMBean b = new AppbookdetailYYMMBean();
		b.bookNo = bookNo;
		b.messageType = messageType;
		b.sequence = sequence;
		b.messageCode = messageCode;
		b.reserve = reserve;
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

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
