/*
 * Holds the three text fields of a dependent row, each starting as "". copy returns a separate
 * bean with the same values.
 */
package layout.bean.cimb;

// Bean of one nbdependent@cimb row: one String per layout field.
public class NbdependentBean {
	private String tempPolicyNo = "";
	private String type = "";
	private String sequence = "";

	public static NbdependentBean newInstance() {
		return new NbdependentBean();
	}

	/**
	 * Copies all three fields. A field added to the class must also be copied here, or the copy
	 * keeps "" for it.
	 */
	public NbdependentBean copy() {
		NbdependentBean b = new NbdependentBean();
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
	 * Stores the value as given, including null or non-numeric text.
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
