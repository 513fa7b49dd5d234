/*
 * Holds the values of one row as plain mutable String fields, with a static factory, a
 * field-by-field copy and one getter and setter pair per field. Every field starts as the empty
 * string, so a bean from newInstance or the constructor returns "" from every getter until a
 * setter stores something else. No method parses, trims or checks a value. Amounts, dates, flags
 * and identifiers are all kept exactly as the text given, and any conversion is left to the code
 * that reads them.
 */
package layout.bean.cbranch;

// Bean of one dsubmitYY@cbranch row: one String per layout field.
public class DsubmitYYBean {
	/**
	 * Each field below starts as "", which is what its getter returns if it is never set.
	 */
	private String submitNo = "";
	private String rpNo = "";
	private String sequenceRpno = "";
	private String forBranch = "";
	private String payDate = "";
	private String tempPolicyNo = "";
	private String planCode = "";
	private String payPeriod = "";
	private String premium = "";
	private String saleBenefit = "";
	private String submitLinker = "";
	private String sysDate = "";
	private String ownerSalesID = "";
	private String currentStatus = "";
	private String originalStatus = "";
	private String denyPolicy = "";
	private String payStatus = "";
	private String supervisorSalesID = "";
	private String supervisorDepositNo = "";
	private String ownerDepositNo = "";
	private String benefitType = "";
	private String submitBranch = "";
	/**
	 * performanceYYMM here and performanceyymm further down are two separate fields, each with its
	 * own getter and setter. Writing one leaves the other unchanged, and copy carries both.
	 */
	private String performanceYYMM = "";
	private String sysTime = "";
	private String extraPrem = "";
	private String reference = "";
	private String typeOfPolicy = "";
	private String mode = "";
	private String adjustStatus = "";
	private String adjustDate = "";
	private String premiumFlag = "";
	private String paymentType = "";
	private String paymentID = "";
	private String updateFlag = "";
	private String sameYMForBP = "";
	private String unpaidCommStatus = "";
	private String accountPremFlag = "";
	private String accruFlag = "";
	private String policyDate = "";
	private String userID = "";
	/**
	 * Java names are case-sensitive, so this field differs from performanceYYMM above.
	 * setPerformanceyymm and setPerformanceYYMM change different values.
	 */
	private String performanceyymm = "";
	private String code = "";

	/**
	 * Does the same as the no-argument constructor: the returned bean has every field at its
	 * empty-string default.
	 */
	public static DsubmitYYBean newInstance() {
		return new DsubmitYYBean();
	}

	/**
	 * Builds a new bean and assigns all 42 fields from this one, so the copy starts equal to the
	 * source. String is immutable, so a later setter call on either bean never shows up in the
	 * other. A field added to the class also needs an assignment here, or the copy keeps "" for
	 * that field.
	 */
	public DsubmitYYBean copy() {
		// The new bean starts with all defaults, and each line below overwrites one field with
		// this bean's value, including any null a setter stored.
		DsubmitYYBean b = new DsubmitYYBean();
		b.submitNo = submitNo;
		b.rpNo = rpNo;
		b.sequenceRpno = sequenceRpno;
		b.forBranch = forBranch;
		b.payDate = payDate;
		b.tempPolicyNo = tempPolicyNo;
		b.planCode = planCode;
		b.payPeriod = payPeriod;
		b.premium = premium;
		b.saleBenefit = saleBenefit;
		b.submitLinker = submitLinker;
		b.sysDate = sysDate;
		b.ownerSalesID = ownerSalesID;
		b.currentStatus = currentStatus;
		b.originalStatus = originalStatus;
		b.denyPolicy = denyPolicy;
		b.payStatus = payStatus;
		b.supervisorSalesID = supervisorSalesID;
		b.supervisorDepositNo = supervisorDepositNo;
		b.ownerDepositNo = ownerDepositNo;
		b.benefitType = benefitType;
		b.submitBranch = submitBranch;
		b.performanceYYMM = performanceYYMM;
		b.sysTime = sysTime;
		b.extraPrem = extraPrem;
		b.reference = reference;
		b.typeOfPolicy = typeOfPolicy;
		b.mode = mode;
		b.adjustStatus = adjustStatus;
		b.adjustDate = adjustDate;
		b.premiumFlag = premiumFlag;
		b.paymentType = paymentType;
		b.paymentID = paymentID;
		b.updateFlag = updateFlag;
		b.sameYMForBP = sameYMForBP;
		b.unpaidCommStatus = unpaidCommStatus;
		b.accountPremFlag = accountPremFlag;
		b.accruFlag = accruFlag;
		b.policyDate = policyDate;
		b.userID = userID;
		b.performanceyymm = performanceyymm;
		b.code = code;
		return b;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	/**
	 * Stores the argument as given, with no null or format check. After setSubmitNo(null),
	 * getSubmitNo returns null and copy passes the null on.
	 */
	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getSequenceRpno() {
		return sequenceRpno;
	}

	public void setSequenceRpno(String sequenceRpno) {
		this.sequenceRpno = sequenceRpno;
	}

	public String getForBranch() {
		return forBranch;
	}

	public void setForBranch(String forBranch) {
		this.forBranch = forBranch;
	}

	public String getPayDate() {
		return payDate;
	}

	/**
	 * The date is kept as the text passed in. Nothing parses it, so any format, including an empty
	 * string, is accepted.
	 */
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getPremium() {
		return premium;
	}

	/**
	 * Premium is held as text, not as a number. Setting "1200.50" stores exactly those characters,
	 * and any arithmetic needs a conversion by the caller.
	 */
	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getSaleBenefit() {
		return saleBenefit;
	}

	public void setSaleBenefit(String saleBenefit) {
		this.saleBenefit = saleBenefit;
	}

	public String getSubmitLinker() {
		return submitLinker;
	}

	public void setSubmitLinker(String submitLinker) {
		this.submitLinker = submitLinker;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getOwnerSalesID() {
		return ownerSalesID;
	}

	public void setOwnerSalesID(String ownerSalesID) {
		this.ownerSalesID = ownerSalesID;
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

	public String getDenyPolicy() {
		return denyPolicy;
	}

	public void setDenyPolicy(String denyPolicy) {
		this.denyPolicy = denyPolicy;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getSupervisorSalesID() {
		return supervisorSalesID;
	}

	public void setSupervisorSalesID(String supervisorSalesID) {
		this.supervisorSalesID = supervisorSalesID;
	}

	public String getSupervisorDepositNo() {
		return supervisorDepositNo;
	}

	public void setSupervisorDepositNo(String supervisorDepositNo) {
		this.supervisorDepositNo = supervisorDepositNo;
	}

	public String getOwnerDepositNo() {
		return ownerDepositNo;
	}

	public void setOwnerDepositNo(String ownerDepositNo) {
		this.ownerDepositNo = ownerDepositNo;
	}

	public String getBenefitType() {
		return benefitType;
	}

	public void setBenefitType(String benefitType) {
		this.benefitType = benefitType;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getPerformanceYYMM() {
		return performanceYYMM;
	}

	public void setPerformanceYYMM(String performanceYYMM) {
		this.performanceYYMM = performanceYYMM;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public String getExtraPrem() {
		return extraPrem;
	}

	/**
	 * Like premium, this is stored as a String with no numeric check. The two amounts are
	 * independent fields, and nothing here combines them.
	 */
	public void setExtraPrem(String extraPrem) {
		this.extraPrem = extraPrem;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getAdjustStatus() {
		return adjustStatus;
	}

	public void setAdjustStatus(String adjustStatus) {
		this.adjustStatus = adjustStatus;
	}

	public String getAdjustDate() {
		return adjustDate;
	}

	public void setAdjustDate(String adjustDate) {
		this.adjustDate = adjustDate;
	}

	public String getPremiumFlag() {
		return premiumFlag;
	}

	public void setPremiumFlag(String premiumFlag) {
		this.premiumFlag = premiumFlag;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getPaymentID() {
		return paymentID;
	}

	public void setPaymentID(String paymentID) {
		this.paymentID = paymentID;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getSameYMForBP() {
		return sameYMForBP;
	}

	/**
	 * Flag text is stored as given; the bean attaches no meaning to any value.
	 */
	public void setSameYMForBP(String sameYMForBP) {
		this.sameYMForBP = sameYMForBP;
	}

	public String getUnpaidCommStatus() {
		return unpaidCommStatus;
	}

	public void setUnpaidCommStatus(String unpaidCommStatus) {
		this.unpaidCommStatus = unpaidCommStatus;
	}

	public String getAccountPremFlag() {
		return accountPremFlag;
	}

	public void setAccountPremFlag(String accountPremFlag) {
		this.accountPremFlag = accountPremFlag;
	}

	public String getAccruFlag() {
		return accruFlag;
	}

	public void setAccruFlag(String accruFlag) {
		this.accruFlag = accruFlag;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getPerformanceyymm() {
		return performanceyymm;
	}

	/**
	 * Writes only the field with the lower-case name; getPerformanceYYMM still returns its own
	 * separate value.
	 */
	public void setPerformanceyymm(String performanceyymm) {
		this.performanceyymm = performanceyymm;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Like every other setter, this replaces the field with the given reference and returns
	 * nothing.
	 */
	public void setCode(String code) {
		this.code = code;
	}
}
