/*
 * Holds one policy row of twenty-seven text values: policy and status data, an ID number, address,
 * dates, occupation and name fields, a second name set prefixed b with a relationship code, paper
 * and card values, phone details, and person and organization data. Every field starts as the
 * empty string, setters store references without checks, and copy returns a new bean with every
 * field assigned.
 */
package layout.bean.cunderwrite;

// Bean of one oic2553@cunderwrite row: one String per layout field.
public class Oic2553Bean {
	private String policyNo = "";
	private String status = "";
	private String idNo = "";
	private String address = "";
	/**
	 * No length or digit check is made on zipCode, and keeping it as text lets leading zeros such
	 * as "01234" survive exactly as written.
	 */
	private String tumbon = "";
	private String zipCode = "";
	/**
	 * policyDate, effectiveDate and birthDate are Strings in whatever format the caller supplies;
	 * comparing two of them with compareTo orders text, which matches date order only if both use
	 * the same fixed-width, year-first form.
	 */
	private String policyDate = "";
	private String sex = "";
	private String effectiveDate = "";
	private String occupationCode = "";
	private String occupationType = "";
	private String birthDate = "";
	/**
	 * The b-prefixed name fields are a set separate from preName, firstName and lastName; setting
	 * one set never changes the other.
	 */
	private String bPrename = "";
	private String bFirstname = "";
	private String bLastname = "";
	private String relationshipCode = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * waterMark, plainPaper and ownerCard are stored as text, with no fixed set of allowed values
	 * enforced here.
	 */
	private String waterMark = "";
	private String plainPaper = "";
	private String ownerCard = "";
	private String phoneType = "";
	/**
	 * phoneNo and extension are Strings, so leading zeros and separators are kept exactly as set.
	 */
	private String phoneNo = "";
	private String extension = "";
	/**
	 * personFlag and organizationName are independent fields; nothing here clears organizationName
	 * when personFlag changes.
	 */
	private String personFlag = "";
	private String organizationName = "";

	public static Oic2553Bean newInstance() {
		return new Oic2553Bean();
	}

	/**
	 * All twenty-seven fields are assigned one by one; a field added to the class but not to this
	 * list would reach copies only as "".
	 */
	public Oic2553Bean copy() {
		Oic2553Bean b = new Oic2553Bean();
		b.policyNo = policyNo;
		b.status = status;
		b.idNo = idNo;
		b.address = address;
		b.tumbon = tumbon;
		b.zipCode = zipCode;
		b.policyDate = policyDate;
		b.sex = sex;
		b.effectiveDate = effectiveDate;
		b.occupationCode = occupationCode;
		b.occupationType = occupationType;
		b.birthDate = birthDate;
		b.bPrename = bPrename;
		b.bFirstname = bFirstname;
		b.bLastname = bLastname;
		b.relationshipCode = relationshipCode;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.waterMark = waterMark;
		b.plainPaper = plainPaper;
		b.ownerCard = ownerCard;
		b.phoneType = phoneType;
		b.phoneNo = phoneNo;
		b.extension = extension;
		b.personFlag = personFlag;
		b.organizationName = organizationName;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTumbon() {
		return tumbon;
	}

	public void setTumbon(String tumbon) {
		this.tumbon = tumbon;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getOccupationCode() {
		return occupationCode;
	}

	public void setOccupationCode(String occupationCode) {
		this.occupationCode = occupationCode;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	/**
	 * The accessors for bPrename upper-case the b, giving getBPrename and setBPrename, and the
	 * same holds for bFirstname and bLastname; keep that spelling when renaming so callers of
	 * these accessors still compile.
	 */
	public String getBPrename() {
		return bPrename;
	}

	public void setBPrename(String bPrename) {
		this.bPrename = bPrename;
	}

	public String getBFirstname() {
		return bFirstname;
	}

	public void setBFirstname(String bFirstname) {
		this.bFirstname = bFirstname;
	}

	public String getBLastname() {
		return bLastname;
	}

	public void setBLastname(String bLastname) {
		this.bLastname = bLastname;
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

	public String getWaterMark() {
		return waterMark;
	}

	public void setWaterMark(String waterMark) {
		this.waterMark = waterMark;
	}

	public String getPlainPaper() {
		return plainPaper;
	}

	public void setPlainPaper(String plainPaper) {
		this.plainPaper = plainPaper;
	}

	public String getOwnerCard() {
		return ownerCard;
	}

	public void setOwnerCard(String ownerCard) {
		this.ownerCard = ownerCard;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getPersonFlag() {
		return personFlag;
	}

	public void setPersonFlag(String personFlag) {
		this.personFlag = personFlag;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
}
