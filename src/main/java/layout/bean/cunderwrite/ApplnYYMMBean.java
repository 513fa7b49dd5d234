/*
 * Holds one application row as 71 text fields and no logic: names and identity data, plan, sum and
 * premium amounts, dates, status values, flags and several branch, sale and agent codes. Every
 * field starts as "" and every setter stores its argument unchanged, null included, so a fresh
 * bean never returns null but a filled one may. Look-alike values such as status, currentStatus
 * and originalStatus, or age, insureAge and insuredAge, are separate fields that nothing here
 * keeps in step. equals is not overridden, so two beans holding the same values are not equal.
 */
package layout.bean.cunderwrite;

// Bean of one applnYYMM@cunderwrite row: one String per layout field.
public class ApplnYYMMBean {
	/**
	 * Stored as given with no trimming or padding, so " P1" and "P1" stay different values.
	 */
	private String applicationNo = "";
	/**
	 * No set of allowed values is enforced here; any string, including "", is accepted.
	 */
	private String sex = "";
	private String rpNo = "";
	private String underwriter = "";
	/**
	 * Kept apart from policyNo, as tempRpNo is from rpNo; setting one of a pair never changes the
	 * other.
	 */
	private String tempPolicyNo = "";
	private String branch = "";
	private String planCode = "";
	private String agent = "";
	private String status = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * Amounts such as lifeSum, lifePremium, totalPrem, totalPaid and totalSum are text; a caller
	 * must parse them, and the "" default makes new BigDecimal or Double.parseDouble throw
	 * NumberFormatException.
	 */
	private String lifeSum = "";
	private String lifePremium = "";
	private String policyNo = "";
	/**
	 * Dates here, from policyDate to startDate, are text with no format check; they compare
	 * correctly as Strings only when all share one fixed-width, largest-unit-first form.
	 */
	private String policyDate = "";
	/**
	 * Kept as text, so leading zeros and any separators survive a set/get round trip unchanged.
	 */
	private String idNo = "";
	private String preName = "";
	private String class_ = "";
	/**
	 * One of three age fields with age and insuredAge; each is set on its own and held as text, so
	 * "9" compares above "10" as a String.
	 */
	private String insureAge = "";
	private String attachment = "";
	/**
	 * Flags such as hivFlag, kbHIVFlag and isSecondPolicy are Strings, not booleans, so tests must
	 * compare text, and the "" default matches no non-empty value.
	 */
	private String hivFlag = "";
	private String totalPrem = "";
	private String payDate = "";
	private String effectiveDate = "";
	/**
	 * Text; no set of allowed modes is enforced here.
	 */
	private String mode = "";
	private String firstPay = "";
	private String kbHIVFlag = "";
	private String birthDate = "";
	/**
	 * Separate from docMedical; each is set on its own.
	 */
	private String medical = "";
	private String submitNo = "";
	private String paymentType = "";
	private String insureYear = "";
	private String saleName = "";
	private String planPA = "";
	private String tempRpNo = "";
	private String licenseNo = "";
	private String totalPaid = "";
	/**
	 * Independent of payDate; nothing here checks one against the other.
	 */
	private String dueDate = "";
	/**
	 * Numeric-looking but text; Integer.parseInt of the "" default throws NumberFormatException.
	 */
	private String score = "";
	private String age = "";
	private String insuredAge = "";
	/**
	 * Kept apart from occCode and jclass; nothing here derives one from another.
	 */
	private String occupationType = "";
	private String occCode = "";
	private String payYear = "";
	private String docMedical = "";
	private String cardType = "";
	private String receiveDate = "";
	private String printedDate = "";
	private String totalSum = "";
	private String sysDate = "";
	private String retrieveForPost = "";
	/**
	 * Separate from branch; nothing here copies one into the other.
	 */
	private String caseOwnerBranch = "";
	private String salePrivilege = "";
	private String custPrivilege = "";
	/**
	 * nameA, nameB, nameD, nameG and nameL, and codeD, are separate text slots that this class
	 * never fills from one another.
	 */
	private String nameA = "";
	private String nameB = "";
	private String codeD = "";
	private String nameD = "";
	private String nameG = "";
	private String nameL = "";
	/**
	 * Its accessors are getUApprove and setUApprove, the names reached by capitalising the first
	 * letter of the field name.
	 */
	private String uApprove = "";
	private String isSecondPolicy = "";
	private String regionCode = "";
	private String policyType = "";
	private String employeeNo = "";
	private String startDate = "";
	private String jclass = "";
	/**
	 * Held apart from status and originalStatus; updating one leaves the others at their old text.
	 */
	private String currentStatus = "";
	private String originalStatus = "";
	private String code = "";
	/**
	 * Independent of saleName; setting one leaves the other unchanged.
	 */
	private String saleCode = "";

	/**
	 * Same as the constructor: a fresh bean with all 71 fields at "", never a shared instance.
	 */
	public static ApplnYYMMBean newInstance() {
		return new ApplnYYMMBean();
	}

	/**
	 * Builds a new bean and copies all 71 fields, class_ included, by reference; since String is
	 * immutable the copy and the original can then be changed apart. Example: with policyNo "P1",
	 * b = a.copy() then b.setPolicyNo("P2") leaves a.getPolicyNo() at "P1". A field added to the
	 * class must also be copied here or every copy holds "" for it.
	 */
	public ApplnYYMMBean copy() {
		ApplnYYMMBean b = new ApplnYYMMBean();
		b.applicationNo = applicationNo;
		b.sex = sex;
		b.rpNo = rpNo;
		b.underwriter = underwriter;
		b.tempPolicyNo = tempPolicyNo;
		b.branch = branch;
		b.planCode = planCode;
		b.agent = agent;
		b.status = status;
		b.firstName = firstName;
		b.lastName = lastName;
		b.lifeSum = lifeSum;
		b.lifePremium = lifePremium;
		b.policyNo = policyNo;
		b.policyDate = policyDate;
		b.idNo = idNo;
		b.preName = preName;
		b.class_ = class_;
		b.insureAge = insureAge;
		b.attachment = attachment;
		b.hivFlag = hivFlag;
		b.totalPrem = totalPrem;
		b.payDate = payDate;
		b.effectiveDate = effectiveDate;
		b.mode = mode;
		b.firstPay = firstPay;
		b.kbHIVFlag = kbHIVFlag;
		b.birthDate = birthDate;
		b.medical = medical;
		b.submitNo = submitNo;
		b.paymentType = paymentType;
		b.insureYear = insureYear;
		b.saleName = saleName;
		b.planPA = planPA;
		b.tempRpNo = tempRpNo;
		b.licenseNo = licenseNo;
		b.totalPaid = totalPaid;
		b.dueDate = dueDate;
		b.score = score;
		b.age = age;
		b.insuredAge = insuredAge;
		b.occupationType = occupationType;
		b.occCode = occCode;
		b.payYear = payYear;
		b.docMedical = docMedical;
		b.cardType = cardType;
		b.receiveDate = receiveDate;
		b.printedDate = printedDate;
		b.totalSum = totalSum;
		b.sysDate = sysDate;
		b.retrieveForPost = retrieveForPost;
		b.caseOwnerBranch = caseOwnerBranch;
		b.salePrivilege = salePrivilege;
		b.custPrivilege = custPrivilege;
		b.nameA = nameA;
		b.nameB = nameB;
		b.codeD = codeD;
		b.nameD = nameD;
		b.nameG = nameG;
		b.nameL = nameL;
		b.uApprove = uApprove;
		b.isSecondPolicy = isSecondPolicy;
		b.regionCode = regionCode;
		b.policyType = policyType;
		b.employeeNo = employeeNo;
		b.startDate = startDate;
		b.jclass = jclass;
		b.currentStatus = currentStatus;
		b.originalStatus = originalStatus;
		b.code = code;
		b.saleCode = saleCode;
		return b;
	}

	/**
	 * Returns the stored reference as is: "" on a fresh bean, null if setApplicationNo(null) ran.
	 */
	public String getApplicationNo() {
		return applicationNo;
	}

	/**
	 * No check or normalisation; whatever is passed, including null or an over-long value, is
	 * exactly what the getter later returns.
	 */
	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getUnderwriter() {
		return underwriter;
	}

	public void setUnderwriter(String underwriter) {
		this.underwriter = underwriter;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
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

	/**
	 * Example: after setLifeSum("100000") the getter returns "100000", which a caller must parse
	 * before adding it to lifePremium; the class does no arithmetic.
	 */
	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getLifePremium() {
		return lifePremium;
	}

	public void setLifePremium(String lifePremium) {
		this.lifePremium = lifePremium;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getInsureAge() {
		return insureAge;
	}

	public void setInsureAge(String insureAge) {
		this.insureAge = insureAge;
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

	public void setHivFlag(String hivFlag) {
		this.hivFlag = hivFlag;
	}

	public String getTotalPrem() {
		return totalPrem;
	}

	public void setTotalPrem(String totalPrem) {
		this.totalPrem = totalPrem;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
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

	public String getFirstPay() {
		return firstPay;
	}

	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}

	public String getKbHIVFlag() {
		return kbHIVFlag;
	}

	public void setKbHIVFlag(String kbHIVFlag) {
		this.kbHIVFlag = kbHIVFlag;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getInsureYear() {
		return insureYear;
	}

	public void setInsureYear(String insureYear) {
		this.insureYear = insureYear;
	}

	public String getSaleName() {
		return saleName;
	}

	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}

	public String getPlanPA() {
		return planPA;
	}

	public void setPlanPA(String planPA) {
		this.planPA = planPA;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(String totalPaid) {
		this.totalPaid = totalPaid;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getOccCode() {
		return occCode;
	}

	public void setOccCode(String occCode) {
		this.occCode = occCode;
	}

	public String getPayYear() {
		return payYear;
	}

	public void setPayYear(String payYear) {
		this.payYear = payYear;
	}

	public String getDocMedical() {
		return docMedical;
	}

	public void setDocMedical(String docMedical) {
		this.docMedical = docMedical;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getPrintedDate() {
		return printedDate;
	}

	public void setPrintedDate(String printedDate) {
		this.printedDate = printedDate;
	}

	public String getTotalSum() {
		return totalSum;
	}

	public void setTotalSum(String totalSum) {
		this.totalSum = totalSum;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getRetrieveForPost() {
		return retrieveForPost;
	}

	public void setRetrieveForPost(String retrieveForPost) {
		this.retrieveForPost = retrieveForPost;
	}

	public String getCaseOwnerBranch() {
		return caseOwnerBranch;
	}

	public void setCaseOwnerBranch(String caseOwnerBranch) {
		this.caseOwnerBranch = caseOwnerBranch;
	}

	public String getSalePrivilege() {
		return salePrivilege;
	}

	public void setSalePrivilege(String salePrivilege) {
		this.salePrivilege = salePrivilege;
	}

	public String getCustPrivilege() {
		return custPrivilege;
	}

	public void setCustPrivilege(String custPrivilege) {
		this.custPrivilege = custPrivilege;
	}

	public String getNameA() {
		return nameA;
	}

	public void setNameA(String nameA) {
		this.nameA = nameA;
	}

	public String getNameB() {
		return nameB;
	}

	public void setNameB(String nameB) {
		this.nameB = nameB;
	}

	public String getCodeD() {
		return codeD;
	}

	public void setCodeD(String codeD) {
		this.codeD = codeD;
	}

	public String getNameD() {
		return nameD;
	}

	public void setNameD(String nameD) {
		this.nameD = nameD;
	}

	public String getNameG() {
		return nameG;
	}

	public void setNameG(String nameG) {
		this.nameG = nameG;
	}

	public String getNameL() {
		return nameL;
	}

	public void setNameL(String nameL) {
		this.nameL = nameL;
	}

	public String getUApprove() {
		return uApprove;
	}

	public void setUApprove(String uApprove) {
		this.uApprove = uApprove;
	}

	/**
	 * Returns text, not a boolean; a caller testing it must compare against the stored value, and
	 * a fresh bean returns "".
	 */
	public String getIsSecondPolicy() {
		return isSecondPolicy;
	}

	public void setIsSecondPolicy(String isSecondPolicy) {
		this.isSecondPolicy = isSecondPolicy;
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

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getJclass() {
		return jclass;
	}

	public void setJclass(String jclass) {
		this.jclass = jclass;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getOriginalStatus() {
		return originalStatus;
	}

	public void setOriginalStatus(String originalStatus) {
		this.originalStatus = originalStatus;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSaleCode() {
		return saleCode;
	}

	/**
	 * Like every setter in this class, replaces the value outright with no change tracking, so a
	 * field set to "" cannot be told apart from one never set.
	 */
	public void setSaleCode(String saleCode) {
		this.saleCode = saleCode;
	}
}
