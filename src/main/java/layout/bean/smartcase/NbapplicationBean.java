/*
 * Holds forty-five String fields, every one initialised to "", so values that look like dates,
 * times, amounts or rates are kept as text and any parsing or formatting falls to the callers.
 * newInstance() gives an all-empty bean; copy() gives one with the same values, independent
 * afterwards because Strings are immutable. The getters and setters are plain pass-throughs with
 * no checks, so a null handed to a setter is stored and later returned.
 */
package layout.bean.smartcase;

// Bean of one nbapplication@smartcase row: one String per layout field.
public class NbapplicationBean {
	/**
	 * Fields start as "" rather than null, which lets callers compare or concatenate a new bean's
	 * values without null checks.
	 */
	private String tempPolicyNo = "";
	private String caseOwnerBranch = "";
	private String submitType = "";
	private String salesID = "";
	private String tempRpNo = "";
	/**
	 * Like every field, payDate is a plain String; nothing here parses or checks it, so whatever
	 * text a setter receives is stored as is.
	 */
	private String payDate = "";
	private String policyNo = "";
	private String planCode = "";
	private String medical = "";
	private String applicationNo = "";
	private String planPA = "";
	private String applicationStatus = "";
	private String yymm = "";
	/**
	 * totalPremium is text too; sums or comparisons need the caller to parse it first, and "" is
	 * the value before any set.
	 */
	private String totalPremium = "";
	private String firstPay = "";
	private String occupationType = "";
	private String mode = "";
	private String effectiveDate = "";
	private String cardType = "";
	private String licenseNo = "";
	private String salesName = "";
	private String occupationCode = "";
	private String originSalesID = "";
	private String policyDate = "";
	private String recordDate = "";
	private String approveLocation = "";
	private String benefitRate = "";
	private String recorderBranch = "";
	private String class_ = "";
	private String hivFlag = "";
	/**
	 * The four hivLocation fields are independent Strings with no link enforced between them or to
	 * hivFlag.
	 */
	private String hivLocation1 = "";
	private String hivLocation2 = "";
	private String hivLocation3 = "";
	private String hivLocation4 = "";
	private String userID = "";
	private String province1 = "";
	private String province2 = "";
	private String tabianLapseFlag = "";
	private String document = "";
	private String attachment = "";
	private String idNo = "";
	private String firstName = "";
	private String lastName = "";
	private String jclass = "";
	private String national1 = "";

	/**
	 * Equivalent to the no-argument constructor; the returned bean has all forty-five fields at
	 * "".
	 */
	public static NbapplicationBean newInstance() {
		return new NbapplicationBean();
	}

	/**
	 * Copies each of the forty-five fields; Strings are immutable, so setting a value on the copy
	 * never alters this bean. A field added to the class must also be added here, or the copy
	 * keeps "" for it.
	 */
	public NbapplicationBean copy() {
		NbapplicationBean b = new NbapplicationBean();
		b.tempPolicyNo = tempPolicyNo;
		b.caseOwnerBranch = caseOwnerBranch;
		b.submitType = submitType;
		b.salesID = salesID;
		b.tempRpNo = tempRpNo;
		b.payDate = payDate;
		b.policyNo = policyNo;
		b.planCode = planCode;
		b.medical = medical;
		b.applicationNo = applicationNo;
		b.planPA = planPA;
		b.applicationStatus = applicationStatus;
		b.yymm = yymm;
		b.totalPremium = totalPremium;
		b.firstPay = firstPay;
		b.occupationType = occupationType;
		b.mode = mode;
		b.effectiveDate = effectiveDate;
		b.cardType = cardType;
		b.licenseNo = licenseNo;
		b.salesName = salesName;
		b.occupationCode = occupationCode;
		b.originSalesID = originSalesID;
		b.policyDate = policyDate;
		b.recordDate = recordDate;
		b.approveLocation = approveLocation;
		b.benefitRate = benefitRate;
		b.recorderBranch = recorderBranch;
		b.class_ = class_;
		b.hivFlag = hivFlag;
		b.hivLocation1 = hivLocation1;
		b.hivLocation2 = hivLocation2;
		b.hivLocation3 = hivLocation3;
		b.hivLocation4 = hivLocation4;
		b.userID = userID;
		b.province1 = province1;
		b.province2 = province2;
		b.tabianLapseFlag = tabianLapseFlag;
		b.document = document;
		b.attachment = attachment;
		b.idNo = idNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.jclass = jclass;
		b.national1 = national1;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	/**
	 * Stores the argument without checks; passing null replaces the "" default, and
	 * getTempPolicyNo then returns null.
	 */
	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getCaseOwnerBranch() {
		return caseOwnerBranch;
	}

	public void setCaseOwnerBranch(String caseOwnerBranch) {
		this.caseOwnerBranch = caseOwnerBranch;
	}

	public String getSubmitType() {
		return submitType;
	}

	public void setSubmitType(String submitType) {
		this.submitType = submitType;
	}

	public String getSalesID() {
		return salesID;
	}

	/**
	 * salesID and originSalesID are separate fields; setting one leaves the other untouched.
	 */
	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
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

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getPlanPA() {
		return planPA;
	}

	public void setPlanPA(String planPA) {
		this.planPA = planPA;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	/**
	 * Returns the text last stored by setYymm, or "" on a fresh bean; no length or digit check
	 * applies.
	 */
	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getFirstPay() {
		return firstPay;
	}

	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getMode() {
		return mode;
	}

	/**
	 * mode is stored as given; the bean keeps no list of allowed values.
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	public String getOccupationCode() {
		return occupationCode;
	}

	public void setOccupationCode(String occupationCode) {
		this.occupationCode = occupationCode;
	}

	/**
	 * Returns originSalesID, which copy() carries over alongside salesID.
	 */
	public String getOriginSalesID() {
		return originSalesID;
	}

	public void setOriginSalesID(String originSalesID) {
		this.originSalesID = originSalesID;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getApproveLocation() {
		return approveLocation;
	}

	public void setApproveLocation(String approveLocation) {
		this.approveLocation = approveLocation;
	}

	public String getBenefitRate() {
		return benefitRate;
	}

	/**
	 * benefitRate is kept as text, so a caller doing arithmetic must parse it and handle "" on a
	 * bean that was never filled.
	 */
	public void setBenefitRate(String benefitRate) {
		this.benefitRate = benefitRate;
	}

	public String getRecorderBranch() {
		return recorderBranch;
	}

	public void setRecorderBranch(String recorderBranch) {
		this.recorderBranch = recorderBranch;
	}

	public String getHivFlag() {
		return hivFlag;
	}

	/**
	 * Stores any text; no hivLocation field is cleared or required when the flag changes.
	 */
	public void setHivFlag(String hivFlag) {
		this.hivFlag = hivFlag;
	}

	public String getHivLocation1() {
		return hivLocation1;
	}

	public void setHivLocation1(String hivLocation1) {
		this.hivLocation1 = hivLocation1;
	}

	public String getHivLocation2() {
		return hivLocation2;
	}

	public void setHivLocation2(String hivLocation2) {
		this.hivLocation2 = hivLocation2;
	}

	public String getHivLocation3() {
		return hivLocation3;
	}

	public void setHivLocation3(String hivLocation3) {
		this.hivLocation3 = hivLocation3;
	}

	public String getHivLocation4() {
		return hivLocation4;
	}

	public void setHivLocation4(String hivLocation4) {
		this.hivLocation4 = hivLocation4;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * province1 and province2 are separate slots; nothing here orders or deduplicates them.
	 */
	public String getProvince1() {
		return province1;
	}

	public void setProvince1(String province1) {
		this.province1 = province1;
	}

	public String getProvince2() {
		return province2;
	}

	public void setProvince2(String province2) {
		this.province2 = province2;
	}

	public String getTabianLapseFlag() {
		return tabianLapseFlag;
	}

	/**
	 * tabianLapseFlag accepts any String; no value is treated as true or false inside the bean.
	 */
	public void setTabianLapseFlag(String tabianLapseFlag) {
		this.tabianLapseFlag = tabianLapseFlag;
	}

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	/**
	 * attachment is held as a single String like document; nothing splits or counts its contents.
	 */
	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	/**
	 * idNo is held as text, so leading zeros or other characters survive unchanged.
	 */
	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	/**
	 * firstName and lastName are stored apart; building a full name is left to the caller.
	 */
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

	public String getJclass() {
		return jclass;
	}

	public void setJclass(String jclass) {
		this.jclass = jclass;
	}

	public String getNational1() {
		return national1;
	}

	public void setNational1(String national1) {
		this.national1 = national1;
	}
}
