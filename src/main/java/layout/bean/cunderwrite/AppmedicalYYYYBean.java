/*
 * Same four fields as AppmedicalYYMMBean, declared in a different order, each held as a String
 * that defaults to empty; the class offers a factory, a field-by-field copy and plain accessors.
 */
package layout.bean.cunderwrite;

// Bean of one appmedicalYYYY@cunderwrite row: one String per layout field.
public class AppmedicalYYYYBean {
	/**
	 * Empty-string defaults mean a fresh bean never returns null until a setter is given null.
	 */
	private String applicationNo = "";
	private String yyyy = "";
	private String bookNo = "";
	private String totalExpense = "";

	public static AppmedicalYYYYBean newInstance() {
		return new AppmedicalYYYYBean();
	}

	/**
	 * Adding a field means adding it here too, or copies keep its "" default.
	 */
	public AppmedicalYYYYBean copy() {
		AppmedicalYYYYBean b = new AppmedicalYYYYBean();
		b.applicationNo = applicationNo;
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.totalExpense = totalExpense;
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

	public String getTotalExpense() {
		return totalExpense;
	}

	public void setTotalExpense(String totalExpense) {
		this.totalExpense = totalExpense;
	}
}
