/*
 * Holds four text fields for one pay_dsubmit row, each defaulting to "". It has the same fields as
 * Pay_cdsubmitBean but is a separate type, so neither can be passed where the other is expected.
 */
package layout.bean.cimb;

// Bean of one pay_dsubmit@cimb row: one String per layout field.
public class Pay_dsubmitBean {
	private String submitNo = "";
	private String rpNo = "";
	private String sequenceRpno = "";
	private String tempPolicyNo = "";

	public static Pay_dsubmitBean newInstance() {
		return new Pay_dsubmitBean();
	}

	/**
	 * Copies all four fields. A field added to the class must also be copied here, or it resets to
	 * "" in copies.
	 */
	public Pay_dsubmitBean copy() {
		Pay_dsubmitBean b = new Pay_dsubmitBean();
		b.submitNo = submitNo;
		b.rpNo = rpNo;
		b.sequenceRpno = sequenceRpno;
		b.tempPolicyNo = tempPolicyNo;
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

	/**
	 * Accepts any text, including null, without checking it.
	 */
	public void setSequenceRpno(String sequenceRpno) {
		this.sequenceRpno = sequenceRpno;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}
}
