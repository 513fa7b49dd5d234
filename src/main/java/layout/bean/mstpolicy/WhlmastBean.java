/*
 * Carries one whlmast@mstpolicy row as plain strings with no parsing or validation. newInstance
 * returns a blank bean, copy duplicates every field value, and each accessor pair reads or
 * replaces one field. Every field name here also appears in OrdmastBean, but the two are unrelated
 * types. Moving data between them therefore means calling each getter and setter in turn. Nothing
 * is computed from other fields, so a bean can be filled in any order.
 */
package layout.bean.mstpolicy;

// Bean of one whlmast@mstpolicy row: one String per layout field.
public class WhlmastBean {
	/**
	 * Every field starts as "", so getters on an untouched bean return empty text. A setter given
	 * null stores it, and the getter then returns null.
	 */
	private String policyNo = "";
	private String nameID = "";
	private String contactAddressID = "";
	/**
	 * policyStatus1/2, oldPolicyStatus1/2 and their four date fields are independent; setting one
	 * never updates any other.
	 */
	private String policyStatus1 = "";
	/**
	 * Identifiers such as salesID, nameID, contactAddressID and localAddressID are stored as
	 * given, so leading zeros and padding are kept.
	 */
	private String salesID = "";
	/**
	 * sum and lifePremium are strings, so "100" plus "50" as text gives "10050"; parse before
	 * doing arithmetic.
	 */
	private String sum = "";
	/**
	 * dueDate, effectiveDate and payDate are text with no format check, so String comparison
	 * orders them by characters, not by calendar.
	 */
	private String dueDate = "";
	private String planCode = "";
	private String effectiveDate = "";
	/**
	 * insuredAge is text; as a String "9" compares greater than "10" unless padded.
	 */
	private String insuredAge = "";
	private String policyStatusDate1 = "";
	private String branch = "";
	private String payPeriod = "";
	private String mode = "";
	private String oldPolicyStatus1 = "";
	private String payDate = "";
	private String oldPolicyStatusDate1 = "";
	private String policyStatus2 = "";
	private String oldPolicyStatus2 = "";
	private String policyStatusDate2 = "";
	private String oldPolicyStatusDate2 = "";
	private String rpNo = "";
	private String occupationCode = "";
	private String planPA = "";
	private String occupationType = "";
	/**
	 * hivFlag and lapseFlag accept any text; no allowed values are enforced here.
	 */
	private String hivFlag = "";
	private String lapseFlag = "";
	private String medical = "";
	private String class_ = "";
	private String lifePremium = "";
	private String unitCode = "";
	private String localAddressID = "";

	/**
	 * Same result as the implicit constructor: a bean with every field "".
	 */
	public static WhlmastBean newInstance() {
		return new WhlmastBean();
	}

	/**
	 * Builds a new bean and assigns each declared field in declaration order. Shared String
	 * references are harmless because strings are immutable: after copying a bean with policyNo
	 * "A", calling setPolicyNo("B") on the copy leaves the original at "A". A field added to the
	 * class must also be assigned here, or copies will hold "" for it.
	 */
	public WhlmastBean copy() {
		WhlmastBean b = new WhlmastBean();
		b.policyNo = policyNo;
		b.nameID = nameID;
		b.contactAddressID = contactAddressID;
		b.policyStatus1 = policyStatus1;
		b.salesID = salesID;
		b.sum = sum;
		b.dueDate = dueDate;
		b.planCode = planCode;
		b.effectiveDate = effectiveDate;
		b.insuredAge = insuredAge;
		b.policyStatusDate1 = policyStatusDate1;
		b.branch = branch;
		b.payPeriod = payPeriod;
		b.mode = mode;
		b.oldPolicyStatus1 = oldPolicyStatus1;
		b.payDate = payDate;
		b.oldPolicyStatusDate1 = oldPolicyStatusDate1;
		b.policyStatus2 = policyStatus2;
		b.oldPolicyStatus2 = oldPolicyStatus2;
		b.policyStatusDate2 = policyStatusDate2;
		b.oldPolicyStatusDate2 = oldPolicyStatusDate2;
		b.rpNo = rpNo;
		b.occupationCode = occupationCode;
		b.planPA = planPA;
		b.occupationType = occupationType;
		b.hivFlag = hivFlag;
		b.lapseFlag = lapseFlag;
		b.medical = medical;
		b.class_ = class_;
		b.lifePremium = lifePremium;
		b.unitCode = unitCode;
		b.localAddressID = localAddressID;
		return b;
	}

	/**
	 * Returns the stored reference with no trimming or substitution.
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the argument unchanged, null included, with no length or format check.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getContactAddressID() {
		return contactAddressID;
	}

	public void setContactAddressID(String contactAddressID) {
		this.contactAddressID = contactAddressID;
	}

	public String getPolicyStatus1() {
		return policyStatus1;
	}

	public void setPolicyStatus1(String policyStatus1) {
		this.policyStatus1 = policyStatus1;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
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

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getPolicyStatusDate1() {
		return policyStatusDate1;
	}

	public void setPolicyStatusDate1(String policyStatusDate1) {
		this.policyStatusDate1 = policyStatusDate1;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getOldPolicyStatus1() {
		return oldPolicyStatus1;
	}

	public void setOldPolicyStatus1(String oldPolicyStatus1) {
		this.oldPolicyStatus1 = oldPolicyStatus1;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getOldPolicyStatusDate1() {
		return oldPolicyStatusDate1;
	}

	public void setOldPolicyStatusDate1(String oldPolicyStatusDate1) {
		this.oldPolicyStatusDate1 = oldPolicyStatusDate1;
	}

	public String getPolicyStatus2() {
		return policyStatus2;
	}

	public void setPolicyStatus2(String policyStatus2) {
		this.policyStatus2 = policyStatus2;
	}

	/**
	 * Changes to oldPolicyStatus2 never touch policyStatus2; the class keeps no link between
	 * current and old values.
	 */
	public String getOldPolicyStatus2() {
		return oldPolicyStatus2;
	}

	public void setOldPolicyStatus2(String oldPolicyStatus2) {
		this.oldPolicyStatus2 = oldPolicyStatus2;
	}

	public String getPolicyStatusDate2() {
		return policyStatusDate2;
	}

	public void setPolicyStatusDate2(String policyStatusDate2) {
		this.policyStatusDate2 = policyStatusDate2;
	}

	public String getOldPolicyStatusDate2() {
		return oldPolicyStatusDate2;
	}

	public void setOldPolicyStatusDate2(String oldPolicyStatusDate2) {
		this.oldPolicyStatusDate2 = oldPolicyStatusDate2;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getOccupationCode() {
		return occupationCode;
	}

	public void setOccupationCode(String occupationCode) {
		this.occupationCode = occupationCode;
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

	public String getHivFlag() {
		return hivFlag;
	}

	public void setHivFlag(String hivFlag) {
		this.hivFlag = hivFlag;
	}

	public String getLapseFlag() {
		return lapseFlag;
	}

	public void setLapseFlag(String lapseFlag) {
		this.lapseFlag = lapseFlag;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getLifePremium() {
		return lifePremium;
	}

	public void setLifePremium(String lifePremium) {
		this.lifePremium = lifePremium;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getLocalAddressID() {
		return localAddressID;
	}

	public void setLocalAddressID(String localAddressID) {
		this.localAddressID = localAddressID;
	}
}
