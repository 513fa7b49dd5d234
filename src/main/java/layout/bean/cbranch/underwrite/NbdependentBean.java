/*
 * Every field starts as an empty string, so a bean from newInstance() reads "" rather than null
 * until it is set. Setters store whatever they are given, null included, with no trimming or
 * checks. copy() takes the current values into a new bean, and later setter calls on either bean
 * do not affect the other.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbdependent@cbranch row: one String per layout field.
public class NbdependentBean {
	private String tempPolicyNo = "";
	private String type = "";
	private String sequence = "";
	private String idNo = "";
	private String firstName = "";
	private String lastName = "";
	private String status = "";
	private String preName = "";
	private String sex = "";
	private String birthDate = "";
	/**
	 * Age is kept as text and never parsed here, so "", "07" or "abc" are stored and returned
	 * unchanged.
	 */
	private String age = "";
	private String cardType = "";

	/**
	 * Same as the no-argument constructor: every field is "".
	 */
	public static NbdependentBean newInstance() {
		return new NbdependentBean();
	}

	/**
	 * Copies all twelve fields by reference; Strings are immutable, so after b = a.copy();
	 * b.setAge("31") the call a.getAge() still returns the old value.
	 */
	public NbdependentBean copy() {
		NbdependentBean b = new NbdependentBean();
		b.tempPolicyNo = tempPolicyNo;
		b.type = type;
		b.sequence = sequence;
		b.idNo = idNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.status = status;
		b.preName = preName;
		b.sex = sex;
		b.birthDate = birthDate;
		b.age = age;
		b.cardType = cardType;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
}
