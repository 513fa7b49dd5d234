/*
 * Holds eight text fields describing an insured row, each starting as "". NbinsuredRecord converts
 * it to and from a Record. Age and birthDate are independent fields. Nothing here derives one from
 * the other.
 */
package layout.bean.cimb;

// Bean of one nbinsured@cimb row: one String per layout field.
public class NbinsuredBean {
	private String tempPolicyNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String sex = "";
	private String idNo = "";
	private String birthDate = "";
	private String age = "";

	public static NbinsuredBean newInstance() {
		return new NbinsuredBean();
	}

	/**
	 * Copies all eight fields. A new field left out here would come out as "" in every copy.
	 */
	public NbinsuredBean copy() {
		NbinsuredBean b = new NbinsuredBean();
		b.tempPolicyNo = tempPolicyNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.sex = sex;
		b.idNo = idNo;
		b.birthDate = birthDate;
		b.age = age;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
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

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getIdNo() {
		return idNo;
	}

	/**
	 * Stores the ID text unchanged. Null is kept as null, and no format is checked.
	 */
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	/**
	 * Setting birthDate does not update age. Callers must keep the two consistent themselves.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getAge() {
		return age;
	}

	/**
	 * Age is held as text with no numeric check. For example, "045" and "45" are stored as
	 * different values.
	 */
	public void setAge(String age) {
		this.age = age;
	}
}
