/*
 * Stores the code and seqNo of a blunit@cclaim row as two Strings that start as "". seqNo is text,
 * so "10" sorts before "9" unless it is parsed. copy returns an independent bean with both values.
 */
package layout.bean.cclaim;

// Bean of one blunit@cclaim row: one String per layout field.
public class BlunitBean {
	private String code = "";
	private String seqNo = "";

	public static BlunitBean newInstance() {
		return new BlunitBean();
	}

	public BlunitBean copy() {
		BlunitBean b = new BlunitBean();
		b.code = code;
		b.seqNo = seqNo;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
