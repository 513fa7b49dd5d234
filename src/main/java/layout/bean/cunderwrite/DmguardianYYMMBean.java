/*
 * Holds twenty-eight text fields, all starting as "", with getters and setters that store values
 * unchanged and unchecked, null included. Beyond newInstance, copy is the only method, and the
 * only place that must name every field. A fresh bean therefore reads "" from all twenty-eight
 * getters until setters or a conversion fill them.
 */
package layout.bean.cunderwrite;

// Bean of one dmguardianYYMM@cunderwrite row: one String per layout field.
public class DmguardianYYMMBean {
	/**
	 * Fields are declared in the order copy assigns them. Keeping both lists aligned is what keeps
	 * copies complete.
	 */
	private String applicationNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * birthDate and parentAge are independent Strings. Nothing here derives one from the other or
	 * checks that they agree, so setting birthDate leaves parentAge at its previous value.
	 */
	private String birthDate = "";
	private String parentAge = "";
	private String parentSex = "";
	private String parentClass = "";
	/**
	 * idNo, idExpiryDate, idIssued and idProvince are text stored as given, with no format or
	 * expiry check in this class.
	 */
	private String idNo = "";
	private String idExpiryDate = "";
	private String idIssued = "";
	private String idProvince = "";
	private String marriageStatus = "";
	private String occupationType = "";
	private String occupationCode = "";
	private String occupation = "";
	private String jobPosition = "";
	/**
	 * The sp-prefixed fields mirror preName through jobPosition one for one, but they are separate
	 * fields. Updating occupationCode, for example, never touches spOccupationCode, and copy has
	 * to list both sets.
	 */
	private String spPreName = "";
	private String spFirstName = "";
	private String spLastName = "";
	private String spOccupationType = "";
	private String spOccupationCode = "";
	private String spOccupation = "";
	private String spJobPosition = "";
	private String relationshipCode = "";
	/**
	 * hivFlag, reserve and code are plain Strings like the rest. A flag is stored as whatever text
	 * the caller sets, not as a boolean.
	 */
	private String hivFlag = "";
	private String reserve = "";
	private String code = "";

	public static DmguardianYYMMBean newInstance() {
		return new DmguardianYYMMBean();
	}

	/**
	 * Assigns all twenty-eight fields to a new bean in declaration order. Because Strings are
	 * immutable and setters replace references, copy.setLastName("x") leaves the original's
	 * lastName unchanged. A field added to the class but not to this method comes back as "" in
	 * copies, with no error raised.
	 */
	public DmguardianYYMMBean copy() {
		DmguardianYYMMBean b = new DmguardianYYMMBean();
		b.applicationNo = applicationNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.birthDate = birthDate;
		b.parentAge = parentAge;
		b.parentSex = parentSex;
		b.parentClass = parentClass;
		b.idNo = idNo;
		b.idExpiryDate = idExpiryDate;
		b.idIssued = idIssued;
		b.idProvince = idProvince;
		b.marriageStatus = marriageStatus;
		b.occupationType = occupationType;
		b.occupationCode = occupationCode;
		b.occupation = occupation;
		b.jobPosition = jobPosition;
		b.spPreName = spPreName;
		b.spFirstName = spFirstName;
		b.spLastName = spLastName;
		b.spOccupationType = spOccupationType;
		b.spOccupationCode = spOccupationCode;
		b.spOccupation = spOccupation;
		b.spJobPosition = spJobPosition;
		b.relationshipCode = relationshipCode;
		b.hivFlag = hivFlag;
		b.reserve = reserve;
		b.code = code;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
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

	public String getParentAge() {
		return parentAge;
	}

	public void setParentAge(String parentAge) {
		this.parentAge = parentAge;
	}

	public String getParentSex() {
		return parentSex;
	}

	public void setParentSex(String parentSex) {
		this.parentSex = parentSex;
	}

	public String getParentClass() {
		return parentClass;
	}

	public void setParentClass(String parentClass) {
		this.parentClass = parentClass;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getIdExpiryDate() {
		return idExpiryDate;
	}

	public void setIdExpiryDate(String idExpiryDate) {
		this.idExpiryDate = idExpiryDate;
	}

	public String getIdIssued() {
		return idIssued;
	}

	public void setIdIssued(String idIssued) {
		this.idIssued = idIssued;
	}

	public String getIdProvince() {
		return idProvince;
	}

	public void setIdProvince(String idProvince) {
		this.idProvince = idProvince;
	}

	public String getMarriageStatus() {
		return marriageStatus;
	}

	public void setMarriageStatus(String marriageStatus) {
		this.marriageStatus = marriageStatus;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getOccupationCode() {
		return occupationCode;
	}

	public void setOccupationCode(String occupationCode) {
		this.occupationCode = occupationCode;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getJobPosition() {
		return jobPosition;
	}

	public void setJobPosition(String jobPosition) {
		this.jobPosition = jobPosition;
	}

	public String getSpPreName() {
		return spPreName;
	}

	public void setSpPreName(String spPreName) {
		this.spPreName = spPreName;
	}

	public String getSpFirstName() {
		return spFirstName;
	}

	public void setSpFirstName(String spFirstName) {
		this.spFirstName = spFirstName;
	}

	public String getSpLastName() {
		return spLastName;
	}

	public void setSpLastName(String spLastName) {
		this.spLastName = spLastName;
	}

	public String getSpOccupationType() {
		return spOccupationType;
	}

	public void setSpOccupationType(String spOccupationType) {
		this.spOccupationType = spOccupationType;
	}

	public String getSpOccupationCode() {
		return spOccupationCode;
	}

	public void setSpOccupationCode(String spOccupationCode) {
		this.spOccupationCode = spOccupationCode;
	}

	public String getSpOccupation() {
		return spOccupation;
	}

	public void setSpOccupation(String spOccupation) {
		this.spOccupation = spOccupation;
	}

	public String getSpJobPosition() {
		return spJobPosition;
	}

	public void setSpJobPosition(String spJobPosition) {
		this.spJobPosition = spJobPosition;
	}

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
	}

	public String getHivFlag() {
		return hivFlag;
	}

	public void setHivFlag(String hivFlag) {
		this.hivFlag = hivFlag;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
