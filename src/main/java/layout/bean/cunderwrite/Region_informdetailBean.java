/*
 * Holds six informdetail values as Strings that start at "", and copy returns a new bean with the
 * same values.
 */
package layout.bean.cunderwrite;

// Bean of one region_informdetail@cunderwrite row: one String per layout field.
public class Region_informdetailBean {
	private String tempPolicyNo = "";
	private String bookNo = "";
	private String type = "";
	/**
	 * sequence and lineNo are text, so sorting beans by them with String.compareTo puts "10"
	 * before "2", and they must be parsed first for numeric order.
	 */
	private String sequence = "";
	private String lineNo = "";
	/**
	 * text is kept exactly as set, and this class applies no length limit to it.
	 */
	private String text = "";

	public static Region_informdetailBean newInstance() {
		return new Region_informdetailBean();
	}

	public Region_informdetailBean copy() {
		Region_informdetailBean b = new Region_informdetailBean();
		b.tempPolicyNo = tempPolicyNo;
		b.bookNo = bookNo;
		b.type = type;
		b.sequence = sequence;
		b.lineNo = lineNo;
		b.text = text;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
