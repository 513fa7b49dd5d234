/*
 * Holds four String fields, each starting as an empty string, with one getter and setter per
 * field, a static factory and a copy method; AppmedicalYYMMRecord converts it to and from a
 * Record.
 */
package layout.bean.cunderwrite;

// Bean of one appmedicalYYMM@cunderwrite row: one String per layout field.
public class AppmedicalYYMMBean {
	/**
	 * Fields start as "" rather than null, but setters store whatever they receive, null included.
	 */
	private String applicationNo = "";
	private String bookNo = "";
	private String totalExpense = "";
	private String yyyy = "";

	public static AppmedicalYYMMBean newInstance() {
		return new AppmedicalYYMMBean();
	}

	/**
	 * Sharing the String references is harmless because Strings are immutable, so later setter
	 * calls on either bean never affect the other.
	 */
	public AppmedicalYYMMBean copy() {
		AppmedicalYYMMBean b = new AppmedicalYYMMBean();
		b.applicationNo = applicationNo;
		b.bookNo = bookNo;
		b.totalExpense = totalExpense;
		b.yyyy = yyyy;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getTotalExpense() {
		return totalExpense;
	}

	public void setTotalExpense(String totalExpense) {
		this.totalExpense = totalExpense;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}
}
