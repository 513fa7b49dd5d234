/*
 * Holds nine text fields describing a guardian row, each defaulting to "". NbguardianRecord maps
 * it to and from a Record. Age and birthDate are stored separately. Nothing here works out one
 * from the other or keeps them in agreement.
 */
package layout.bean.cimb;

// Bean of one nbguardian@cimb row: one String per layout field.
public class NbguardianBean {
	private String tempPolicyNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String sex = "";
	private String birthDate = "";
	private String age = "";
	private String idNo = "";
	private String cardType = "";

	public static NbguardianBean newInstance() {
		return new NbguardianBean();
	}

	/**
	 * Copies all nine fields into a new bean. Any field added to the class must be added here too,
	 * or copies keep "" for it.
	 */
	public NbguardianBean copy() {
		NbguardianBean b = new NbguardianBean();
		b.tempPolicyNo = tempPolicyNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.sex = sex;
		b.birthDate = birthDate;
		b.age = age;
		b.idNo = idNo;
		b.cardType = cardType;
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

	public String getBirthDate() {
		return birthDate;
	}

	/**
	 * Changing birthDate leaves age as it was. Callers that need the two to agree must set both.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getAge() {
		return age;
	}

	/**
	 * Age is text, so "" and "abc" are accepted just like "30". No range is checked.
	 */
	public void setAge(String age) {
		this.age = age;
	}

	public String getIdNo() {
		return idNo;
	}

	/**
	 * Stores the ID text as given. No length or format rule is applied here.
	 */
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
}
