/*
 * Carries the fifty text values of one row, from region and policy identifiers through premiums,
 * sums, dates, agent and sales details, and lets callers read, replace and duplicate them. Every
 * field is a String set to the empty string at construction, so amounts and dates reach callers
 * unparsed and unformatted. DailyYYYYMMRecord converts the bean to and from a Record. The bean
 * keeps no other state and performs no checks.
 */
package layout.bean.cunderwrite;

// Bean of one dailyYYYYMM@cunderwrite row: one String per layout field.
public class DailyYYYYMMBean {
	private String regionCode = "";
	private String policyType = "";
	private String policyDate = "";
	private String branch = "";
	private String policyNo = "";
	/**
	 * age is text like every other field. Integer.parseInt on the empty default throws
	 * NumberFormatException, so callers must deal with blank values before doing any arithmetic.
	 */
	private String age = "";
	/**
	 * Stored as given. This class does not check its length or derive it from policyDate or any
	 * other date field.
	 */
	private String yymm = "";
	private String applicationNo = "";
	private String mode = "";
	private String planCode = "";
	/**
	 * The premium fields in this block are independent strings. Nothing here keeps totalPremium
	 * equal to their sum, so a caller that changes one amount must update any related totals
	 * itself.
	 */
	private String lifePremium = "";
	private String accidentPremium = "";
	private String healthPremium = "";
	private String otherPremium = "";
	private String insuredName = "";
	/**
	 * birthDate, effectiveDate, payDate, dueDate and matureDate are free text. No format is
	 * enforced and no ordering between them is checked.
	 */
	private String birthDate = "";
	private String effectiveDate = "";
	private String payDate = "";
	private String attachment = "";
	private String firstPay = "";
	private String idNo = "";
	/**
	 * difPrem is a separate string. It is never computed from the other premium fields in this
	 * class.
	 */
	private String difPrem = "";
	private String totalPremium = "";
	/**
	 * lifeSum, accidentSum, healthSum, otherSum and sum are likewise separate strings, with no
	 * relation computed between them.
	 */
	private String lifeSum = "";
	private String rpNo = "";
	private String extraPremium = "";
	private String agent = "";
	/**
	 * policyStatus1 and policyStatusDate1 are set independently, so a status can be changed
	 * without updating its date.
	 */
	private String policyStatus1 = "";
	private String policyStatusDate1 = "";
	private String payPeriod = "";
	private String dueDate = "";
	/**
	 * The trailing underscore is needed because class is a reserved Java keyword and cannot be
	 * used as a field name.
	 */
	private String class_ = "";
	private String nameID = "";
	private String sum = "";
	private String agentName = "";
	private String saleName = "";
	private String tempRpNo = "";
	private String submitNo = "";
	private String commission = "";
	private String medical = "";
	private String matureDate = "";
	private String licenseNo = "";
	private String accidentSum = "";
	private String healthSum = "";
	private String otherSum = "";
	private String salesID = "";
	private String code = "";
	/**
	 * package is also a reserved keyword, which is why this field is named package_.
	 */
	private String package_ = "";
	private String cheque = "";
	private String inform = "";

	/**
	 * Equivalent to new DailyYYYYMMBean(): every field of the result is the empty string, not
	 * null.
	 */
	public static DailyYYYYMMBean newInstance() {
		return new DailyYYYYMMBean();
	}

	/**
	 * Copies all fifty fields one by one, class_ and package_ included. Because Strings are
	 * immutable, the copy can be changed through its setters without touching this bean. A field
	 * added to the class must also be added here, or copies will carry it as an empty string.
	 */
	public DailyYYYYMMBean copy() {
		DailyYYYYMMBean b = new DailyYYYYMMBean();
		b.regionCode = regionCode;
		b.policyType = policyType;
		b.policyDate = policyDate;
		b.branch = branch;
		b.policyNo = policyNo;
		b.age = age;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.mode = mode;
		b.planCode = planCode;
		b.lifePremium = lifePremium;
		b.accidentPremium = accidentPremium;
		b.healthPremium = healthPremium;
		b.otherPremium = otherPremium;
		b.insuredName = insuredName;
		b.birthDate = birthDate;
		b.effectiveDate = effectiveDate;
		b.payDate = payDate;
		b.attachment = attachment;
		b.firstPay = firstPay;
		b.idNo = idNo;
		b.difPrem = difPrem;
		b.totalPremium = totalPremium;
		b.lifeSum = lifeSum;
		b.rpNo = rpNo;
		b.extraPremium = extraPremium;
		b.agent = agent;
		b.policyStatus1 = policyStatus1;
		b.policyStatusDate1 = policyStatusDate1;
		b.payPeriod = payPeriod;
		b.dueDate = dueDate;
		b.class_ = class_;
		b.nameID = nameID;
		b.sum = sum;
		b.agentName = agentName;
		b.saleName = saleName;
		b.tempRpNo = tempRpNo;
		b.submitNo = submitNo;
		b.commission = commission;
		b.medical = medical;
		b.matureDate = matureDate;
		b.licenseNo = licenseNo;
		b.accidentSum = accidentSum;
		b.healthSum = healthSum;
		b.otherSum = otherSum;
		b.salesID = salesID;
		b.code = code;
		b.package_ = package_;
		b.cheque = cheque;
		b.inform = inform;
		return b;
	}

	public String getRegionCode() {
		return regionCode;
	}

	/**
	 * Setters store the argument unchanged, null included. After setRegionCode(null),
	 * getRegionCode returns null rather than the empty default.
	 */
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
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

	public String getAccidentPremium() {
		return accidentPremium;
	}

	public void setAccidentPremium(String accidentPremium) {
		this.accidentPremium = accidentPremium;
	}

	public String getHealthPremium() {
		return healthPremium;
	}

	public void setHealthPremium(String healthPremium) {
		this.healthPremium = healthPremium;
	}

	public String getOtherPremium() {
		return otherPremium;
	}

	public void setOtherPremium(String otherPremium) {
		this.otherPremium = otherPremium;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getFirstPay() {
		return firstPay;
	}

	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getDifPrem() {
		return difPrem;
	}

	public void setDifPrem(String difPrem) {
		this.difPrem = difPrem;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	/**
	 * Replacing totalPremium does not touch lifePremium, accidentPremium, healthPremium,
	 * otherPremium, extraPremium or difPrem.
	 */
	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getRpNo() {
		return rpNo;
	}

	/**
	 * rpNo and tempRpNo are distinct fields. Setting one leaves the other as it was.
	 */
	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getPolicyStatus1() {
		return policyStatus1;
	}

	public void setPolicyStatus1(String policyStatus1) {
		this.policyStatus1 = policyStatus1;
	}

	public String getPolicyStatusDate1() {
		return policyStatusDate1;
	}

	public void setPolicyStatusDate1(String policyStatusDate1) {
		this.policyStatusDate1 = policyStatusDate1;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getSum() {
		return sum;
	}

	/**
	 * sum is independent of lifeSum, accidentSum, healthSum and otherSum. Setting it recomputes
	 * nothing.
	 */
	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getSaleName() {
		return saleName;
	}

	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getCommission() {
		return commission;
	}

	/**
	 * Any text is accepted, including values that are not numbers. Parsing and rounding are left
	 * to callers.
	 */
	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getMatureDate() {
		return matureDate;
	}

	public void setMatureDate(String matureDate) {
		this.matureDate = matureDate;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getAccidentSum() {
		return accidentSum;
	}

	public void setAccidentSum(String accidentSum) {
		this.accidentSum = accidentSum;
	}

	public String getHealthSum() {
		return healthSum;
	}

	public void setHealthSum(String healthSum) {
		this.healthSum = healthSum;
	}

	public String getOtherSum() {
		return otherSum;
	}

	public void setOtherSum(String otherSum) {
		this.otherSum = otherSum;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCheque() {
		return cheque;
	}

	public void setCheque(String cheque) {
		this.cheque = cheque;
	}

	public String getInform() {
		return inform;
	}

	public void setInform(String inform) {
		this.inform = inform;
	}
}
