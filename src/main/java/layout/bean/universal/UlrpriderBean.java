/*
 * Holds three text values of one ulrprider@universal row, each starting as "", with copy making an
 * independent duplicate and each accessor touching one field.
 */
package layout.bean.universal;

// Bean of one ulrprider@universal row: one String per layout field.
public class UlrpriderBean {
	private String rpNo = "";
	/**
	 * seqNo is text, so "10" sorts before "2" unless a caller parses it first.
	 */
	private String seqNo = "";
	private String riderText = "";

	public static UlrpriderBean newInstance() {
		return new UlrpriderBean();
	}

	public UlrpriderBean copy() {
		UlrpriderBean b = new UlrpriderBean();
		b.rpNo = rpNo;
		b.seqNo = seqNo;
		b.riderText = riderText;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getRiderText() {
		return riderText;
	}

	public void setRiderText(String riderText) {
		this.riderText = riderText;
	}
}
