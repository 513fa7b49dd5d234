/*
 * Holds a bank code, branchCodeClose and a seq value as mutable Strings that start empty, with a
 * factory and a copy method.
 */
package layout.bean.adc;

// Bean of one commentclosebranch@adc row: one String per layout field.
public class CommentclosebranchBean {
	private String bankCode = "";
	private String branchCodeClose = "";
	/**
	 * Text, so "10" sorts before "9" unless parsed.
	 */
	private String seq = "";

	public static CommentclosebranchBean newInstance() {
		return new CommentclosebranchBean();
	}

	/**
	 * Copies all three values into a new bean.
	 */
	public CommentclosebranchBean copy() {
		CommentclosebranchBean b = new CommentclosebranchBean();
		b.bankCode = bankCode;
		b.branchCodeClose = branchCodeClose;
		b.seq = seq;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBranchCodeClose() {
		return branchCodeClose;
	}

	public void setBranchCodeClose(String branchCodeClose) {
		this.branchCodeClose = branchCodeClose;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
}
