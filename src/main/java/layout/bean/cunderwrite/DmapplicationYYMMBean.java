/*
 * Carries the seventy text fields of one application entry to and from DmapplicationYYMMRecord,
 * which converts it through BeanRecord. Every field starts as "", so a freshly built bean reads as
 * blanks rather than nulls. Setters store values exactly as given, and no method parses, derives
 * or cross-checks them. As a result, the premium, sum, age, height, weight and date fields are
 * text in whatever format the caller used. Only copy touches all fields at once.
 */
package layout.bean.cunderwrite;

// Bean of one dmapplicationYYMM@cunderwrite row: one String per layout field.
public class DmapplicationYYMMBean {
	/**
	 * applicationNo also appears in the address, beneficiary, benefit address and benefit phone
	 * beans of this package. Each bean holds its own string, and nothing here keeps those values
	 * equal.
	 */
	private String applicationNo = "";
	private String addressType = "";
	private String policyNo = "";
	private String planCode = "";
	/**
	 * lifePremium and riderPremium are text, so nothing here totals them: a bean set to "1200" and
	 * "300" gives back exactly those two strings, never 1500.
	 */
	private String lifePremium = "";
	private String riderPremium = "";
	private String paymentType = "";
	private String policyDate = "";
	private String effectiveDate = "";
	/**
	 * birthDate and insuredAge are stored separately. Neither is computed from the other, so
	 * updating birthDate leaves insuredAge unchanged.
	 */
	private String birthDate = "";
	private String mode = "";
	private String sex = "";
	/**
	 * lifeSum is text like the premiums; nothing here checks whether it is numeric or relates it
	 * to planCode or lifePremium.
	 */
	private String lifeSum = "";
	private String insuredAge = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String idNo = "";
	private String saleName = "";
	private String licenseNo = "";
	private String occupationCode = "";
	private String occupation = "";
	private String workType = "";
	private String businessType = "";
	/**
	 * workType2 and businessType2 are independent of workType and businessType. Each setter
	 * touches only its own field, and copy carries each one separately.
	 */
	private String workType2 = "";
	private String businessType2 = "";
	private String status = "";
	private String branch = "";
	private String dueDate = "";
	private String rpNo = "";
	private String occupationType = "";
	private String planType = "";
	private String soundApp = "";
	private String addrDelivery = "";
	private String agent = "";
	private String spouse = "";
	private String channelCode = "";
	private String jobPosition = "";
	private String appRefNo = "";
	private String applicationDate = "";
	/**
	 * idExpiryDate and expiryDate are distinct fields with their own accessors; setting one never
	 * touches the other.
	 */
	private String idExpiryDate = "";
	private String idIssued = "";
	private String idProvince = "";
	/**
	 * engPreName, engFirstName and engLastName sit beside preName, firstName and lastName with no
	 * link between the two sets; nothing fills one set from the other.
	 */
	private String engPreName = "";
	private String engFirstName = "";
	private String engLastName = "";
	private String bankCode = "";
	private String creditNo = "";
	private String expiryDate = "";
	/**
	 * height and weight are text with no unit or range check, so "170" and "1.70" are both stored
	 * as given.
	 */
	private String height = "";
	private String weight = "";
	private String marriageStatus = "";
	private String sysDate = "";
	private String approve = "";
	private String printDate = "";
	private String motorcycle = "";
	private String gift = "";
	private String race = "";
	private String nationality = "";
	private String religious = "";
	private String income = "";
	/**
	 * occupation2, position2 and income2 are separate from occupation, jobPosition and income;
	 * changing either set never alters the other.
	 */
	private String occupation2 = "";
	private String position2 = "";
	private String income2 = "";
	/**
	 * oldPreName, oldFirstName and oldLastName are filled only through their own setters. Setting
	 * a new firstName does not move the previous value into oldFirstName.
	 */
	private String oldPreName = "";
	private String oldFirstName = "";
	private String oldLastName = "";
	private String deliverType = "";
	private String consent = "";
	private String code = "";

	/**
	 * Returns a plain new bean with all seventy fields at "", the same as calling the constructor.
	 */
	public static DmapplicationYYMMBean newInstance() {
		return new DmapplicationYYMMBean();
	}

	/**
	 * Builds a fresh bean and copies the seventy fields one assignment at a time, so any field
	 * added to the class needs a line here or copies will hold "" for it. For example,
	 * a.setLifeSum("500000"), then b = a.copy(), then b.setLifeSum("0") leaves a.getLifeSum() as
	 * "500000", because the setter replaces the reference and String is immutable.
	 */
	public DmapplicationYYMMBean copy() {
		DmapplicationYYMMBean b = new DmapplicationYYMMBean();
		b.applicationNo = applicationNo;
		b.addressType = addressType;
		b.policyNo = policyNo;
		b.planCode = planCode;
		b.lifePremium = lifePremium;
		b.riderPremium = riderPremium;
		b.paymentType = paymentType;
		b.policyDate = policyDate;
		b.effectiveDate = effectiveDate;
		b.birthDate = birthDate;
		b.mode = mode;
		b.sex = sex;
		b.lifeSum = lifeSum;
		b.insuredAge = insuredAge;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNo = idNo;
		b.saleName = saleName;
		b.licenseNo = licenseNo;
		b.occupationCode = occupationCode;
		b.occupation = occupation;
		b.workType = workType;
		b.businessType = businessType;
		b.workType2 = workType2;
		b.businessType2 = businessType2;
		b.status = status;
		b.branch = branch;
		b.dueDate = dueDate;
		b.rpNo = rpNo;
		b.occupationType = occupationType;
		b.planType = planType;
		b.soundApp = soundApp;
		b.addrDelivery = addrDelivery;
		b.agent = agent;
		b.spouse = spouse;
		b.channelCode = channelCode;
		b.jobPosition = jobPosition;
		b.appRefNo = appRefNo;
		b.applicationDate = applicationDate;
		b.idExpiryDate = idExpiryDate;
		b.idIssued = idIssued;
		b.idProvince = idProvince;
		b.engPreName = engPreName;
		b.engFirstName = engFirstName;
		b.engLastName = engLastName;
		b.bankCode = bankCode;
		b.creditNo = creditNo;
		b.expiryDate = expiryDate;
		b.height = height;
		b.weight = weight;
		b.marriageStatus = marriageStatus;
		b.sysDate = sysDate;
		b.approve = approve;
		b.printDate = printDate;
		b.motorcycle = motorcycle;
		b.gift = gift;
		b.race = race;
		b.nationality = nationality;
		b.religious = religious;
		b.income = income;
		b.occupation2 = occupation2;
		b.position2 = position2;
		b.income2 = income2;
		b.oldPreName = oldPreName;
		b.oldFirstName = oldFirstName;
		b.oldLastName = oldLastName;
		b.deliverType = deliverType;
		b.consent = consent;
		b.code = code;
		// The returned bean shares String references with this one but has no mutable state in
		// common with it.
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	/**
	 * Stores the argument as given, null included; after setApplicationNo(null), the getter
	 * returns null rather than "".
	 */
	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getLifePremium() {
		return lifePremium;
	}

	public void setLifePremium(String lifePremium) {
		this.lifePremium = lifePremium;
	}

	public String getRiderPremium() {
		return riderPremium;
	}

	public void setRiderPremium(String riderPremium) {
		this.riderPremium = riderPremium;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	/**
	 * Stores the text as-is and does not recompute anything from birthDate or check that the value
	 * is a number.
	 */
	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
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

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSaleName() {
		return saleName;
	}

	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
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

	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getWorkType2() {
		return workType2;
	}

	public void setWorkType2(String workType2) {
		this.workType2 = workType2;
	}

	public String getBusinessType2() {
		return businessType2;
	}

	public void setBusinessType2(String businessType2) {
		this.businessType2 = businessType2;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getSoundApp() {
		return soundApp;
	}

	public void setSoundApp(String soundApp) {
		this.soundApp = soundApp;
	}

	public String getAddrDelivery() {
		return addrDelivery;
	}

	public void setAddrDelivery(String addrDelivery) {
		this.addrDelivery = addrDelivery;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getSpouse() {
		return spouse;
	}

	public void setSpouse(String spouse) {
		this.spouse = spouse;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getJobPosition() {
		return jobPosition;
	}

	public void setJobPosition(String jobPosition) {
		this.jobPosition = jobPosition;
	}

	public String getAppRefNo() {
		return appRefNo;
	}

	public void setAppRefNo(String appRefNo) {
		this.appRefNo = appRefNo;
	}

	public String getApplicationDate() {
		return applicationDate;
	}

	public void setApplicationDate(String applicationDate) {
		this.applicationDate = applicationDate;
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

	public String getEngPreName() {
		return engPreName;
	}

	public void setEngPreName(String engPreName) {
		this.engPreName = engPreName;
	}

	public String getEngFirstName() {
		return engFirstName;
	}

	public void setEngFirstName(String engFirstName) {
		this.engFirstName = engFirstName;
	}

	public String getEngLastName() {
		return engLastName;
	}

	public void setEngLastName(String engLastName) {
		this.engLastName = engLastName;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getMarriageStatus() {
		return marriageStatus;
	}

	public void setMarriageStatus(String marriageStatus) {
		this.marriageStatus = marriageStatus;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getApprove() {
		return approve;
	}

	public void setApprove(String approve) {
		this.approve = approve;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getMotorcycle() {
		return motorcycle;
	}

	public void setMotorcycle(String motorcycle) {
		this.motorcycle = motorcycle;
	}

	public String getGift() {
		return gift;
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	public String getRace() {
		return race;
	}

	public void setRace(String race) {
		this.race = race;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getReligious() {
		return religious;
	}

	public void setReligious(String religious) {
		this.religious = religious;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getOccupation2() {
		return occupation2;
	}

	public void setOccupation2(String occupation2) {
		this.occupation2 = occupation2;
	}

	public String getPosition2() {
		return position2;
	}

	public void setPosition2(String position2) {
		this.position2 = position2;
	}

	public String getIncome2() {
		return income2;
	}

	public void setIncome2(String income2) {
		this.income2 = income2;
	}

	public String getOldPreName() {
		return oldPreName;
	}

	public void setOldPreName(String oldPreName) {
		this.oldPreName = oldPreName;
	}

	public String getOldFirstName() {
		return oldFirstName;
	}

	public void setOldFirstName(String oldFirstName) {
		this.oldFirstName = oldFirstName;
	}

	public String getOldLastName() {
		return oldLastName;
	}

	public void setOldLastName(String oldLastName) {
		this.oldLastName = oldLastName;
	}

	public String getDeliverType() {
		return deliverType;
	}

	public void setDeliverType(String deliverType) {
		this.deliverType = deliverType;
	}

	public String getConsent() {
		return consent;
	}

	public void setConsent(String consent) {
		this.consent = consent;
	}

	public String getCode() {
		return code;
	}

	/**
	 * code is the last field declared and the last one copied. Its setter, like every other,
	 * stores null or blank text without complaint.
	 */
	public void setCode(String code) {
		this.code = code;
	}
}
