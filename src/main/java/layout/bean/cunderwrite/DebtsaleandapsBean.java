/*
 * Holds one row's three fields as Strings. newInstance and copy are the two ways to get a bean
 * here. A copy starts with the same values, but later setter calls on either bean do not touch the
 * other.
 */
package layout.bean.cunderwrite;

// Bean of one debtsaleandaps@cunderwrite row: one String per layout field.
public class DebtsaleandapsBean {
	private String pehoNo = "";
	private String sequenceNo = "";
	private String text = "";

	public static DebtsaleandapsBean newInstance() {
		return new DebtsaleandapsBean();
	}

	public DebtsaleandapsBean copy() {
		DebtsaleandapsBean b = new DebtsaleandapsBean();
		b.pehoNo = pehoNo;
		b.sequenceNo = sequenceNo;
		b.text = text;
		return b;
	}

	public String getPehoNo() {
		return pehoNo;
	}

	public void setPehoNo(String pehoNo) {
		this.pehoNo = pehoNo;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
