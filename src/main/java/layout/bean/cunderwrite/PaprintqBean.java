/*
 * Holds one paprintq@cunderwrite row as 63 String fields, each starting as the empty string. They
 * cover plan and policy identifiers, several flags, insured and parent details, dates, amounts,
 * agent, bank and cheque data, and name parts. Every value, numeric or date-like, is kept as raw
 * text and returned exactly as last set. The bean goes to and from a Record through
 * PaprintqRecord, and copy duplicates every field, so a print-queue row can be cloned and edited
 * without changing the source.
 */
package layout.bean.cunderwrite;

// Bean of one paprintq@cunderwrite row: one String per layout field.
public class PaprintqBean {
	/**
	 * Identifiers of the plan, policy, receipt and application; none is checked for form or length
	 * here.
	 */
	private String planCode = "";
	private String policyNo = "";
	/**
	 * pflag here and pFlag further down are two separate fields. getPflag and setPflag work on
	 * this one; getPFlag and setPFlag work on the other.
	 */
	private String pflag = "";
	private String receiptNo = "";
	private String yymm = "";
	private String applicationNo = "";
	private String cflag = "";
	private String tflag = "";
	private String rflag = "";
	private String year = "";
	private String policyFlag = "";
	private String cardFlag = "";
	private String cvFlag = "";
	private String branch = "";
	private String insuredName = "";
	private String insuredAge = "";
	private String sex = "";
	/**
	 * The address is split over two fields, each stored and copied on its own.
	 */
	private String address1 = "";
	private String address2 = "";
	private String planName = "";
	private String interest = "";
	private String insYear = "";
	private String payYear = "";
	private String effectiveDate = "";
	private String matureDate = "";
	private String payDate = "";
	private String policyDate = "";
	private String mode = "";
	/**
	 * Amounts held as text: lifeSum, lifePremium, firstPay, totalPrem and, further down,
	 * totalPaid, sum and premium. The class does no arithmetic, so callers must parse them before
	 * any sum or comparison.
	 */
	private String lifeSum = "";
	private String lifePremium = "";
	private String firstPay = "";
	private String totalPrem = "";
	private String agentCode = "";
	private String licenseNo = "";
	private String saleName = "";
	private String tempRpNo = "";
	private String attachment = "";
	/**
	 * class is a reserved word in Java, so the field takes a trailing underscore; copy still
	 * carries its value.
	 */
	private String class_ = "";
	private String totalPaid = "";
	private String tempPolicyNo = "";
	private String dueDate = "";
	/**
	 * Parent name, age and sex are kept apart from the insured's own name, age and sex above.
	 */
	private String parentName = "";
	private String parentAge = "";
	private String parentSex = "";
	/**
	 * Bank and cheque details, stored as text like every other field.
	 */
	private String bankName = "";
	private String bankBranch = "";
	private String chequeNo = "";
	private String chequeDate = "";
	private String idNo = "";
	private String medical = "";
	private String occupationType = "";
	private String hivFlag = "";
	private String payer = "";
	private String spouseAge = "";
	private String childrenAge = "";
	private String soundApp = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String sum = "";
	private String premium = "";
	private String reserve = "";
	private String pFlag = "";

	public static PaprintqBean newInstance() {
		return new PaprintqBean();
	}

	/**
	 * Assigns all 63 fields into a new bean in declaration order. Strings are immutable, so shared
	 * references are enough for the copy to be edited on its own. A field added to the class needs
	 * a line here too, or copies keep "" for it.
	 */
	public PaprintqBean copy() {
		PaprintqBean b = new PaprintqBean();
		b.planCode = planCode;
		b.policyNo = policyNo;
		// Copies the lower-case pflag; pFlag is copied separately at the end of the method.
		b.pflag = pflag;
		b.receiptNo = receiptNo;
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.cflag = cflag;
		b.tflag = tflag;
		b.rflag = rflag;
		b.year = year;
		b.policyFlag = policyFlag;
		b.cardFlag = cardFlag;
		b.cvFlag = cvFlag;
		b.branch = branch;
		b.insuredName = insuredName;
		b.insuredAge = insuredAge;
		b.sex = sex;
		b.address1 = address1;
		b.address2 = address2;
		b.planName = planName;
		b.interest = interest;
		b.insYear = insYear;
		b.payYear = payYear;
		b.effectiveDate = effectiveDate;
		b.matureDate = matureDate;
		b.payDate = payDate;
		b.policyDate = policyDate;
		b.mode = mode;
		b.lifeSum = lifeSum;
		b.lifePremium = lifePremium;
		b.firstPay = firstPay;
		b.totalPrem = totalPrem;
		b.agentCode = agentCode;
		b.licenseNo = licenseNo;
		b.saleName = saleName;
		b.tempRpNo = tempRpNo;
		b.attachment = attachment;
		// The class_ field is copied here like the rest.
		b.class_ = class_;
		b.totalPaid = totalPaid;
		b.tempPolicyNo = tempPolicyNo;
		b.dueDate = dueDate;
		b.parentName = parentName;
		b.parentAge = parentAge;
		b.parentSex = parentSex;
		b.bankName = bankName;
		b.bankBranch = bankBranch;
		b.chequeNo = chequeNo;
		b.chequeDate = chequeDate;
		b.idNo = idNo;
		b.medical = medical;
		b.occupationType = occupationType;
		b.hivFlag = hivFlag;
		b.payer = payer;
		b.spouseAge = spouseAge;
		b.childrenAge = childrenAge;
		b.soundApp = soundApp;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.sum = sum;
		b.premium = premium;
		b.reserve = reserve;
		// Copies pFlag, the second flag field, so both flags keep their values in the copy.
		b.pFlag = pFlag;
		return b;
	}

	/**
	 * Getters in this class return the stored String directly: "" if no setter ran, or whatever
	 * was last set, null included.
	 */
	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPflag() {
		return pflag;
	}

	/**
	 * Writes only pflag; pFlag keeps its value.
	 */
	public void setPflag(String pflag) {
		this.pflag = pflag;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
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

	public String getCflag() {
		return cflag;
	}

	public void setCflag(String cflag) {
		this.cflag = cflag;
	}

	public String getTflag() {
		return tflag;
	}

	public void setTflag(String tflag) {
		this.tflag = tflag;
	}

	public String getRflag() {
		return rflag;
	}

	public void setRflag(String rflag) {
		this.rflag = rflag;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getPolicyFlag() {
		return policyFlag;
	}

	public void setPolicyFlag(String policyFlag) {
		this.policyFlag = policyFlag;
	}

	public String getCardFlag() {
		return cardFlag;
	}

	public void setCardFlag(String cardFlag) {
		this.cardFlag = cardFlag;
	}

	public String getCvFlag() {
		return cvFlag;
	}

	public void setCvFlag(String cvFlag) {
		this.cvFlag = cvFlag;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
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

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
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

	public String getMatureDate() {
		return matureDate;
	}

	public void setMatureDate(String matureDate) {
		this.matureDate = matureDate;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * Returns the sum as unparsed text; an empty string means no value was set since creation.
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

	public String getFirstPay() {
		return firstPay;
	}

	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}

	public String getTotalPrem() {
		return totalPrem;
	}

	public void setTotalPrem(String totalPrem) {
		this.totalPrem = totalPrem;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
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

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(String totalPaid) {
		this.totalPaid = totalPaid;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getDueDate() {
		return dueDate;
	}

	/**
	 * The due date is stored as given, with no format check; compare dates only after parsing
	 * them.
	 */
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getParentAge() {
		return parentAge;
	}

	public void setParentAge(String parentAge) {
		this.parentAge = parentAge;
	}

	public String getParentSex() {
		return parentSex;
	}

	public void setParentSex(String parentSex) {
		this.parentSex = parentSex;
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

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(String chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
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

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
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

	public String getSoundApp() {
		return soundApp;
	}

	public void setSoundApp(String soundApp) {
		this.soundApp = soundApp;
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

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	/**
	 * Reads pFlag, the field declared last, not the pflag returned by getPflag.
	 */
	public String getPFlag() {
		return pFlag;
	}

	/**
	 * Writes only pFlag; pflag keeps its own value.
	 */
	public void setPFlag(String pFlag) {
		this.pFlag = pFlag;
	}
}
