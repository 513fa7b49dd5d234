/*
 * Fields default to "", so an unset value reads as an empty string rather than null. Values pass
 * through the setters unchecked, and copy() gives a second bean with the same six values.
 * NbfamilypolicyRecord converts this bean to and from a Record.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbfamilypolicy@cbranch row: one String per layout field.
public class NbfamilypolicyBean {
	private String tempPolicyNo = "";
	private String sequence = "";
	private String idNo = "";
	private String firstName = "";
	private String lastName = "";
	private String preName = "";

	public static NbfamilypolicyBean newInstance() {
		return new NbfamilypolicyBean();
	}

	/**
	 * A setter call on the copy leaves this bean unchanged, since each field is an immutable
	 * String reference that is reassigned, never mutated.
	 */
	public NbfamilypolicyBean copy() {
		NbfamilypolicyBean b = new NbfamilypolicyBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		b.idNo = idNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.preName = preName;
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

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}
}
