/*
 * Mutable holder of ten text fields: callers build one with newInstance or copy, then read and
 * write it through the getter and setter pairs. No field is parsed or checked, so values such as
 * percentShare and birthDate are stored exactly as given.
 */
package layout.bean.adc;

// Bean of one dmbeneficiaryload@adc row: one String per layout field.
public class DmbeneficiaryloadBean {
	/**
	 * Every field starts as an empty string, so a fresh bean never returns null until a setter
	 * stores one.
	 */
	private String lotID = "";
	private String applicationNo = "";
	private String sequence = "";
	private String personFlag = "";
	private String relationshipCode = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String percentShare = "";
	private String birthDate = "";

	public static DmbeneficiaryloadBean newInstance() {
		return new DmbeneficiaryloadBean();
	}

	/**
	 * Builds a new bean and assigns all ten fields. Strings cannot change, so later setter calls
	 * on either bean leave the other untouched.
	 */
	public DmbeneficiaryloadBean copy() {
		DmbeneficiaryloadBean b = new DmbeneficiaryloadBean();
		b.lotID = lotID;
		b.applicationNo = applicationNo;
		b.sequence = sequence;
		b.personFlag = personFlag;
		b.relationshipCode = relationshipCode;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.percentShare = percentShare;
		b.birthDate = birthDate;
		return b;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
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

	public String getPersonFlag() {
		return personFlag;
	}

	public void setPersonFlag(String personFlag) {
		this.personFlag = personFlag;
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

	public String getPercentShare() {
		return percentShare;
	}

	/**
	 * Stores the text as given, including null or non-numeric values; nothing here checks a range.
	 */
	public void setPercentShare(String percentShare) {
		this.percentShare = percentShare;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
}
