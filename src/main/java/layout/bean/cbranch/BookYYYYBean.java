/*
 * Tracks one book entry: its type and number, the sending and receiving sections, a code, a send
 * status and four dates for receive, return, send and receipt. Each of the ten fields is text that
 * starts empty, and copy gives a bean that can be edited without touching the original.
 */
package layout.bean.cbranch;

// Bean of one bookYYYY@cbranch row: one String per layout field.
public class BookYYYYBean {
	/**
	 * fromSection and toSection are separate fields, and nothing here compares them.
	 */
	private String fromSection = "";
	private String bookType = "";
	private String bookNo = "";
	/**
	 * The four dates are independent strings; no order among receive, send, return and receipt is
	 * checked, so a caller may set them in any sequence.
	 */
	private String receiveDate = "";
	private String returnDate = "";
	private String sendDate = "";
	private String receiptDate = "";
	private String toSection = "";
	private String code = "";
	private String sendStatus = "";

	public static BookYYYYBean newInstance() {
		return new BookYYYYBean();
	}

	public BookYYYYBean copy() {
		BookYYYYBean b = new BookYYYYBean();
		b.fromSection = fromSection;
		b.bookType = bookType;
		b.bookNo = bookNo;
		b.receiveDate = receiveDate;
		b.returnDate = returnDate;
		b.sendDate = sendDate;
		b.receiptDate = receiptDate;
		b.toSection = toSection;
		b.code = code;
		b.sendStatus = sendStatus;
		return b;
	}

	public String getFromSection() {
		return fromSection;
	}

	public void setFromSection(String fromSection) {
		this.fromSection = fromSection;
	}

	public String getBookType() {
		return bookType;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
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

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getReceiptDate() {
		return receiptDate;
	}

	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	public String getToSection() {
		return toSection;
	}

	public void setToSection(String toSection) {
		this.toSection = toSection;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}
}
