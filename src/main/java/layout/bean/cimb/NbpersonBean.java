/*
 * Holds the three text fields of a person row, each starting as "". copy returns an independent
 * bean with the same values.
 */
package layout.bean.cimb;

// Bean of one nbperson@cimb row: one String per layout field.
public class NbpersonBean {
	private String tempPolicyNo = "";
	private String type = "";
	private String sequence = "";

	public static NbpersonBean newInstance() {
		return new NbpersonBean();
	}

	/**
	 * Copies all three fields. A field added later must also be copied here, or copies get "" for
	 * it.
	 */
	public NbpersonBean copy() {
		NbpersonBean b = new NbpersonBean();
		b.tempPolicyNo = tempPolicyNo;
		b.type = type;
		b.sequence = sequence;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSequence() {
		return sequence;
	}

	/**
	 * The sequence is stored as text, so "1" and "01" remain distinct values.
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
