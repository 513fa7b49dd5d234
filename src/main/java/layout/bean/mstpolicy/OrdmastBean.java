/*
 * Carries one ordmast@mstpolicy row as plain strings with no parsing or checking, so dates,
 * amounts, ages, codes and flags all stay text. newInstance returns a blank bean and copy
 * duplicates every field value into a new bean. Each accessor pair reads or replaces exactly one
 * field. Apart from copy, no method touches more than one field, so callers can fill a bean in any
 * order and nothing is derived from anything else.
 */
package layout.bean.mstpolicy;

// Bean of one ordmast@mstpolicy row: one String per layout field.
public class OrdmastBean {
	/**
	 * Every field starts as "" rather than null, so getters on an untouched bean return empty
	 * text. A setter given null stores it, and the matching getter then returns null.
	 */
	private String policyNo = "";
	private String planCode = "";
	private String mode = "";
	/**
	 * Status values come as numbered fields (policyStatus1/2, oldPolicyStatus1/2), and their dates
	 * come as policyStatusDate1/2 and oldPolicyStatusDate1/2. There is also an unnumbered
	 * policyStatus and policyStatusDate. Each is an independent field; setting one never updates
	 * another.
	 */
	private String policyStatus1 = "";
	/**
	 * Identifiers such as contactAddressID, nameID, salesID and localAddressID are kept as text,
	 * so leading zeros or padding survive exactly as the setter received them.
	 */
	private String contactAddressID = "";
	/**
	 * effectiveDate, payDate, dueDate and policyDate are text with no date type or format check,
	 * so comparing two of them compares characters, not calendar order.
	 */
	private String effectiveDate = "";
	private String nameID = "";
	private String payDate = "";
	private String dueDate = "";
	private String payPeriod = "";
	private String branch = "";
	/**
	 * lifePremium, sum, benefitRate and accidentPremium are strings too, so callers must parse
	 * them before arithmetic. Concatenating "100" and "50" gives "10050", not 150.
	 */
	private String lifePremium = "";
	/**
	 * insuredAge is text, so "9" compares greater than "10" as a String unless values are padded
	 * to the same width.
	 */
	private String insuredAge = "";
	private String rpNo = "";
	private String sum = "";
	private String salesID = "";
	private String policyStatus2 = "";
	private String policyStatusDate1 = "";
	private String medical = "";
	private String class_ = "";
	private String planPA = "";
	private String occupationType = "";
	private String policyDate = "";
	private String localAddressID = "";
	private String policyStatusDate2 = "";
	private String oldPolicyStatusDate1 = "";
	private String oldPolicyStatusDate2 = "";
	private String occupationCode = "";
	private String remark = "";
	/**
	 * lapseFlag, tabianLapseFlag, hivFlag and invalid accept any text from their setters; no
	 * allowed set of values is enforced in this class.
	 */
	private String lapseFlag = "";
	private String tabianLapseFlag = "";
	private String benefitRate = "";
	private String hivFlag = "";
	private String invalid = "";
	private String contractID = "";
	private String submitNo = "";
	private String firstPay = "";
	private String docMedical = "";
	private String salesChannel = "";
	private String oldPolicyStatus1 = "";
	private String oldPolicyStatus2 = "";
	private String policyStatus = "";
	private String policyStatusDate = "";
	private String policyType = "";
	private String premType = "";
	private String accidentPremium = "";
	private String unitCode = "";

	/**
	 * Returns the same blank bean the implicit constructor gives, with every field "".
	 */
	public static OrdmastBean newInstance() {
		return new OrdmastBean();
	}

	/**
	 * Builds a new bean and assigns each declared field in declaration order. Sharing String
	 * references is harmless because strings are immutable: after copying a bean holding policyNo
	 * "A", calling setPolicyNo("B") on the copy leaves the original at "A". A field added to the
	 * class must also be assigned here, or copies will keep "" for it.
	 */
	public OrdmastBean copy() {
		OrdmastBean b = new OrdmastBean();
		b.policyNo = policyNo;
		b.planCode = planCode;
		b.mode = mode;
		b.policyStatus1 = policyStatus1;
		b.contactAddressID = contactAddressID;
		b.effectiveDate = effectiveDate;
		b.nameID = nameID;
		b.payDate = payDate;
		b.dueDate = dueDate;
		b.payPeriod = payPeriod;
		b.branch = branch;
		b.lifePremium = lifePremium;
		b.insuredAge = insuredAge;
		b.rpNo = rpNo;
		b.sum = sum;
		b.salesID = salesID;
		b.policyStatus2 = policyStatus2;
		b.policyStatusDate1 = policyStatusDate1;
		b.medical = medical;
		b.class_ = class_;
		b.planPA = planPA;
		b.occupationType = occupationType;
		b.policyDate = policyDate;
		b.localAddressID = localAddressID;
		b.policyStatusDate2 = policyStatusDate2;
		b.oldPolicyStatusDate1 = oldPolicyStatusDate1;
		b.oldPolicyStatusDate2 = oldPolicyStatusDate2;
		b.occupationCode = occupationCode;
		b.remark = remark;
		b.lapseFlag = lapseFlag;
		b.tabianLapseFlag = tabianLapseFlag;
		b.benefitRate = benefitRate;
		b.hivFlag = hivFlag;
		b.invalid = invalid;
		b.contractID = contractID;
		b.submitNo = submitNo;
		b.firstPay = firstPay;
		b.docMedical = docMedical;
		b.salesChannel = salesChannel;
		b.oldPolicyStatus1 = oldPolicyStatus1;
		b.oldPolicyStatus2 = oldPolicyStatus2;
		b.policyStatus = policyStatus;
		b.policyStatusDate = policyStatusDate;
		b.policyType = policyType;
		b.premType = premType;
		b.accidentPremium = accidentPremium;
		b.unitCode = unitCode;
		return b;
	}

	/**
	 * Returns the stored reference as is; no trimming or default substitution happens on the way
	 * out.
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument unchanged, null included, with no trimming or length check, so any
	 * padding the caller passes is kept.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getPolicyStatus1() {
		return policyStatus1;
	}

	public void setPolicyStatus1(String policyStatus1) {
		this.policyStatus1 = policyStatus1;
	}

	public String getContactAddressID() {
		return contactAddressID;
	}

	public void setContactAddressID(String contactAddressID) {
		this.contactAddressID = contactAddressID;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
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

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getLifePremium() {
		return lifePremium;
	}

	public void setLifePremium(String lifePremium) {
		this.lifePremium = lifePremium;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getPolicyStatus2() {
		return policyStatus2;
	}

	public void setPolicyStatus2(String policyStatus2) {
		this.policyStatus2 = policyStatus2;
	}

	public String getPolicyStatusDate1() {
		return policyStatusDate1;
	}

	public void setPolicyStatusDate1(String policyStatusDate1) {
		this.policyStatusDate1 = policyStatusDate1;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getPlanPA() {
		return planPA;
	}

	public void setPlanPA(String planPA) {
		this.planPA = planPA;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getLocalAddressID() {
		return localAddressID;
	}

	public void setLocalAddressID(String localAddressID) {
		this.localAddressID = localAddressID;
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

	public String getOccupationCode() {
		return occupationCode;
	}

	public void setOccupationCode(String occupationCode) {
		this.occupationCode = occupationCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLapseFlag() {
		return lapseFlag;
	}

	public void setLapseFlag(String lapseFlag) {
		this.lapseFlag = lapseFlag;
	}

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

	public String getInvalid() {
		return invalid;
	}

	public void setInvalid(String invalid) {
		this.invalid = invalid;
	}

	public String getContractID() {
		return contractID;
	}

	public void setContractID(String contractID) {
		this.contractID = contractID;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getFirstPay() {
		return firstPay;
	}

	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}

	public String getDocMedical() {
		return docMedical;
	}

	public void setDocMedical(String docMedical) {
		this.docMedical = docMedical;
	}

	public String getSalesChannel() {
		return salesChannel;
	}

	public void setSalesChannel(String salesChannel) {
		this.salesChannel = salesChannel;
	}

	public String getOldPolicyStatus1() {
		return oldPolicyStatus1;
	}

	public void setOldPolicyStatus1(String oldPolicyStatus1) {
		this.oldPolicyStatus1 = oldPolicyStatus1;
	}

	/**
	 * policyStatus is separate from policyStatus1 and policyStatus2; reading it never falls back
	 * to either numbered field.
	 */
	public String getPolicyStatus() {
		return policyStatus;
	}

	/**
	 * Changes only policyStatus; policyStatus1, policyStatus2 and the old status fields keep their
	 * values.
	 */
	public void setPolicyStatus(String policyStatus) {
		this.policyStatus = policyStatus;
	}

	/**
	 * policyStatusDate is separate from policyStatusDate1 and policyStatusDate2, and setting it
	 * leaves those unchanged.
	 */
	public String getPolicyStatusDate() {
		return policyStatusDate;
	}

	public void setPolicyStatusDate(String policyStatusDate) {
		this.policyStatusDate = policyStatusDate;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPremType() {
		return premType;
	}

	public void setPremType(String premType) {
		this.premType = premType;
	}

	/**
	 * The accessor order differs from the field order: this pair follows premType, while its field
	 * is declared right after oldPolicyStatus1.
	 */
	public String getOldPolicyStatus2() {
		return oldPolicyStatus2;
	}

	public void setOldPolicyStatus2(String oldPolicyStatus2) {
		this.oldPolicyStatus2 = oldPolicyStatus2;
	}

	public String getAccidentPremium() {
		return accidentPremium;
	}

	public void setAccidentPremium(String accidentPremium) {
		this.accidentPremium = accidentPremium;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}
}
