/*
 * Holds nextBookNo and bookNumber as strings, each starting empty; the bean stores whatever is
 * set, with no parsing and no check linking the two values.
 */
package layout.bean.cunderwrite;

// Bean of one region_tmpbook@cunderwrite row: one String per layout field.
public class Region_tmpbookBean {
	private String nextBookNo = "";
	private String bookNumber = "";

	public static Region_tmpbookBean newInstance() {
		return new Region_tmpbookBean();
	}

	/**
	 * A new field must also be assigned here, or copies keep its empty default.
	 */
	public Region_tmpbookBean copy() {
		Region_tmpbookBean b = new Region_tmpbookBean();
		b.nextBookNo = nextBookNo;
		b.bookNumber = bookNumber;
		return b;
	}

	public String getNextBookNo() {
		return nextBookNo;
	}

	public void setNextBookNo(String nextBookNo) {
		this.nextBookNo = nextBookNo;
	}

	public String getBookNumber() {
		return bookNumber;
	}

	public void setBookNumber(String bookNumber) {
		this.bookNumber = bookNumber;
	}
}
