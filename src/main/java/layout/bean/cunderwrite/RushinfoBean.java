/*
 * Holds one row's four text values for passing to and from the record converter. Each value starts
 * as an empty string, setters overwrite one at a time, and copy() gives a separate duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one rushinfo@cunderwrite row: one String per layout field.
public class RushinfoBean {
	private String applicationNo = "";
	private String yyyy = "";
	private String bookNo = "";
	private String sendDate = "";

	public static RushinfoBean newInstance() {
		return new RushinfoBean();
	}

	/**
	 * Builds a fresh bean and assigns all four fields. String is immutable, so later setter calls
	 * on either bean never show through in the other.
	 */
	public RushinfoBean copy() {
		RushinfoBean b = new RushinfoBean();
		b.applicationNo = applicationNo;
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.sendDate = sendDate;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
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

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}
}
