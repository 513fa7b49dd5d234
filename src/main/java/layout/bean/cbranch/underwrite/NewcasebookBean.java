/*
 * Stores the eight values of a newcasebook@cbranch row: year, section, book type and number,
 * reference, target and signer. Each is a String behind a plain getter and setter. newInstance
 * returns an empty bean, and copy duplicates one field by field with no checks.
 */
package layout.bean.cbranch.underwrite;

// Bean of one newcasebook@cbranch row: one String per layout field.
public class NewcasebookBean {
	/**
	 * yyyy is text like every other field, so "" is its starting value and no four-digit form is
	 * enforced.
	 */
	private String yyyy = "";
	private String fromSection = "";
	private String bookType = "";
	private String bookNo = "";
	private String bookReference = "";
	private String toUnderwrite = "";
	private String signerName = "";
	private String signerPosition = "";

	public static NewcasebookBean newInstance() {
		return new NewcasebookBean();
	}

	/**
	 * Copies all eight references into a new bean. Strings are immutable, so the two beans can
	 * then be changed independently. Any new field needs a line here or it stays "" in the copy.
	 */
	public NewcasebookBean copy() {
		NewcasebookBean b = new NewcasebookBean();
		b.yyyy = yyyy;
		b.fromSection = fromSection;
		b.bookType = bookType;
		b.bookNo = bookNo;
		b.bookReference = bookReference;
		b.toUnderwrite = toUnderwrite;
		b.signerName = signerName;
		b.signerPosition = signerPosition;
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

	public String getBookType() {
		return bookType;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getBookReference() {
		return bookReference;
	}

	public void setBookReference(String bookReference) {
		this.bookReference = bookReference;
	}

	public String getToUnderwrite() {
		return toUnderwrite;
	}

	public void setToUnderwrite(String toUnderwrite) {
		this.toUnderwrite = toUnderwrite;
	}

	public String getSignerName() {
		return signerName;
	}

	public void setSignerName(String signerName) {
		this.signerName = signerName;
	}

	public String getSignerPosition() {
		return signerPosition;
	}

	public void setSignerPosition(String signerPosition) {
		this.signerPosition = signerPosition;
	}
}
