package layout.bean.cunderwrite;

// Bean of one borrowrange@cunderwrite row: one String per layout field.
public class BorrowrangeBean {
	private String borrowNo = "";

	public static BorrowrangeBean newInstance() {
		return new BorrowrangeBean();
	}

	/**
	 * Single-field copy; a String reference is enough because Strings are immutable.
	 */
	public BorrowrangeBean copy() {
		BorrowrangeBean b = new BorrowrangeBean();
		b.borrowNo = borrowNo;
		return b;
	}

	public String getBorrowNo() {
		return borrowNo;
	}

	public void setBorrowNo(String borrowNo) {
		this.borrowNo = borrowNo;
	}
}
