/*
 * Holds a transDate and seqNo pair as text. Each starts as an empty string, so a new bean returns
 * "" rather than null until a setter is given null.
 */
package layout.bean.cusms;

// Bean of one forsend@cusms row: one String per layout field.
public class ForsendBean {
	private String transDate = "";
	private String seqNo = "";

	public static ForsendBean newInstance() {
		return new ForsendBean();
	}

	/**
	 * Copying the two references is enough, because strings cannot change in place.
	 */
	public ForsendBean copy() {
		ForsendBean b = new ForsendBean();
		b.transDate = transDate;
		b.seqNo = seqNo;
		return b;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
