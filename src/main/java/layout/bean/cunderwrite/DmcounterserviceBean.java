/*
 * Carries one dmcounterservice row as forty-four String fields, each starting as an empty string,
 * behind plain getters and setters that store values without checks. copy duplicates the whole
 * row, so one bean can be changed while the other keeps its values. DmcounterserviceRecord
 * converts instances to and from Records through BeanRecord. No field is derived from another:
 * each getter returns exactly what its setter last stored, or "" if it was never set.
 */
package layout.bean.cunderwrite;

// Bean of one dmcounterservice@cunderwrite row: one String per layout field.
public class DmcounterserviceBean {
	/**
	 * Every field defaults to "", so code reading a fresh bean gets empty strings, not null; only
	 * a setter called with null changes that.
	 */
	private String channelCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	/**
	 * payCodeSend, payCodePay and payCode are three independent fields; setting one never updates
	 * the others.
	 */
	private String payCodeSend = "";
	private String payDate = "";
	private String payStatus = "";
	/**
	 * amountReceive, totalPremium and the other amount fields are text, so a caller must parse
	 * them before arithmetic, and an unset amount reads as "" rather than zero.
	 */
	private String amountReceive = "";
	private String totalPremium = "";
	private String payCodePay = "";
	/**
	 * Dates here are plain strings with no format check, so any text set on them is kept as given.
	 */
	private String receiveDate = "";
	private String sendDate = "";
	private String userID = "";
	private String amountSend = "";
	private String mobilePhone = "";
	/**
	 * comment and remark are two distinct fields; writing one leaves the other unchanged.
	 */
	private String comment = "";
	private String amountTL = "";
	private String status = "";
	private String statusDetail = "";
	private String creditNo = "";
	private String expiryDate = "";
	/**
	 * holderFirstName and holderLastName are stored apart from firstName and lastName, and nothing
	 * here keeps the two pairs in step.
	 */
	private String holderFirstName = "";
	private String holderLastName = "";
	private String spouse = "";
	private String birthDate = "";
	private String birthDateGuardian = "";
	private String backDate = "";
	/**
	 * sum is a String like the rest, so no rounding or numeric range is enforced here.
	 */
	private String sum = "";
	private String planCode = "";
	private String planType = "";
	private String mode = "";
	private String sex = "";
	private String occupationClass = "";
	private String sexGuardian = "";
	private String periodOfPayment = "";
	private String remark = "";
	private String sysDate = "";
	private String payCode = "";
	private String policyNo = "";
	private String firstName = "";
	private String lastName = "";
	private String premium = "";
	/**
	 * amountCS, amountSend and amountTL sit beside amountReceive with no relation enforced between
	 * them; any check that they agree must be done by the caller.
	 */
	private String amountCS = "";
	private String checkStatus = "";
	/**
	 * saveFlage is kept as any string; nothing here restricts it to two values.
	 */
	private String saveFlage = "";

	/**
	 * Returns a new bean with every field set to "", the same as calling the constructor.
	 */
	public static DmcounterserviceBean newInstance() {
		return new DmcounterserviceBean();
	}

	/**
	 * Copies all forty-four fields by reference, in declaration order. Strings are immutable, so
	 * later setter calls on either bean leave the other unchanged. A field added to the class but
	 * not here comes back as "" in every copy.
	 */
	public DmcounterserviceBean copy() {
		DmcounterserviceBean b = new DmcounterserviceBean();
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.payCodeSend = payCodeSend;
		b.payDate = payDate;
		b.payStatus = payStatus;
		b.amountReceive = amountReceive;
		b.totalPremium = totalPremium;
		b.payCodePay = payCodePay;
		b.receiveDate = receiveDate;
		b.sendDate = sendDate;
		b.userID = userID;
		b.amountSend = amountSend;
		b.mobilePhone = mobilePhone;
		b.comment = comment;
		b.amountTL = amountTL;
		b.status = status;
		b.statusDetail = statusDetail;
		b.creditNo = creditNo;
		b.expiryDate = expiryDate;
		b.holderFirstName = holderFirstName;
		b.holderLastName = holderLastName;
		b.spouse = spouse;
		b.birthDate = birthDate;
		b.birthDateGuardian = birthDateGuardian;
		b.backDate = backDate;
		b.sum = sum;
		b.planCode = planCode;
		b.planType = planType;
		b.mode = mode;
		b.sex = sex;
		b.occupationClass = occupationClass;
		b.sexGuardian = sexGuardian;
		b.periodOfPayment = periodOfPayment;
		b.remark = remark;
		b.sysDate = sysDate;
		b.payCode = payCode;
		b.policyNo = policyNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.premium = premium;
		b.amountCS = amountCS;
		b.checkStatus = checkStatus;
		b.saveFlage = saveFlage;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Like every setter here, stores the argument as given, null included; after a null, the
	 * getter returns null instead of "".
	 */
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

	public String getPayCodeSend() {
		return payCodeSend;
	}

	public void setPayCodeSend(String payCodeSend) {
		this.payCodeSend = payCodeSend;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPayStatus() {
		return payStatus;
	}

	/**
	 * payStatus, status, checkStatus and statusDetail are separate fields, so changing one leaves
	 * the others as they were.
	 */
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getAmountReceive() {
		return amountReceive;
	}

	public void setAmountReceive(String amountReceive) {
		this.amountReceive = amountReceive;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getPayCodePay() {
		return payCodePay;
	}

	public void setPayCodePay(String payCodePay) {
		this.payCodePay = payCodePay;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getAmountSend() {
		return amountSend;
	}

	public void setAmountSend(String amountSend) {
		this.amountSend = amountSend;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getAmountTL() {
		return amountTL;
	}

	public void setAmountTL(String amountTL) {
		this.amountTL = amountTL;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDetail() {
		return statusDetail;
	}

	public void setStatusDetail(String statusDetail) {
		this.statusDetail = statusDetail;
	}

	public String getCreditNo() {
		return creditNo;
	}

	/**
	 * creditNo is held as text, which keeps any leading zeros that a numeric type would drop.
	 */
	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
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

	public String getSpouse() {
		return spouse;
	}

	public void setSpouse(String spouse) {
		this.spouse = spouse;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getBirthDateGuardian() {
		return birthDateGuardian;
	}

	/**
	 * birthDateGuardian and sexGuardian are independent of birthDate and sex; each pair is set
	 * separately.
	 */
	public void setBirthDateGuardian(String birthDateGuardian) {
		this.birthDateGuardian = birthDateGuardian;
	}

	public String getBackDate() {
		return backDate;
	}

	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	/**
	 * mode is free text; no set of allowed values is enforced here.
	 */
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

	public String getOccupationClass() {
		return occupationClass;
	}

	public void setOccupationClass(String occupationClass) {
		this.occupationClass = occupationClass;
	}

	public String getSexGuardian() {
		return sexGuardian;
	}

	public void setSexGuardian(String sexGuardian) {
		this.sexGuardian = sexGuardian;
	}

	public String getPeriodOfPayment() {
		return periodOfPayment;
	}

	public void setPeriodOfPayment(String periodOfPayment) {
		this.periodOfPayment = periodOfPayment;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSysDate() {
		return sysDate;
	}

	/**
	 * sysDate is not filled in automatically; it stays "" until setSysDate is called.
	 */
	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * policyNo is stored as text with no length or format check.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getAmountCS() {
		return amountCS;
	}

	public void setAmountCS(String amountCS) {
		this.amountCS = amountCS;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getSaveFlage() {
		return saveFlage;
	}

	public void setSaveFlage(String saveFlage) {
		this.saveFlage = saveFlage;
	}
}
