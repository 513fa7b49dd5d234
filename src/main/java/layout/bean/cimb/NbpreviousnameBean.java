/*
 * Holds the three text fields of a previous-name row, each starting as "". copy returns a separate
 * bean carrying equal values.
 */
package layout.bean.cimb;

// Bean of one nbpreviousname@cimb row: one String per layout field.
public class NbpreviousnameBean {
	private String tempPolicyNo = "";
	private String personType = "";
	private String sequence = "";

	public static NbpreviousnameBean newInstance() {
		return new NbpreviousnameBean();
	}

	/**
	 * Copies tempPolicyNo, personType and sequence into a fresh bean. Setters on the copy do not
	 * change this one.
	 */
	public NbpreviousnameBean copy() {
		NbpreviousnameBean b = new NbpreviousnameBean();
		b.tempPolicyNo = tempPolicyNo;
		b.personType = personType;
		b.sequence = sequence;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPersonType() {
		return personType;
	}

	/**
	 * Stores the text as passed. No fixed list of person types is checked here.
	 */
	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
