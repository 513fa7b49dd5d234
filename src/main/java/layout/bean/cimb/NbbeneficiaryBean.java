/*
 * Holds the two text fields of a beneficiary row, both defaulting to "". copy gives a separate
 * bean holding the same values.
 */
package layout.bean.cimb;

// Bean of one nbbeneficiary@cimb row: one String per layout field.
public class NbbeneficiaryBean {
	private String tempPolicyNo = "";
	private String sequence = "";

	public static NbbeneficiaryBean newInstance() {
		return new NbbeneficiaryBean();
	}

	/**
	 * Copies both fields into a fresh bean. Setters on the copy do not affect this one.
	 */
	public NbbeneficiaryBean copy() {
		NbbeneficiaryBean b = new NbbeneficiaryBean();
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

	/**
	 * The sequence is text, so nothing here orders, increments or checks it as a number.
	 */
	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
