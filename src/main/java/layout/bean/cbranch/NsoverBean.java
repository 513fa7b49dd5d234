/*
 * Holds one row's four values as mutable String fields that start as the empty string. It has a
 * factory, a field-by-field copy, and accessors that neither parse nor check what they store.
 */
package layout.bean.cbranch;

// Bean of one nsover@cbranch row: one String per layout field.
public class NsoverBean {
	/**
	 * yyyy is a String like the other fields; nothing checks its length or whether it holds
	 * digits.
	 */
	private String yyyy = "";
	private String fromSection = "";
	private String bookNo = "";
	private String tempPolicyNo = "";

	public static NsoverBean newInstance() {
		return new NsoverBean();
	}

	public NsoverBean copy() {
		NsoverBean b = new NsoverBean();
		b.yyyy = yyyy;
		b.fromSection = fromSection;
		b.bookNo = bookNo;
		b.tempPolicyNo = tempPolicyNo;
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

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}
}
