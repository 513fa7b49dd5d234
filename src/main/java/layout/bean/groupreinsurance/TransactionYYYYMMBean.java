/*
 * Keeps the ten values of one transactionYYYYMM row as text. These cover transactionID,
 * personType, polno, personid, the three name fields, birthDate, age and sex. age and birthDate
 * are separate strings: nothing here derives one from the other or keeps them in step, so each
 * must be set on its own. Every field starts empty, and copy returns an independent bean.
 */
package layout.bean.groupreinsurance;

// Bean of one transactionYYYYMM@groupreinsurance row: one String per layout field.
public class TransactionYYYYMMBean {
	/**
	 * The "" default on every field means a fresh bean's getters return empty text, not null,
	 * until a setter is called.
	 */
	private String transactionID = "";
	private String personType = "";
	private String polno = "";
	private String personid = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String birthDate = "";
	private String age = "";
	private String sex = "";

	public static TransactionYYYYMMBean newInstance() {
		return new TransactionYYYYMMBean();
	}

	/**
	 * Copies all ten fields. A field added later must be added here, or copies keep its ""
	 * default.
	 */
	public TransactionYYYYMMBean copy() {
		TransactionYYYYMMBean b = new TransactionYYYYMMBean();
		b.transactionID = transactionID;
		b.personType = personType;
		b.polno = polno;
		b.personid = personid;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.birthDate = birthDate;
		b.age = age;
		b.sex = sex;
		return b;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getPolno() {
		return polno;
	}

	public void setPolno(String polno) {
		this.polno = polno;
	}

	public String getPersonid() {
		return personid;
	}

	public void setPersonid(String personid) {
		this.personid = personid;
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

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getAge() {
		return age;
	}

	/**
	 * Stores age as given text without checking it against birthDate or parsing it as a number.
	 */
	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
