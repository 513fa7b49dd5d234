/*
 * Holds six String fields, each starting as "" and replaced without checks by its setter; copy()
 * returns an independent bean with the same values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbpreviousname@cbranch row: one String per layout field.
public class NbpreviousnameBean {
	private String tempPolicyNo = "";
	/**
	 * personType is stored as given; no set of allowed values is enforced in this class.
	 */
	private String personType = "";
	private String sequence = "";
	private String firstName = "";
	private String lastName = "";
	private String preName = "";

	/**
	 * Returns a bean whose fields all read "".
	 */
	public static NbpreviousnameBean newInstance() {
		return new NbpreviousnameBean();
	}

	/**
	 * Each String reference is copied; strings cannot change in place, so b = a.copy();
	 * b.setLastName("X") leaves a.getLastName() as it was.
	 */
	public NbpreviousnameBean copy() {
		NbpreviousnameBean b = new NbpreviousnameBean();
		b.tempPolicyNo = tempPolicyNo;
		b.personType = personType;
		b.sequence = sequence;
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

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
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
