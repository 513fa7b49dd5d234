/*
 * Holds rpNo, seqNo and riderText of one irprider row. seqNo is text, so comparing or sorting by
 * it works on characters, not on numeric value.
 */
package layout.bean.receipt;

// Bean of one irprider@receipt row: one String per layout field.
public class IrpriderBean {
	private String rpNo = "";
	private String seqNo = "";
	private String riderText = "";

	public static IrpriderBean newInstance() {
		return new IrpriderBean();
	}

	/**
	 * Copies the three fields into a new bean.
	 */
	public IrpriderBean copy() {
		IrpriderBean b = new IrpriderBean();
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
