/*
 * Fourteen-field String bean for one hdpdYYMM@cunderwrite row, converted by HdpdYYMMRecord. Each
 * field starts as "", so a new bean returns "" from every getter, and setters store their argument
 * without checks. Age, sequence and birth date are text; the bean neither parses them nor keeps
 * them consistent with each other.
 */
package layout.bean.cunderwrite;

// Bean of one hdpdYYMM@cunderwrite row: one String per layout field.
public class HdpdYYMMBean {
	private String applicationNo = "";
	private String type = "";
	/**
	 * Sequence holds text, so String ordering puts "10" before "2".
	 */
	private String sequence = "";
	private String idNo = "";
	private String firstName = "";
	private String lastName = "";
	private String status = "";
	/**
	 * Age is not computed from birthDate here; the two are set separately and can disagree.
	 */
	private String age = "";
	private String riderType = "";
	private String birthDate = "";
	private String preName = "";
	private String sex = "";
	private String cardType = "";
	private String oldSr = "";

	public static HdpdYYMMBean newInstance() {
		return new HdpdYYMMBean();
	}

	/**
	 * Copies all fourteen fields into a new bean. String immutability makes the copy independent,
	 * but a field added to the class must also be added here.
	 */
	public HdpdYYMMBean copy() {
		HdpdYYMMBean b = new HdpdYYMMBean();
		b.applicationNo = applicationNo;
		b.type = type;
		b.sequence = sequence;
		b.idNo = idNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.status = status;
		b.age = age;
		b.riderType = riderType;
		b.birthDate = birthDate;
		b.preName = preName;
		b.sex = sex;
		b.cardType = cardType;
		b.oldSr = oldSr;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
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

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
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

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getOldSr() {
		return oldSr;
	}

	public void setOldSr(String oldSr) {
		this.oldSr = oldSr;
	}
}
