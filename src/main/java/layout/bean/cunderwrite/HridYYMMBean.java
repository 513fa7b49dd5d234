/*
 * Holds the forty-five text values of an hridYYMM@cunderwrite row. The fields cover identifiers,
 * dates, names, sums, premiums and status flags. Each starts as an empty string and changes only
 * through its setter. HridYYMMRecord converts the bean to and from a Record, and copy() duplicates
 * every field into a new bean. The bean stores only what it is given: it computes, checks and
 * links nothing between fields.
 */
package layout.bean.cunderwrite;

// Bean of one hridYYMM@cunderwrite row: one String per layout field.
public class HridYYMMBean {
	/**
	 * Every value, numeric-looking or not, is a String. Totals, ages and dates must be converted
	 * by the caller before any arithmetic or comparison.
	 */
	private String applicationNo = "";
	private String riderType = "";
	/**
	 * sum and premium are separate fields from the lifeSum, accidentSum, otherSum and healthSum
	 * values and their premium counterparts. Nothing here keeps these fields consistent with each
	 * other.
	 */
	private String sum = "";
	private String status = "";
	private String premium = "";
	private String regionCode = "";
	private String policyType = "";
	private String policyDate = "";
	private String branch = "";
	private String policyNo = "";
	private String effectiveDate = "";
	private String matureDate = "";
	private String insuredName = "";
	private String agent = "";
	private String agentName = "";
	private String saleName = "";
	private String planCode = "";
	private String mode = "";
	/**
	 * The trailing underscore is needed because package is a reserved word in Java and cannot name
	 * a field.
	 */
	private String package_ = "";
	/**
	 * The sum fields run in the order life, accident, other, health, and the premium fields below
	 * follow the same order. The class does not enforce the pairing; it shows only in the naming.
	 */
	private String lifeSum = "";
	/**
	 * totalPremium is stored, not derived. For example, if lifePremium is 100 and healthPremium is
	 * 50, totalPremium still holds whatever was last set, not 150.
	 */
	private String totalPremium = "";
	private String accidentSum = "";
	private String otherSum = "";
	private String healthSum = "";
	private String lifePremium = "";
	private String accidentPremium = "";
	private String otherPremium = "";
	private String healthPremium = "";
	private String commission = "";
	private String rpNo = "";
	/**
	 * tempRpNo and, further down, tempPolicyNo sit beside rpNo and policyNo as independent values.
	 * Setting one never updates the other.
	 */
	private String tempRpNo = "";
	private String submitNo = "";
	private String payDate = "";
	private String age = "";
	private String firstPay = "";
	private String attachment = "";
	private String cheque = "";
	private String difPrem = "";
	private String medical = "";
	/**
	 * yymm is kept as a field of the row itself, so each bean carries its own value, set by the
	 * caller.
	 */
	private String yymm = "";
	private String extraPremium = "";
	private String licenseNo = "";
	private String inform = "";
	private String tempPolicyNo = "";
	private String denyPolicy = "";

	public static HridYYMMBean newInstance() {
		return new HridYYMMBean();
	}

	/**
	 * Copies all forty-five fields, including package_. This list must grow with the field list,
	 * or new fields will come back empty in copies.
	 */
	public HridYYMMBean copy() {
		HridYYMMBean b = new HridYYMMBean();
		b.applicationNo = applicationNo;
		b.riderType = riderType;
		b.sum = sum;
		b.status = status;
		b.premium = premium;
		b.regionCode = regionCode;
		b.policyType = policyType;
		b.policyDate = policyDate;
		b.branch = branch;
		b.policyNo = policyNo;
		b.effectiveDate = effectiveDate;
		b.matureDate = matureDate;
		b.insuredName = insuredName;
		b.agent = agent;
		b.agentName = agentName;
		b.saleName = saleName;
		b.planCode = planCode;
		b.mode = mode;
		b.package_ = package_;
		b.lifeSum = lifeSum;
		b.totalPremium = totalPremium;
		b.accidentSum = accidentSum;
		b.otherSum = otherSum;
		b.healthSum = healthSum;
		b.lifePremium = lifePremium;
		b.accidentPremium = accidentPremium;
		b.otherPremium = otherPremium;
		b.healthPremium = healthPremium;
		b.commission = commission;
		b.rpNo = rpNo;
		b.tempRpNo = tempRpNo;
		b.submitNo = submitNo;
		b.payDate = payDate;
		b.age = age;
		b.firstPay = firstPay;
		b.attachment = attachment;
		b.cheque = cheque;
		b.difPrem = difPrem;
		b.medical = medical;
		b.yymm = yymm;
		b.extraPremium = extraPremium;
		b.licenseNo = licenseNo;
		b.inform = inform;
		b.tempPolicyNo = tempPolicyNo;
		b.denyPolicy = denyPolicy;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getRegionCode() {
		return regionCode;
	}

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

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getMatureDate() {
		return matureDate;
	}

	public void setMatureDate(String matureDate) {
		this.matureDate = matureDate;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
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

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * The accessor pair is named getPackage/setPackage, so tools that go by JavaBeans accessors
	 * see a property called package, not package_.
	 */
	public String getPackage() {
		return package_;
	}

	/**
	 * Like every setter here, this stores the argument as it is, including null.
	 */
	public void setPackage(String v) {
		this.package_ = v;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getAccidentSum() {
		return accidentSum;
	}

	public void setAccidentSum(String accidentSum) {
		this.accidentSum = accidentSum;
	}

	public String getOtherSum() {
		return otherSum;
	}

	public void setOtherSum(String otherSum) {
		this.otherSum = otherSum;
	}

	public String getHealthSum() {
		return healthSum;
	}

	public void setHealthSum(String healthSum) {
		this.healthSum = healthSum;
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

	public String getOtherPremium() {
		return otherPremium;
	}

	public void setOtherPremium(String otherPremium) {
		this.otherPremium = otherPremium;
	}

	public String getHealthPremium() {
		return healthPremium;
	}

	public void setHealthPremium(String healthPremium) {
		this.healthPremium = healthPremium;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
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

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getFirstPay() {
		return firstPay;
	}

	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getCheque() {
		return cheque;
	}

	public void setCheque(String cheque) {
		this.cheque = cheque;
	}

	public String getDifPrem() {
		return difPrem;
	}

	public void setDifPrem(String difPrem) {
		this.difPrem = difPrem;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getInform() {
		return inform;
	}

	public void setInform(String inform) {
		this.inform = inform;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getDenyPolicy() {
		return denyPolicy;
	}

	/**
	 * No checks are made. Any string, empty or null, replaces the current value.
	 */
	public void setDenyPolicy(String denyPolicy) {
		this.denyPolicy = denyPolicy;
	}
}
