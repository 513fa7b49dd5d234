/*
 * One bookremark@cunderwrite row held as four String fields that BookremarkRecord converts to and
 * from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one bookremark@cunderwrite row: one String per layout field.
public class BookremarkBean {
	private String yyyy = "";
	private String bookNo = "";
	private String sequence = "";
	private String text = "";

	public static BookremarkBean newInstance() {
		return new BookremarkBean();
	}

	public BookremarkBean copy() {
		// Copies all four fields to a new bean; because they start as "" and change only through
		// setters, the copy carries a null only if a setter stored one.
		BookremarkBean b = new BookremarkBean();
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.sequence = sequence;
		b.text = text;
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

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
