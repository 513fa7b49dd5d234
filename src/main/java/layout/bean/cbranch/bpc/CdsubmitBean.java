/*
 * Holds one row's three values as mutable String fields that start as the empty string, with a
 * factory, a copy and unchecked accessors.
 */
package layout.bean.cbranch.bpc;

// Bean of one cdsubmit@cbranch row: one String per layout field.
public class CdsubmitBean {
	private String submitNo = "";
	private String rpNo = "";
	private String sequenceRpno = "";

	public static CdsubmitBean newInstance() {
		return new CdsubmitBean();
	}

	/**
	 * Copies all three fields into a new bean; setters on either bean do not affect the other.
	 */
	public CdsubmitBean copy() {
		CdsubmitBean b = new CdsubmitBean();
		b.submitNo = submitNo;
		b.rpNo = rpNo;
		b.sequenceRpno = sequenceRpno;
		return b;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getSequenceRpno() {
		return sequenceRpno;
	}

	public void setSequenceRpno(String sequenceRpno) {
		this.sequenceRpno = sequenceRpno;
	}
}
