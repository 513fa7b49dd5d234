/*
 * Holds one bookpool@cunderwrite row as nine String fields, converted by BookpoolRecord through
 * BeanRecord; yyyy, the three dates and seqNo are plain text that this class neither parses nor
 * checks.
 */
package layout.bean.cunderwrite;

// Bean of one bookpool@cunderwrite row: one String per layout field.
public class BookpoolBean {
	/**
	 * All nine fields start as "" so a bean made by newInstance or the constructor is fully
	 * populated with empty text.
	 */
	private String yyyy = "";
	private String bookNo = "";
	private String receiveDate = "";
	private String printStatus = "";
	private String sendDocDate = "";
	private String receiveDocDate = "";
	private String employeeID = "";
	private String applicationNo = "";
	private String seqNo = "";

	public static BookpoolBean newInstance() {
		return new BookpoolBean();
	}

	public BookpoolBean copy() {
		// Copies every field in declaration order; a field added above but not here would be left
		// "" in copies, so update both together.
		BookpoolBean b = new BookpoolBean();
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.receiveDate = receiveDate;
		b.printStatus = printStatus;
		b.sendDocDate = sendDocDate;
		b.receiveDocDate = receiveDocDate;
		b.employeeID = employeeID;
		b.applicationNo = applicationNo;
		b.seqNo = seqNo;
		return b;
	}

	public String getYyyy() {
		return yyyy;
	}

	/**
	 * Setters store the argument as given, so passing null makes the matching getter return null.
	 */
	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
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

	public String getPrintStatus() {
		return printStatus;
	}

	public void setPrintStatus(String printStatus) {
		this.printStatus = printStatus;
	}

	public String getSendDocDate() {
		return sendDocDate;
	}

	public void setSendDocDate(String sendDocDate) {
		this.sendDocDate = sendDocDate;
	}

	public String getReceiveDocDate() {
		return receiveDocDate;
	}

	public void setReceiveDocDate(String receiveDocDate) {
		this.receiveDocDate = receiveDocDate;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
