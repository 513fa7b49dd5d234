/*
 * Holds the 34 text values of one universallife@universal row, each starting as "". Statuses,
 * dates, amounts and flags are all strings, and no method here parses, compares or links them.
 * newInstance gives an all-"" bean and copy gives an independent duplicate of every field. Each
 * setter writes only its own field, so moving a current status into an old-status field, or
 * keeping a status and its date in step, is left to the caller. UniversallifeRecord moves beans to
 * and from a Record.
 */
package layout.bean.universal;

// Bean of one universallife@universal row: one String per layout field.
public class UniversallifeBean {
	private String policyNo = "";
	private String nameID = "";
	private String topUpPremium = "";
	private String planCode = "";
	private String effectiveDate = "";
	/**
	 * contactAddressID and localAddressID are independent and may hold the same or different
	 * values.
	 */
	private String contactAddressID = "";
	private String localAddressID = "";
	private String salesID = "";
	private String branch = "";
	/**
	 * The numbered status and date fields are not declared in pairs; policyStatus2 sits near the
	 * end. Declaration order has no effect on the accessors or on copy.
	 */
	private String policyStatus1 = "";
	private String policyStatusDate1 = "";
	private String policyStatusDate2 = "";
	/**
	 * Old-status fields change only through their own setters. None of the current-status setters
	 * moves a value into them.
	 */
	private String oldPolicyStatusDate1 = "";
	private String oldPolicyStatusDate2 = "";
	private String medical = "";
	private String class_ = "";
	private String occupationCode = "";
	private String occupationType = "";
	/**
	 * insuredAge is text, so "9".compareTo("10") is positive. Parse it before any range check.
	 */
	private String insuredAge = "";
	/**
	 * sum, regularPremium and topUpPremium start as "", which new BigDecimal("") rejects with
	 * NumberFormatException. Callers doing arithmetic must handle that default.
	 */
	private String sum = "";
	private String regularPremium = "";
	private String mode = "";
	private String payPeriod = "";
	private String dueDate = "";
	/**
	 * The field name rpNo also appears in UlrctrlBean and UlrpriderBean. Nothing in these classes
	 * ties the values together.
	 */
	private String rpNo = "";
	private String payDate = "";
	private String remark = "";
	private String tabianLapseFlag = "";
	private String benefitRate = "";
	private String hivFlag = "";
	private String planPA = "";
	private String policyStatus2 = "";
	private String oldPolicyStatus1 = "";
	private String oldPolicyStatus2 = "";

	/**
	 * Same as the no-argument constructor; all 34 fields hold "".
	 */
	public static UniversallifeBean newInstance() {
		return new UniversallifeBean();
	}

	/**
	 * Assigns all 34 fields to a new bean, class_ included. Strings are immutable, so the two
	 * beans can change separately afterwards. A field added later but left out here copies as "".
	 */
	public UniversallifeBean copy() {
		UniversallifeBean b = new UniversallifeBean();
		b.policyNo = policyNo;
		b.nameID = nameID;
		b.topUpPremium = topUpPremium;
		b.planCode = planCode;
		b.effectiveDate = effectiveDate;
		b.contactAddressID = contactAddressID;
		b.localAddressID = localAddressID;
		b.salesID = salesID;
		b.branch = branch;
		b.policyStatus1 = policyStatus1;
		b.policyStatusDate1 = policyStatusDate1;
		b.policyStatusDate2 = policyStatusDate2;
		b.oldPolicyStatusDate1 = oldPolicyStatusDate1;
		b.oldPolicyStatusDate2 = oldPolicyStatusDate2;
		b.medical = medical;
		b.class_ = class_;
		b.occupationCode = occupationCode;
		b.occupationType = occupationType;
		b.insuredAge = insuredAge;
		b.sum = sum;
		b.regularPremium = regularPremium;
		b.mode = mode;
		b.payPeriod = payPeriod;
		b.dueDate = dueDate;
		b.rpNo = rpNo;
		b.payDate = payDate;
		b.remark = remark;
		b.tabianLapseFlag = tabianLapseFlag;
		b.benefitRate = benefitRate;
		b.hivFlag = hivFlag;
		b.planPA = planPA;
		b.policyStatus2 = policyStatus2;
		b.oldPolicyStatus1 = oldPolicyStatus1;
		b.oldPolicyStatus2 = oldPolicyStatus2;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getTopUpPremium() {
		return topUpPremium;
	}

	public void setTopUpPremium(String topUpPremium) {
		this.topUpPremium = topUpPremium;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getContactAddressID() {
		return contactAddressID;
	}

	public void setContactAddressID(String contactAddressID) {
		this.contactAddressID = contactAddressID;
	}

	public String getLocalAddressID() {
		return localAddressID;
	}

	public void setLocalAddressID(String localAddressID) {
		this.localAddressID = localAddressID;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPolicyStatus1() {
		return policyStatus1;
	}

	/**
	 * Writes only policyStatus1. To keep the prior value, read it with getPolicyStatus1 and pass
	 * it to setOldPolicyStatus1 before overwriting, and set policyStatusDate1 separately if it
	 * should change too.
	 */
	public void setPolicyStatus1(String policyStatus1) {
		this.policyStatus1 = policyStatus1;
	}

	public String getPolicyStatusDate1() {
		return policyStatusDate1;
	}

	public void setPolicyStatusDate1(String policyStatusDate1) {
		this.policyStatusDate1 = policyStatusDate1;
	}

	public String getPolicyStatusDate2() {
		return policyStatusDate2;
	}

	public void setPolicyStatusDate2(String policyStatusDate2) {
		this.policyStatusDate2 = policyStatusDate2;
	}

	public String getOldPolicyStatusDate1() {
		return oldPolicyStatusDate1;
	}

	public void setOldPolicyStatusDate1(String oldPolicyStatusDate1) {
		this.oldPolicyStatusDate1 = oldPolicyStatusDate1;
	}

	public String getOldPolicyStatusDate2() {
		return oldPolicyStatusDate2;
	}

	public void setOldPolicyStatusDate2(String oldPolicyStatusDate2) {
		this.oldPolicyStatusDate2 = oldPolicyStatusDate2;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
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

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getSum() {
		return sum;
	}

	/**
	 * Stores the text unchecked, null included. A later copy carries the null along.
	 */
	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getRegularPremium() {
		return regularPremium;
	}

	public void setRegularPremium(String regularPremium) {
		this.regularPremium = regularPremium;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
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

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The flag fields are strings. Test them with equals rather than ==, since == compares
	 * references, not contents.
	 */
	public String getTabianLapseFlag() {
		return tabianLapseFlag;
	}

	public void setTabianLapseFlag(String tabianLapseFlag) {
		this.tabianLapseFlag = tabianLapseFlag;
	}

	public String getBenefitRate() {
		return benefitRate;
	}

	public void setBenefitRate(String benefitRate) {
		this.benefitRate = benefitRate;
	}

	public String getHivFlag() {
		return hivFlag;
	}

	public void setHivFlag(String hivFlag) {
		this.hivFlag = hivFlag;
	}

	public String getPlanPA() {
		return planPA;
	}

	public void setPlanPA(String planPA) {
		this.planPA = planPA;
	}

	public String getPolicyStatus2() {
		return policyStatus2;
	}

	public void setPolicyStatus2(String policyStatus2) {
		this.policyStatus2 = policyStatus2;
	}

	public String getOldPolicyStatus1() {
		return oldPolicyStatus1;
	}

	public void setOldPolicyStatus1(String oldPolicyStatus1) {
		this.oldPolicyStatus1 = oldPolicyStatus1;
	}

	public String getOldPolicyStatus2() {
		return oldPolicyStatus2;
	}

	public void setOldPolicyStatus2(String oldPolicyStatus2) {
		this.oldPolicyStatus2 = oldPolicyStatus2;
	}
}
