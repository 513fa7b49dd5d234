/*
 * Holds forty-five String fields for one dmindprintq row, each set to the empty string. Callers
 * build a blank bean with newInstance, fill it field by field through the setters and read values
 * back through the getters. copy gives an independent duplicate. No method parses, validates or
 * cross-checks fields, so amounts, dates and ages stay in whatever text form they were set in.
 */
package layout.bean.cunderwrite;

// Bean of one dmindprintq@cunderwrite row: one String per layout field.
public class DmindprintqBean {
	/**
	 * Every field starts as "" rather than null, so a getter called before its setter returns an
	 * empty string.
	 */
	private String planCode = "";
	private String policyNo = "";
	private String receiptNo = "";
	private String policyFlag = "";
	/**
	 * insuredName is a single String kept apart from preName, firstName and lastName further down.
	 * Setting the parts does not rebuild it, and setting it does not split into them.
	 */
	private String insuredName = "";
	/**
	 * The address is split over two independent fields, address1 and address2.
	 */
	private String address1 = "";
	private String address2 = "";
	private String idNo = "";
	/**
	 * Values that look numeric, such as insuredAge, lifeSum and premium, are Strings. Arithmetic
	 * on them needs parsing by the caller, and the default "" does not parse as a number.
	 */
	private String insuredAge = "";
	/**
	 * effectiveDate, policyDate, payDate, dueDate and matureDate are unformatted Strings, and no
	 * code here checks their layout.
	 */
	private String effectiveDate = "";
	private String policyDate = "";
	private String payDate = "";
	private String dueDate = "";
	private String licenseNo = "";
	private String saleName = "";
	private String agentCode = "";
	private String branch = "";
	private String mode = "";
	private String lifeSum = "";
	/**
	 * totalPaid, totalPrem and totalPremium are three distinct fields, and lifeSum and sum are two
	 * more. Nothing keeps any of them equal or consistent.
	 */
	private String totalPaid = "";
	private String totalPrem = "";
	private String applicationNo = "";
	/**
	 * yymm is stored as given, with no length or digit check.
	 */
	private String yymm = "";
	/**
	 * insYear, insureYear and year are separate fields with separate accessors.
	 */
	private String insYear = "";
	private String sex = "";
	private String soundApp = "";
	private String firstPay = "";
	private String cvFlag = "";
	private String reserve = "";
	private String premium = "";
	private String totalPremium = "";
	private String occupation = "";
	private String planType = "";
	private String rpNo = "";
	private String insureYear = "";
	private String year = "";
	private String creditNo = "";
	private String spouseName = "";
	/**
	 * beneficiary and relationship are single Strings, so one bean carries at most one value for
	 * each.
	 */
	private String beneficiary = "";
	private String relationship = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String matureDate = "";
	private String sum = "";

	/**
	 * Each call returns a new bean with every field "", the same as the public no-argument
	 * constructor.
	 */
	public static DmindprintqBean newInstance() {
		return new DmindprintqBean();
	}

	/**
	 * Copies all forty-five fields one by one. Because Strings are immutable, the result shares no
	 * changeable state with the source, so later setter calls on either bean leave the other as it
	 * was.
	 */
	public DmindprintqBean copy() {
		DmindprintqBean b = new DmindprintqBean();
		b.planCode = planCode;
		b.policyNo = policyNo;
		b.receiptNo = receiptNo;
		b.policyFlag = policyFlag;
		b.insuredName = insuredName;
		b.address1 = address1;
		b.address2 = address2;
		b.idNo = idNo;
		b.insuredAge = insuredAge;
		b.effectiveDate = effectiveDate;
		b.policyDate = policyDate;
		b.payDate = payDate;
		b.dueDate = dueDate;
		b.licenseNo = licenseNo;
		b.saleName = saleName;
		b.agentCode = agentCode;
		b.branch = branch;
		b.mode = mode;
		b.lifeSum = lifeSum;
		b.totalPaid = totalPaid;
		b.totalPrem = totalPrem;
		b.applicationNo = applicationNo;
		b.yymm = yymm;
		b.insYear = insYear;
		b.sex = sex;
		b.soundApp = soundApp;
		b.firstPay = firstPay;
		b.cvFlag = cvFlag;
		b.reserve = reserve;
		b.premium = premium;
		b.totalPremium = totalPremium;
		b.occupation = occupation;
		b.planType = planType;
		b.rpNo = rpNo;
		b.insureYear = insureYear;
		b.year = year;
		b.creditNo = creditNo;
		b.spouseName = spouseName;
		b.beneficiary = beneficiary;
		b.relationship = relationship;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.matureDate = matureDate;
		// sum is the last field copied. A field added to the class also needs a line here, or the
		// copy would keep "" for it.
		b.sum = sum;
		return b;
	}

	public String getPlanCode() {
		return planCode;
	}

	/**
	 * Setters store the argument unchanged, null included. A null stored this way comes back as
	 * null from the getter, so the empty-string default no longer holds for that field.
	 */
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getPolicyFlag() {
		return policyFlag;
	}

	public void setPolicyFlag(String policyFlag) {
		this.policyFlag = policyFlag;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getSaleName() {
		return saleName;
	}

	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(String totalPaid) {
		this.totalPaid = totalPaid;
	}

	public String getTotalPrem() {
		return totalPrem;
	}

	public void setTotalPrem(String totalPrem) {
		this.totalPrem = totalPrem;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	/**
	 * Returns yymm exactly as last set, or "" for a bean that never had it set.
	 */
	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getInsYear() {
		return insYear;
	}

	public void setInsYear(String insYear) {
		this.insYear = insYear;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSoundApp() {
		return soundApp;
	}

	public void setSoundApp(String soundApp) {
		this.soundApp = soundApp;
	}

	public String getFirstPay() {
		return firstPay;
	}

	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}

	public String getCvFlag() {
		return cvFlag;
	}

	public void setCvFlag(String cvFlag) {
		this.cvFlag = cvFlag;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	/**
	 * insureYear is read independently of insYear and year, and the caller must pick the one it
	 * needs.
	 */
	public String getInsureYear() {
		return insureYear;
	}

	public void setInsureYear(String insureYear) {
		this.insureYear = insureYear;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getCreditNo() {
		return creditNo;
	}

	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}

	public String getSpouseName() {
		return spouseName;
	}

	public void setSpouseName(String spouseName) {
		this.spouseName = spouseName;
	}

	public String getBeneficiary() {
		return beneficiary;
	}

	public void setBeneficiary(String beneficiary) {
		this.beneficiary = beneficiary;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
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

	public String getMatureDate() {
		return matureDate;
	}

	public void setMatureDate(String matureDate) {
		this.matureDate = matureDate;
	}

	/**
	 * Returns sum, which is independent of lifeSum.
	 */
	public String getSum() {
		return sum;
	}

	/**
	 * Replacing sum does not touch lifeSum, totalPaid, totalPrem or totalPremium.
	 */
	public void setSum(String sum) {
		this.sum = sum;
	}
}
