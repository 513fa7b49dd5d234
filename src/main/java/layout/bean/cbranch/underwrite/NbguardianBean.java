/*
 * All nine fields start as empty strings, and setters replace them without checks, so null or
 * malformed text is stored as given. copy() yields a separate bean with the same current values.
 * NbguardianRecord moves the bean into and out of a Record.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbguardian@cbranch row: one String per layout field.
public class NbguardianBean {
	private String tempPolicyNo = "";
	private String firstName = "";
	private String lastName = "";
	private String idNo = "";
	private String birthDate = "";
	private String preName = "";
	private String sex = "";
	/**
	 * Age is plain text and is not derived from birthDate; the two are set independently, and
	 * nothing here keeps them consistent.
	 */
	private String age = "";
	private String guardianClass = "";

	/**
	 * Returns a fresh bean with every field set to "".
	 */
	public static NbguardianBean newInstance() {
		return new NbguardianBean();
	}

	/**
	 * Makes a reference copy of each String field; setting a field on the result does not reach
	 * this bean.
	 */
	public NbguardianBean copy() {
		NbguardianBean b = new NbguardianBean();
		b.tempPolicyNo = tempPolicyNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNo = idNo;
		b.birthDate = birthDate;
		b.preName = preName;
		b.sex = sex;
		b.age = age;
		b.guardianClass = guardianClass;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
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

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getGuardianClass() {
		return guardianClass;
	}

	public void setGuardianClass(String guardianClass) {
		this.guardianClass = guardianClass;
	}
}
