/*
 * Carries the four String fields of a warnbook@cunderwrite row, each defaulting to "", with
 * getters, setters and a copy of all four.
 */
package layout.bean.cunderwrite;

// Bean of one warnbook@cunderwrite row: one String per layout field.
public class WarnbookBean {
	private String warnDate = "";
	private String warnNo = "";
	private String yyyy = "";
	private String bookNo = "";

	public static WarnbookBean newInstance() {
		return new WarnbookBean();
	}

	/**
	 * The copy is independent of this bean because each field is an immutable String. New fields
	 * must be added here too.
	 */
	public WarnbookBean copy() {
		WarnbookBean b = new WarnbookBean();
		b.warnDate = warnDate;
		b.warnNo = warnNo;
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		return b;
	}

	public String getWarnDate() {
		return warnDate;
	}

	public void setWarnDate(String warnDate) {
		this.warnDate = warnDate;
	}

	public String getWarnNo() {
		return warnNo;
	}

	public void setWarnNo(String warnNo) {
		this.warnNo = warnNo;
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
}
