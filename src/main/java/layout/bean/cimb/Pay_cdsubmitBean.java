/*
 * Holds four text fields for one pay_cdsubmit row, each starting as "". It has the same fields as
 * Pay_dsubmitBean but is a separate type. Moving values between the two means copying each field
 * by hand.
 */
package layout.bean.cimb;

// Bean of one pay_cdsubmit@cimb row: one String per layout field.
public class Pay_cdsubmitBean {
	private String submitNo = "";
	private String rpNo = "";
	private String sequenceRpno = "";
	private String tempPolicyNo = "";

	public static Pay_cdsubmitBean newInstance() {
		return new Pay_cdsubmitBean();
	}

	/**
	 * Copies submitNo, rpNo, sequenceRpno and tempPolicyNo into a fresh bean. Later changes to one
	 * bean leave the other as it was.
	 */
	public Pay_cdsubmitBean copy() {
		Pay_cdsubmitBean b = new Pay_cdsubmitBean();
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
	 * Stored as text, with no numeric or ordering check.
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
