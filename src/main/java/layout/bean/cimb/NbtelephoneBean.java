/*
 * Holds the five text fields of a telephone row, each starting as "". The row carries two sequence
 * fields, sequence and phoneSeq, which are stored independently. Changing one never changes the
 * other.
 */
package layout.bean.cimb;

// Bean of one nbtelephone@cimb row: one String per layout field.
public class NbtelephoneBean {
	private String tempPolicyNo = "";
	private String addressType = "";
	private String sequence = "";
	private String phoneType = "";
	private String phoneSeq = "";

	public static NbtelephoneBean newInstance() {
		return new NbtelephoneBean();
	}

	/**
	 * Copies all five fields into a fresh bean. Later setter calls on either bean do not affect
	 * the other.
	 */
	public NbtelephoneBean copy() {
		NbtelephoneBean b = new NbtelephoneBean();
		b.tempPolicyNo = tempPolicyNo;
		b.addressType = addressType;
		b.sequence = sequence;
		b.phoneType = phoneType;
		b.phoneSeq = phoneSeq;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getSequence() {
		return sequence;
	}

	/**
	 * This sequence is separate from phoneSeq. Updating it leaves phoneSeq as it was.
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getPhoneSeq() {
		return phoneSeq;
	}

	/**
	 * Stored as text with no numeric check. Null is kept as null.
	 */
	public void setPhoneSeq(String phoneSeq) {
		this.phoneSeq = phoneSeq;
	}
}
