/*
 * Carries one printord@cunderwrite row as text values filled through setters, read through getters
 * and duplicated with copy(). Every field starts as an empty string, so an unfilled bean answers
 * "" from each getter until a value is stored. No setter parses or validates, and no field is
 * derived from another, so amounts, ages, dates and flags hold exactly the text stored. Its field
 * names match PrintordTBean's apart from nameID, but neither class refers to the other, so moving
 * data between them means calling each getter and setter.
 */
package layout.bean.cunderwrite;

// Bean of one printord@cunderwrite row: one String per layout field.
public class PrintordBean {
	/**
	 * Starting at "" lets callers apply String methods to any getter result of a fresh bean
	 * without a NullPointerException. policyFlag, cvFlag, cardFlag and hivFlag are free text with
	 * no fixed set of values.
	 */
	private String policyFlag = "";
	private String receiptNo = "";
	private String planCode = "";
	private String cvFlag = "";
	private String cardFlag = "";
	private String insuredName = "";
	/**
	 * policyNo and tempPolicyNo further down are independent; setting one leaves the other
	 * unchanged.
	 */
	private String policyNo = "";
	private String yymm = "";
	private String branch = "";
	/**
	 * lifeSum, totalPrem, lifePremium, firstPay and totalPaid are unrelated strings here; nothing
	 * sums or checks them, and "1,000.50" stays as typed.
	 */
	private String lifeSum = "";
	private String totalPrem = "";
	/**
	 * age is text, so "10".compareTo("9") is negative; numeric comparison needs parsing by the
	 * caller.
	 */
	private String age = "";
	private String sex = "";
	private String planName = "";
	private String insYear = "";
	private String payYear = "";
	/**
	 * Dates are stored unparsed; compareTo follows date order only if all values share one
	 * fixed-width, most-significant-first form.
	 */
	private String effectiveDate = "";
	private String interest = "";
	private String mode = "";
	private String lifePremium = "";
	private String policyDate = "";
	private String saleName = "";
	private String licenseNo = "";
	private String agentCode = "";
	private String dueDate = "";
	private String tempPolicyNo = "";
	private String attachment = "";
	private String hivFlag = "";
	private String medical = "";
	private String idNo = "";
	private String occupationType = "";
	private String tempRpNo = "";
	private String class_ = "";
	private String applicationNo = "";
	private String spouseAge = "";
	private String childrenAge = "";
	private String payDate = "";
	private String firstPay = "";
	private String matureDate = "";
	private String payer = "";
	/**
	 * address1 and address2 are separate lines; no setter moves text between them.
	 */
	private String address1 = "";
	private String address2 = "";
	private String chequeDate = "";
	private String chequeNo = "";
	private String bankName = "";
	private String bankBranch = "";
	/**
	 * The parent fields are kept apart from insuredName, age and sex; nothing fills one set from
	 * the other.
	 */
	private String parentName = "";
	private String parentSex = "";
	private String parentAge = "";
	private String totalPaid = "";
	/**
	 * nameID exists only in this class, not in PrintordTBean, so a field-by-field transfer to that
	 * bean has nowhere to put it.
	 */
	private String nameID = "";

	/**
	 * Equivalent to the implicit no-argument constructor: a new bean with every field at "".
	 */
	public static PrintordBean newInstance() {
		return new PrintordBean();
	}

	/**
	 * Copies every field, nameID included, in declaration order. Strings are immutable, so later
	 * setter calls on either bean never show in the other, and a stored null is copied as null. A
	 * field added later needs its own line here, or copies keep that field's initial value.
	 */
	public PrintordBean copy() {
		PrintordBean b = new PrintordBean();
		b.policyFlag = policyFlag;
		b.receiptNo = receiptNo;
		b.planCode = planCode;
		b.cvFlag = cvFlag;
		b.cardFlag = cardFlag;
		b.insuredName = insuredName;
		b.policyNo = policyNo;
		b.yymm = yymm;
		b.branch = branch;
		b.lifeSum = lifeSum;
		b.totalPrem = totalPrem;
		b.age = age;
		b.sex = sex;
		b.planName = planName;
		b.insYear = insYear;
		b.payYear = payYear;
		b.effectiveDate = effectiveDate;
		b.interest = interest;
		b.mode = mode;
		b.lifePremium = lifePremium;
		b.policyDate = policyDate;
		b.saleName = saleName;
		b.licenseNo = licenseNo;
		b.agentCode = agentCode;
		b.dueDate = dueDate;
		b.tempPolicyNo = tempPolicyNo;
		b.attachment = attachment;
		b.hivFlag = hivFlag;
		b.medical = medical;
		b.idNo = idNo;
		b.occupationType = occupationType;
		b.tempRpNo = tempRpNo;
		b.class_ = class_;
		b.applicationNo = applicationNo;
		b.spouseAge = spouseAge;
		b.childrenAge = childrenAge;
		b.payDate = payDate;
		b.firstPay = firstPay;
		b.matureDate = matureDate;
		b.payer = payer;
		b.address1 = address1;
		b.address2 = address2;
		b.chequeDate = chequeDate;
		b.chequeNo = chequeNo;
		b.bankName = bankName;
		b.bankBranch = bankBranch;
		b.parentName = parentName;
		b.parentSex = parentSex;
		b.parentAge = parentAge;
		b.totalPaid = totalPaid;
		b.nameID = nameID;
		return b;
	}

	public String getPolicyFlag() {
		return policyFlag;
	}

	/**
	 * Every setter here stores its argument as given, null included, with no trimming, padding or
	 * length limit.
	 */
	public void setPolicyFlag(String policyFlag) {
		this.policyFlag = policyFlag;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getCvFlag() {
		return cvFlag;
	}

	public void setCvFlag(String cvFlag) {
		this.cvFlag = cvFlag;
	}

	public String getCardFlag() {
		return cardFlag;
	}

	public void setCardFlag(String cardFlag) {
		this.cardFlag = cardFlag;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	/**
	 * Returns the stored reference: "" until set, or null after setPolicyNo(null).
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getYymm() {
		return yymm;
	}

	/**
	 * yymm is stored without a format or length check.
	 */
	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	/**
	 * Changing lifeSum here updates no other amount, not even totalPrem.
	 */
	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getTotalPrem() {
		return totalPrem;
	}

	public void setTotalPrem(String totalPrem) {
		this.totalPrem = totalPrem;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getInsYear() {
		return insYear;
	}

	public void setInsYear(String insYear) {
		this.insYear = insYear;
	}

	public String getPayYear() {
		return payYear;
	}

	public void setPayYear(String payYear) {
		this.payYear = payYear;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getLifePremium() {
		return lifePremium;
	}

	public void setLifePremium(String lifePremium) {
		this.lifePremium = lifePremium;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getSaleName() {
		return saleName;
	}

	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getHivFlag() {
		return hivFlag;
	}

	/**
	 * Any text is accepted; "Y", "y" and "yes" are three distinct values to equals().
	 */
	public void setHivFlag(String hivFlag) {
		this.hivFlag = hivFlag;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSpouseAge() {
		return spouseAge;
	}

	public void setSpouseAge(String spouseAge) {
		this.spouseAge = spouseAge;
	}

	public String getChildrenAge() {
		return childrenAge;
	}

	public void setChildrenAge(String childrenAge) {
		this.childrenAge = childrenAge;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getFirstPay() {
		return firstPay;
	}

	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}

	public String getMatureDate() {
		return matureDate;
	}

	public void setMatureDate(String matureDate) {
		this.matureDate = matureDate;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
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

	public String getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(String chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getParentSex() {
		return parentSex;
	}

	public void setParentSex(String parentSex) {
		this.parentSex = parentSex;
	}

	public String getParentAge() {
		return parentAge;
	}

	public void setParentAge(String parentAge) {
		this.parentAge = parentAge;
	}

	public String getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(String totalPaid) {
		this.totalPaid = totalPaid;
	}

	public String getNameID() {
		return nameID;
	}

	/**
	 * Only this class offers setNameID; a PrintordTBean built from the same data simply lacks the
	 * value.
	 */
	public void setNameID(String nameID) {
		this.nameID = nameID;
	}
}
