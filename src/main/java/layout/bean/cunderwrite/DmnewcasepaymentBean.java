/*
 * Carries thirty-nine text values for one new-case payment row: references, amounts and status,
 * the insured person's identity and plan details, a guardian's identity, follow-up and user
 * fields, card holder and expiry data, an agent ID, a remark and a back date. Every value is a
 * String stored exactly as set, so numbers, dates and codes get no parsing or checks here. Callers
 * create a bean with newInstance, fill it through setters, read it through getters and take an
 * independent duplicate with copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmnewcasepayment@cunderwrite row: one String per layout field.
public class DmnewcasepaymentBean {
	/**
	 * All fields default to empty strings, so an untouched bean yields empty text, never null,
	 * from its getters.
	 */
	private String channelCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String receiveDate = "";
	/**
	 * amountOS here and amountTL further down are separate text amounts; this class keeps no
	 * relation between them.
	 */
	private String amountOS = "";
	/**
	 * status and statusDetail are set independently; nothing here keeps them in agreement.
	 */
	private String status = "";
	private String firstName = "";
	private String lastName = "";
	private String appRefNo = "";
	private String statusDetail = "";
	private String paymentType = "";
	private String amountTL = "";
	private String mobilePhone = "";
	/**
	 * mobilePhone and inBound are free text, with no check on digits or length.
	 */
	private String inBound = "";
	private String planCode = "";
	private String sendDate = "";
	/**
	 * The person's ID number, like every field, is stored without any length or checksum test.
	 */
	private String idNo = "";
	private String sex = "";
	private String mode = "";
	private String birthDate = "";
	private String planType = "";
	private String sum = "";
	private String spouse = "";
	private String periodOfPayment = "";
	private String occupationClass = "";
	/**
	 * The guardian block mirrors the main person's birth date, ID, names and sex in its own
	 * fields; filling one set leaves the other untouched.
	 */
	private String birthDateGuardian = "";
	private String idNoGuardian = "";
	private String firstNameGuardian = "";
	private String lastNameGuardian = "";
	private String sexGuardian = "";
	/**
	 * follow and userID, like the rest, are stored verbatim, with no default other than an empty
	 * string.
	 */
	private String follow = "";
	private String userID = "";
	/**
	 * Card number, holder names and expiry date are plain text with no format check, and copy
	 * duplicates them like any other field.
	 */
	private String creditNo = "";
	private String holderFirstName = "";
	private String holderLastName = "";
	private String expiryDate = "";
	private String idNoAgent = "";
	private String remark = "";
	/**
	 * The back date is another free-text date; its format is whatever the setter received.
	 */
	private String backDate = "";

	/**
	 * Same as the no-argument constructor: a bean with all thirty-nine fields empty.
	 */
	public static DmnewcasepaymentBean newInstance() {
		return new DmnewcasepaymentBean();
	}

	/**
	 * Assigns every one of the thirty-nine fields to a fresh bean. String is immutable, so sharing
	 * the values is enough for the copy to stay independent of later setter calls on this bean. A
	 * field added to the class must get its own line here, or copies silently keep the empty
	 * default for it.
	 */
	public DmnewcasepaymentBean copy() {
		DmnewcasepaymentBean b = new DmnewcasepaymentBean();
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.receiveDate = receiveDate;
		b.amountOS = amountOS;
		b.status = status;
		b.firstName = firstName;
		b.lastName = lastName;
		b.appRefNo = appRefNo;
		b.statusDetail = statusDetail;
		b.paymentType = paymentType;
		b.amountTL = amountTL;
		b.mobilePhone = mobilePhone;
		b.inBound = inBound;
		b.planCode = planCode;
		b.sendDate = sendDate;
		b.idNo = idNo;
		b.sex = sex;
		b.mode = mode;
		b.birthDate = birthDate;
		b.planType = planType;
		b.sum = sum;
		b.spouse = spouse;
		b.periodOfPayment = periodOfPayment;
		b.occupationClass = occupationClass;
		b.birthDateGuardian = birthDateGuardian;
		b.idNoGuardian = idNoGuardian;
		b.firstNameGuardian = firstNameGuardian;
		b.lastNameGuardian = lastNameGuardian;
		b.sexGuardian = sexGuardian;
		b.follow = follow;
		b.userID = userID;
		b.creditNo = creditNo;
		b.holderFirstName = holderFirstName;
		b.holderLastName = holderLastName;
		b.expiryDate = expiryDate;
		b.idNoAgent = idNoAgent;
		b.remark = remark;
		b.backDate = backDate;
		// The copy is complete only once all the assignments above have run; no field is skipped.
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getReferenceNo1() {
		return referenceNo1;
	}

	public void setReferenceNo1(String referenceNo1) {
		this.referenceNo1 = referenceNo1;
	}

	public String getReferenceNo2() {
		return referenceNo2;
	}

	public void setReferenceNo2(String referenceNo2) {
		this.referenceNo2 = referenceNo2;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getAmountOS() {
		return amountOS;
	}

	public void setAmountOS(String amountOS) {
		this.amountOS = amountOS;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getAppRefNo() {
		return appRefNo;
	}

	public void setAppRefNo(String appRefNo) {
		this.appRefNo = appRefNo;
	}

	public String getStatusDetail() {
		return statusDetail;
	}

	public void setStatusDetail(String statusDetail) {
		this.statusDetail = statusDetail;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getAmountTL() {
		return amountTL;
	}

	public void setAmountTL(String amountTL) {
		this.amountTL = amountTL;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getInBound() {
		return inBound;
	}

	/**
	 * Setters here store the argument unchanged; a null passed in is returned as null by the
	 * matching getter.
	 */
	public void setInBound(String inBound) {
		this.inBound = inBound;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getSpouse() {
		return spouse;
	}

	public void setSpouse(String spouse) {
		this.spouse = spouse;
	}

	public String getPeriodOfPayment() {
		return periodOfPayment;
	}

	public void setPeriodOfPayment(String periodOfPayment) {
		this.periodOfPayment = periodOfPayment;
	}

	public String getOccupationClass() {
		return occupationClass;
	}

	public void setOccupationClass(String occupationClass) {
		this.occupationClass = occupationClass;
	}

	public String getBirthDateGuardian() {
		return birthDateGuardian;
	}

	public void setBirthDateGuardian(String birthDateGuardian) {
		this.birthDateGuardian = birthDateGuardian;
	}

	public String getIdNoGuardian() {
		return idNoGuardian;
	}

	public void setIdNoGuardian(String idNoGuardian) {
		this.idNoGuardian = idNoGuardian;
	}

	public String getFirstNameGuardian() {
		return firstNameGuardian;
	}

	public void setFirstNameGuardian(String firstNameGuardian) {
		this.firstNameGuardian = firstNameGuardian;
	}

	public String getLastNameGuardian() {
		return lastNameGuardian;
	}

	public void setLastNameGuardian(String lastNameGuardian) {
		this.lastNameGuardian = lastNameGuardian;
	}

	public String getSexGuardian() {
		return sexGuardian;
	}

	public void setSexGuardian(String sexGuardian) {
		this.sexGuardian = sexGuardian;
	}

	public String getFollow() {
		return follow;
	}

	public void setFollow(String follow) {
		this.follow = follow;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getCreditNo() {
		return creditNo;
	}

	/**
	 * As with the holder and expiry setters, the value is kept verbatim, so any trimming or
	 * padding has to happen before this call.
	 */
	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getHolderFirstName() {
		return holderFirstName;
	}

	public void setHolderFirstName(String holderFirstName) {
		this.holderFirstName = holderFirstName;
	}

	public String getHolderLastName() {
		return holderLastName;
	}

	public void setHolderLastName(String holderLastName) {
		this.holderLastName = holderLastName;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getIdNoAgent() {
		return idNoAgent;
	}

	public void setIdNoAgent(String idNoAgent) {
		this.idNoAgent = idNoAgent;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getBackDate() {
		return backDate;
	}

	/**
	 * This is the last setter in the class; its field is also the last one assigned in copy.
	 */
	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}
}
