/*
 * Holds the forty-one text fields of one indmast row: policy dates and statuses, plan and premium
 * amounts, address and sales references, and a set of flags. Each field starts as "" and is read
 * and written through plain accessors with no validation or conversion, so numeric and date values
 * stay as text until a caller parses them. copy() duplicates every field into a new bean.
 */
package layout.bean.mstpolicy;

// Bean of one indmast@mstpolicy row: one String per layout field.
public class IndmastBean {
	private String policyNo = "";
	/**
	 * Dates are kept as text in whatever format callers supply; comparing them as strings orders
	 * them correctly only when all share one fixed-width, year-first format.
	 */
	private String effectiveDate = "";
	/**
	 * mode is free text; no set of allowed values is enforced here.
	 */
	private String mode = "";
	private String rpNo = "";
	private String payPeriod = "";
	/**
	 * payDate and dueDate are independent. Setting one never changes the other, so code that moves
	 * one must set the other itself.
	 */
	private String payDate = "";
	private String dueDate = "";
	private String nameID = "";
	/**
	 * Current statuses and their dates sit in numbered fields (policyStatus1/2,
	 * policyStatusDate1/2), and older ones in oldPolicyStatus1/2 and oldPolicyStatusDate1/2. No
	 * method here shifts current values into the old fields, so a caller changing a status must
	 * copy the previous values across first if it needs them.
	 */
	private String policyStatus1 = "";
	private String branch = "";
	/**
	 * contactAddressID and localAddressID are separate references stored as text; nothing here
	 * checks that either one points to an existing address.
	 */
	private String contactAddressID = "";
	private String planCode = "";
	/**
	 * insuredAge is text too; Integer.parseInt("") fails, so check for the empty default first.
	 */
	private String insuredAge = "";
	/**
	 * benefitRate, lifePremium and sum are numeric values held as text. Parse them, e.g. with new
	 * BigDecimal(getLifePremium()), before arithmetic, since the default "" throws
	 * NumberFormatException.
	 */
	private String benefitRate = "";
	private String lifePremium = "";
	private String sum = "";
	/**
	 * contractID, salesID and agent are identifiers kept as text, so leading zeros survive because
	 * nothing converts them to numbers.
	 */
	private String contractID = "";
	private String localAddressID = "";
	private String salesID = "";
	/**
	 * printedReceipt is text like the flags; nothing here sets it automatically.
	 */
	private String printedReceipt = "";
	private String occupationCode = "";
	private String policyStatusDate1 = "";
	private String policyStatusDate2 = "";
	private String oldPolicyStatusDate1 = "";
	private String oldPolicyStatusDate2 = "";
	/**
	 * remark and detail are free text; no length limit is enforced here.
	 */
	private String remark = "";
	/**
	 * The flags are Strings, not booleans. An untouched bean returns "" for each, so compare them
	 * with equals against the expected code.
	 */
	private String hivFlag = "";
	private String lapseFlag = "";
	private String tabianLapseFlag = "";
	/**
	 * The trailing underscore is needed because class is a reserved word in Java and cannot name a
	 * field.
	 */
	private String class_ = "";
	private String medical = "";
	private String invalid = "";
	private String policyStatus2 = "";
	private String oldPolicyStatus1 = "";
	private String oldPolicyStatus2 = "";
	private String channelCode = "";
	private String agent = "";
	private String referenceNo = "";
	/**
	 * voidDate stays "" until a caller sets it; nothing here clears it or checks it against the
	 * status fields.
	 */
	private String voidDate = "";
	private String detail = "";
	private String unitCode = "";

	/**
	 * Equivalent to new IndmastBean(); the result has every field set to "".
	 */
	public static IndmastBean newInstance() {
		return new IndmastBean();
	}

	/**
	 * Copies all forty-one fields by reference, class_ included. With immutable Strings this gives
	 * full independence: after b = a.copy(), a.setRemark("x") leaves b.getRemark() at its old
	 * value.
	 */
	public IndmastBean copy() {
		IndmastBean b = new IndmastBean();
		b.policyNo = policyNo;
		b.effectiveDate = effectiveDate;
		b.mode = mode;
		b.rpNo = rpNo;
		b.payPeriod = payPeriod;
		b.payDate = payDate;
		b.dueDate = dueDate;
		b.nameID = nameID;
		b.policyStatus1 = policyStatus1;
		b.branch = branch;
		b.contactAddressID = contactAddressID;
		b.planCode = planCode;
		b.insuredAge = insuredAge;
		b.benefitRate = benefitRate;
		b.lifePremium = lifePremium;
		b.sum = sum;
		b.contractID = contractID;
		b.localAddressID = localAddressID;
		b.salesID = salesID;
		b.printedReceipt = printedReceipt;
		b.occupationCode = occupationCode;
		b.policyStatusDate1 = policyStatusDate1;
		b.policyStatusDate2 = policyStatusDate2;
		b.oldPolicyStatusDate1 = oldPolicyStatusDate1;
		b.oldPolicyStatusDate2 = oldPolicyStatusDate2;
		b.remark = remark;
		b.hivFlag = hivFlag;
		b.lapseFlag = lapseFlag;
		b.tabianLapseFlag = tabianLapseFlag;
		b.class_ = class_;
		b.medical = medical;
		b.invalid = invalid;
		b.policyStatus2 = policyStatus2;
		b.oldPolicyStatus1 = oldPolicyStatus1;
		b.oldPolicyStatus2 = oldPolicyStatus2;
		b.channelCode = channelCode;
		b.agent = agent;
		b.referenceNo = referenceNo;
		b.voidDate = voidDate;
		b.detail = detail;
		b.unitCode = unitCode;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Getters return the stored reference as is; a setter given null makes the matching getter
	 * return null instead of "".
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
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

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getPolicyStatus1() {
		return policyStatus1;
	}

	public void setPolicyStatus1(String policyStatus1) {
		this.policyStatus1 = policyStatus1;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getContactAddressID() {
		return contactAddressID;
	}

	public void setContactAddressID(String contactAddressID) {
		this.contactAddressID = contactAddressID;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getBenefitRate() {
		return benefitRate;
	}

	public void setBenefitRate(String benefitRate) {
		this.benefitRate = benefitRate;
	}

	public String getLifePremium() {
		return lifePremium;
	}

	public void setLifePremium(String lifePremium) {
		this.lifePremium = lifePremium;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getContractID() {
		return contractID;
	}

	public void setContractID(String contractID) {
		this.contractID = contractID;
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

	public String getPrintedReceipt() {
		return printedReceipt;
	}

	public void setPrintedReceipt(String printedReceipt) {
		this.printedReceipt = printedReceipt;
	}

	public String getOccupationCode() {
		return occupationCode;
	}

	public void setOccupationCode(String occupationCode) {
		this.occupationCode = occupationCode;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public String getTabianLapseFlag() {
		return tabianLapseFlag;
	}

	public void setTabianLapseFlag(String tabianLapseFlag) {
		this.tabianLapseFlag = tabianLapseFlag;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getInvalid() {
		return invalid;
	}

	public void setInvalid(String invalid) {
		this.invalid = invalid;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getVoidDate() {
		return voidDate;
	}

	public void setVoidDate(String voidDate) {
		this.voidDate = voidDate;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getOldPolicyStatus2() {
		return oldPolicyStatus2;
	}

	public void setOldPolicyStatus2(String oldPolicyStatus2) {
		this.oldPolicyStatus2 = oldPolicyStatus2;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}
}
