/*
 * Holds nine text values for one book row, including bookNo, toBookNo and seqNo; fields start as
 * "", setters store without checks, and AppbookYYMMRecord converts the bean to and from
 * appbookYYMM@cunderwrite records.
 */
package layout.bean.cunderwrite;

// Bean of one appbookYYMM@cunderwrite row: one String per layout field.
public class AppbookYYMMBean {
	private String bookNo = "";
	private String bookType = "";
	private String insuredType = "";
	/**
	 * A year kept as text: its width is whatever the caller sets, and nothing here checks that it
	 * has four digits.
	 */
	private String yyyy = "";
	private String reserve = "";
	private String applicationNo = "";
	private String employeeID = "";
	/**
	 * Stored beside bookNo with no link between them; compared as Strings, "9" sorts after "10",
	 * so ordering by either needs equal-width values.
	 */
	private String toBookNo = "";
	private String seqNo = "";

	public static AppbookYYMMBean newInstance() {
		return new AppbookYYMMBean();
	}

	/**
	 * Copies references field by field; with immutable Strings the copy and the original can then
	 * be changed apart.
	 */
	public AppbookYYMMBean copy() {
		AppbookYYMMBean b = new AppbookYYMMBean();
		b.bookNo = bookNo;
		b.bookType = bookType;
		b.insuredType = insuredType;
		b.yyyy = yyyy;
		b.reserve = reserve;
		b.applicationNo = applicationNo;
		b.employeeID = employeeID;
		b.toBookNo = toBookNo;
		b.seqNo = seqNo;
		return b;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getBookType() {
		return bookType;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public String getInsuredType() {
		return insuredType;
	}

	public void setInsuredType(String insuredType) {
		this.insuredType = insuredType;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getToBookNo() {
		return toBookNo;
	}

	public void setToBookNo(String toBookNo) {
		this.toBookNo = toBookNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
