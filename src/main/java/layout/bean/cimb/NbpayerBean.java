/*
 * Holds the two text fields of a payer row, both defaulting to "". copy gives a separate bean
 * holding the same values.
 */
package layout.bean.cimb;

// Bean of one nbpayer@cimb row: one String per layout field.
public class NbpayerBean {
	private String tempPolicyNo = "";
	private String sequence = "";

	public static NbpayerBean newInstance() {
		return new NbpayerBean();
	}

	/**
	 * Copies both fields. A setter call on the copy leaves this bean unchanged.
	 */
	public NbpayerBean copy() {
		NbpayerBean b = new NbpayerBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSequence() {
		return sequence;
	}

	/**
	 * Accepts any text or null without checking.
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
