/*
 * Holds four text values of one row, each starting empty, with paired accessors and a copy method.
 */
package layout.bean.cunderwrite;

// Bean of one confirmationcallremark@cunderwrite row: one String per layout field.
public class ConfirmationcallremarkBean {
	private String policyNo = "";
	private String seq = "";
	private String lineNo = "";
	private String detail = "";

	public static ConfirmationcallremarkBean newInstance() {
		return new ConfirmationcallremarkBean();
	}

	/**
	 * Copies all four fields into a new bean; since String is immutable, later sets on either bean
	 * leave the other as it was.
	 */
	public ConfirmationcallremarkBean copy() {
		ConfirmationcallremarkBean b = new ConfirmationcallremarkBean();
		b.policyNo = policyNo;
		b.seq = seq;
		b.lineNo = lineNo;
		b.detail = detail;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getDetail() {
		return detail;
	}

	/**
	 * No checks: a null stored here is returned by getDetail instead of the empty default.
	 */
	public void setDetail(String detail) {
		this.detail = detail;
	}
}
