/*
 * Holds only rpNo and seqNo of an irpriderYYYY row. Unlike IrpriderBean it carries no riderText,
 * and copy duplicates just these two strings.
 */
package layout.bean.receipt;

// Bean of one irpriderYYYY@receipt row: one String per layout field.
public class IrpriderYYYYBean {
	private String rpNo = "";
	private String seqNo = "";

	public static IrpriderYYYYBean newInstance() {
		return new IrpriderYYYYBean();
	}

	public IrpriderYYYYBean copy() {
		IrpriderYYYYBean b = new IrpriderYYYYBean();
		b.rpNo = rpNo;
		b.seqNo = seqNo;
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
}
