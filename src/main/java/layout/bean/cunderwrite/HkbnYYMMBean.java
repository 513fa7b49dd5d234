/*
 * Holds the ten text values of an hkbnYYMM@cunderwrite row. Every field starts as an empty string,
 * so getters return an empty string rather than null until a setter stores something else.
 * HkbnYYMMRecord converts the bean to and from a Record, and copy() duplicates it field by field.
 */
package layout.bean.cunderwrite;

// Bean of one hkbnYYMM@cunderwrite row: one String per layout field.
public class HkbnYYMMBean {
	/**
	 * Each field holds raw text. Nothing here parses, trims or checks its length, so values such
	 * as age and birthDate stay exactly as they were set.
	 */
	private String applicationNo = "";
	private String idNo = "";
	private String firstName = "";
	private String lastName = "";
	private String birthDate = "";
	private String sex = "";
	private String age = "";
	private String preName = "";
	private String parentClass = "";
	private String cardType = "";

	public static HkbnYYMMBean newInstance() {
		return new HkbnYYMMBean();
	}

	/**
	 * Assigns all ten fields to a new bean. Any field added to the class must also be added here,
	 * or the copy keeps that field's empty default.
	 */
	public HkbnYYMMBean copy() {
		HkbnYYMMBean b = new HkbnYYMMBean();
		b.applicationNo = applicationNo;
		b.idNo = idNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.birthDate = birthDate;
		b.sex = sex;
		b.age = age;
		b.preName = preName;
		b.parentClass = parentClass;
		b.cardType = cardType;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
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

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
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

	/**
	 * Stores the value as given, including null, which then replaces the empty default.
	 */
	public void setAge(String age) {
		this.age = age;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getParentClass() {
		return parentClass;
	}

	public void setParentClass(String parentClass) {
		this.parentClass = parentClass;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
}
