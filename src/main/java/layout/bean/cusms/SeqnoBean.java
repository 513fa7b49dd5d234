/*
 * Has the same two text fields as ForsendBean, each defaulting to an empty string. The setters
 * store whatever they are given, null included.
 */
package layout.bean.cusms;

// Bean of one seqno@cusms row: one String per layout field.
public class SeqnoBean {
	private String transDate = "";
	private String seqNo = "";

	public static SeqnoBean newInstance() {
		return new SeqnoBean();
	}

	/**
	 * Gives a new bean that shares the same immutable String values, so later setter calls on
	 * either bean leave the other unchanged.
	 */
	public SeqnoBean copy() {
		SeqnoBean b = new SeqnoBean();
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
