/*
 * Holds thirteen text fields of one beneficiary entry, each starting as "". Accessors store and
 * return values unchanged, and nothing links one beneficiary bean to another or to the application
 * bean, apart from the fields callers fill in.
 */
package layout.bean.cunderwrite;

// Bean of one dmbeneficiaryYYMM@cunderwrite row: one String per layout field.
public class DmbeneficiaryYYMMBean {
	private String applicationNo = "";
	/**
	 * sequence is text, so nothing here numbers entries or stops two beans from carrying the same
	 * value.
	 */
	private String sequence = "";
	private String relationshipCode = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String personFlag = "";
	/**
	 * percentShare is text, and nothing sums shares across beans or checks a range; two beans each
	 * set to "60" keep both values.
	 */
	private String percentShare = "";
	private String birthDate = "";
	/**
	 * age and insuredAge are separate fields, and neither is computed from birthDate.
	 */
	private String age = "";
	private String insuredAge = "";
	private String idNo = "";
	/**
	 * reserve has ordinary accessors and is copied like every other field.
	 */
	private String reserve = "";

	public static DmbeneficiaryYYMMBean newInstance() {
		return new DmbeneficiaryYYMMBean();
	}

	/**
	 * Copies all thirteen fields by name into a fresh bean; a field added to the class stays "" in
	 * copies until it is listed here too.
	 */
	public DmbeneficiaryYYMMBean copy() {
		DmbeneficiaryYYMMBean b = new DmbeneficiaryYYMMBean();
		b.applicationNo = applicationNo;
		b.sequence = sequence;
		b.relationshipCode = relationshipCode;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.personFlag = personFlag;
		b.percentShare = percentShare;
		b.birthDate = birthDate;
		b.age = age;
		b.insuredAge = insuredAge;
		b.idNo = idNo;
		b.reserve = reserve;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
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

	public String getPersonFlag() {
		return personFlag;
	}

	public void setPersonFlag(String personFlag) {
		this.personFlag = personFlag;
	}

	public String getPercentShare() {
		return percentShare;
	}

	public void setPercentShare(String percentShare) {
		this.percentShare = percentShare;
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

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
