/*
 * Three-field String bean for one hbotobr@cunderwrite row; each field starts as "" and is stored
 * exactly as given.
 */
package layout.bean.cunderwrite;

// Bean of one hbotobr@cunderwrite row: one String per layout field.
public class HbotobrBean {
	private String yyyy = "";
	private String bookNo = "";
	private String portBranch = "";

	public static HbotobrBean newInstance() {
		return new HbotobrBean();
	}

	/**
	 * Copies yyyy, bookNo and portBranch into a new bean, which then changes independently of this
	 * one.
	 */
	public HbotobrBean copy() {
		HbotobrBean b = new HbotobrBean();
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.portBranch = portBranch;
		return b;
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

	public String getPortBranch() {
		return portBranch;
	}

	public void setPortBranch(String portBranch) {
		this.portBranch = portBranch;
	}
}
