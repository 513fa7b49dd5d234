/*
 * Holds the 31 fields of one dmsalename@cunderwrite row as Strings, each with a plain getter and
 * setter. DmsalenameRecord hands a bean to BeanRecord.toRecord to build a Record, and casts what
 * BeanRecord.toBean returns back to this type, so the bean is the in-memory side of that
 * conversion. A bean can come from the implicit constructor, from newInstance, or from copy, which
 * duplicates every field of an existing bean.
 */
package layout.bean.cunderwrite;

// Bean of one dmsalename@cunderwrite row: one String per layout field.
public class DmsalenameBean {
	/**
	 * Every field starts as "" rather than null, so a freshly built bean reads as empty text in
	 * all 31 fields until a setter or the record conversion fills it.
	 */
	private String agent = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String nickName = "";
	private String prenameEng = "";
	private String firstNameEng = "";
	private String lastNameEng = "";
	private String licenseNo = "";
	/**
	 * The licence dates, like every date field here (birthDate, statusDate, trainDate, startDate,
	 * endDate, newDate), are raw Strings: the bean neither parses nor checks their format, so any
	 * ordering or comparison of dates is left to the caller.
	 */
	private String lcEffectiveDate = "";
	private String lcExpiryDate = "";
	private String channelCode = "";
	private String opCode = "";
	private String idNo = "";
	private String birthDate = "";
	private String religion = "";
	private String marriageStatus = "";
	private String blood = "";
	private String clothesSize = "";
	private String clothesType = "";
	private String educationType = "";
	private String educationData = "";
	private String university = "";
	private String status = "";
	private String statusDate = "";
	private String remark = "";
	private String trainDate = "";
	private String startDate = "";
	private String endDate = "";
	private String newDate = "";
	/**
	 * haveLicense is also a String, not a boolean, and whatever text it is given is kept
	 * unchanged.
	 */
	private String haveLicense = "";

	/**
	 * Static factory equal to calling the implicit no-argument constructor, so the result has all
	 * 31 fields set to the empty string.
	 */
	public static DmsalenameBean newInstance() {
		return new DmsalenameBean();
	}

	/**
	 * Builds a second bean and assigns each of the 31 fields from this one. Sharing the String
	 * references is enough to make the copy independent: Strings are immutable and the setters
	 * replace references rather than change them, so a later setFirstName on either bean leaves
	 * the other untouched. A null stored through a setter is copied as null. A field added to the
	 * class but not to this list would come out of copy as the empty string instead of the source
	 * value.
	 */
	public DmsalenameBean copy() {
		DmsalenameBean b = new DmsalenameBean();
		b.agent = agent;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.nickName = nickName;
		b.prenameEng = prenameEng;
		b.firstNameEng = firstNameEng;
		b.lastNameEng = lastNameEng;
		b.licenseNo = licenseNo;
		b.lcEffectiveDate = lcEffectiveDate;
		b.lcExpiryDate = lcExpiryDate;
		b.channelCode = channelCode;
		b.opCode = opCode;
		b.idNo = idNo;
		b.birthDate = birthDate;
		b.religion = religion;
		b.marriageStatus = marriageStatus;
		b.blood = blood;
		b.clothesSize = clothesSize;
		b.clothesType = clothesType;
		b.educationType = educationType;
		b.educationData = educationData;
		b.university = university;
		b.status = status;
		b.statusDate = statusDate;
		b.remark = remark;
		b.trainDate = trainDate;
		b.startDate = startDate;
		b.endDate = endDate;
		b.newDate = newDate;
		b.haveLicense = haveLicense;
		return b;
	}

	public String getAgent() {
		return agent;
	}

	/**
	 * Setters store the argument as given, with no trimming, length check or null check, so
	 * passing null replaces the empty default with null and getAgent then returns null.
	 */
	public void setAgent(String agent) {
		this.agent = agent;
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

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPrenameEng() {
		return prenameEng;
	}

	public void setPrenameEng(String prenameEng) {
		this.prenameEng = prenameEng;
	}

	public String getFirstNameEng() {
		return firstNameEng;
	}

	public void setFirstNameEng(String firstNameEng) {
		this.firstNameEng = firstNameEng;
	}

	public String getLastNameEng() {
		return lastNameEng;
	}

	public void setLastNameEng(String lastNameEng) {
		this.lastNameEng = lastNameEng;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getLcEffectiveDate() {
		return lcEffectiveDate;
	}

	public void setLcEffectiveDate(String lcEffectiveDate) {
		this.lcEffectiveDate = lcEffectiveDate;
	}

	public String getLcExpiryDate() {
		return lcExpiryDate;
	}

	public void setLcExpiryDate(String lcExpiryDate) {
		this.lcExpiryDate = lcExpiryDate;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getReligion() {
		return religion;
	}

	public void setReligion(String religion) {
		this.religion = religion;
	}

	public String getMarriageStatus() {
		return marriageStatus;
	}

	public void setMarriageStatus(String marriageStatus) {
		this.marriageStatus = marriageStatus;
	}

	public String getBlood() {
		return blood;
	}

	public void setBlood(String blood) {
		this.blood = blood;
	}

	public String getClothesSize() {
		return clothesSize;
	}

	public void setClothesSize(String clothesSize) {
		this.clothesSize = clothesSize;
	}

	public String getClothesType() {
		return clothesType;
	}

	public void setClothesType(String clothesType) {
		this.clothesType = clothesType;
	}

	public String getEducationType() {
		return educationType;
	}

	public void setEducationType(String educationType) {
		this.educationType = educationType;
	}

	public String getEducationData() {
		return educationData;
	}

	public void setEducationData(String educationData) {
		this.educationData = educationData;
	}

	public String getUniversity() {
		return university;
	}

	public void setUniversity(String university) {
		this.university = university;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTrainDate() {
		return trainDate;
	}

	public void setTrainDate(String trainDate) {
		this.trainDate = trainDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getNewDate() {
		return newDate;
	}

	public void setNewDate(String newDate) {
		this.newDate = newDate;
	}

	public String getHaveLicense() {
		return haveLicense;
	}

	/**
	 * Last of the 31 accessor pairs; each getter returns exactly the reference its setter last
	 * stored, or the initial empty string if no setter has run.
	 */
	public void setHaveLicense(String haveLicense) {
		this.haveLicense = haveLicense;
	}
}
