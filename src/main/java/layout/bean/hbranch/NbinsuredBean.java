/*
 * Holds the eleven String values of one insured-person row, each starting as the empty string.
 * Each getter and setter reads or writes one field unchanged, null included. copy yields an
 * independent duplicate. Values are never derived from one another: age and birthDate are set
 * separately, and nothing here keeps them consistent.
 */
package layout.bean.hbranch;

// Bean of one nbinsured@hbranch row: one String per layout field.
public class NbinsuredBean {
	private String tempPolicyNo = "";
	private String firstName = "";
	private String lastName = "";
	private String birthDate = "";
	private String idNo = "";
	/**
	 * Age is plain text that the caller supplies. It is not computed from birthDate, so the two
	 * can disagree if only one is updated.
	 */
	private String age = "";
	private String preName = "";
	private String sex = "";
	/**
	 * national1 and national2 are independent fields; filling one does not affect the other.
	 */
	private String national1 = "";
	private String national2 = "";
	private String applicationNo = "";

	/**
	 * Same as calling the constructor; the result has all eleven fields set to "".
	 */
	public static NbinsuredBean newInstance() {
		return new NbinsuredBean();
	}

	/**
	 * Copies all eleven fields. Because Strings are immutable, the two beans can be changed
	 * independently afterwards.
	 */
	public NbinsuredBean copy() {
		NbinsuredBean b = new NbinsuredBean();
		b.tempPolicyNo = tempPolicyNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.birthDate = birthDate;
		b.idNo = idNo;
		b.age = age;
		b.preName = preName;
		b.sex = sex;
		b.national1 = national1;
		b.national2 = national2;
		b.applicationNo = applicationNo;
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

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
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

	public String getNational1() {
		return national1;
	}

	public void setNational1(String national1) {
		this.national1 = national1;
	}

	public String getNational2() {
		return national2;
	}

	public void setNational2(String national2) {
		this.national2 = national2;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}
}
