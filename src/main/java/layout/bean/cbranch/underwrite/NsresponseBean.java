/*
 * Stores yyyy, fromSection, bookNo and receiveDate for an nsresponse@cbranch row as four Strings
 * that start as "". Setters keep any value given, and copy returns a separate bean holding the
 * same values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nsresponse@cbranch row: one String per layout field.
public class NsresponseBean {
	private String yyyy = "";
	private String fromSection = "";
	private String bookNo = "";
	private String receiveDate = "";

	public static NsresponseBean newInstance() {
		return new NsresponseBean();
	}

	/**
	 * Shares the immutable String references, so setters called on the copy leave this bean as it
	 * was.
	 */
	public NsresponseBean copy() {
		NsresponseBean b = new NsresponseBean();
		b.yyyy = yyyy;
		b.fromSection = fromSection;
		b.bookNo = bookNo;
		b.receiveDate = receiveDate;
		return b;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getFromSection() {
		return fromSection;
	}

	public void setFromSection(String fromSection) {
		this.fromSection = fromSection;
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
}
