/*
 * Holds the 49 text fields of one cert row as a mutable value object. Every field starts as "",
 * each has one getter and one setter that store or return the reference unchanged, and copy()
 * duplicates all 49. Dates, amounts, ages and status codes are all kept as strings, so parsing,
 * formatting and validation happen in callers. Instances move to and from storage through
 * BeanRecord using the cert@mortgage layout name.
 */
package layout.bean.mortgage;

// Bean of one cert@mortgage row: one String per layout field.
public class CertBean {
	/**
	 * Defaulting every field to "" means a new CertBean never yields null from a getter; only an
	 * explicit setter call with null can introduce one.
	 */
	private String policyNo = "";
	private String certNo = "";
	private String nameID = "";
	/**
	 * policyStatus1 and policyStatus2 are separate fields, each with its own date field further
	 * down; setting one does not touch the other or either date.
	 */
	private String policyStatus1 = "";
	private String extraPremium = "";
	private String extraTpdPremium = "";
	private String lifePremium = "";
	private String tpdPremium = "";
	private String addPremium = "";
	/**
	 * em and tpd are kept under these names and, like the premium fields above, are plain strings
	 * with no link enforced between them.
	 */
	private String em = "";
	private String tpd = "";
	/**
	 * statCer is independent of statCer2 and statDate2 below; nothing here keeps them consistent.
	 */
	private String statCer = "";
	private String effectiveDate = "";
	/**
	 * payDate1/amount1 and payDate2/amount2 are two independent slots; filling the second does not
	 * require or change the first.
	 */
	private String payDate1 = "";
	private String amount1 = "";
	private String payDate2 = "";
	private String amount2 = "";
	/**
	 * The field name is used as written, and its getter and setter follow the same spelling, so
	 * renaming it changes the accessor names too.
	 */
	private String endownmentYear = "";
	private String period = "";
	private String lifeSum = "";
	private String age = "";
	private String deadDate = "";
	private String deadCause = "";
	/**
	 * Held as text; its content is not checked against any pattern.
	 */
	private String certyyyymm = "";
	private String appNo = "";
	private String reqDate = "";
	private String accidentSum = "";
	/**
	 * The underscore carries into the accessors as getLoan_term and setLoan_term; keep the field
	 * and accessor names matched if either is renamed.
	 */
	private String loan_term = "";
	private String matureDate = "";
	private String premiumDate = "";
	private String informDate1 = "";
	private String informDate2 = "";
	private String receiptFlag = "";
	private String referenceNo = "";
	private String reserve = "";
	private String statCer2 = "";
	private String statDate2 = "";
	private String branch = "";
	private String salesID = "";
	private String planCode = "";
	private String policyStatus2 = "";
	private String policyStatusDate1 = "";
	private String policyStatusDate2 = "";
	private String insuredAge = "";
	/**
	 * sum, lifeSum and accidentSum are three separate text fields; as strings, "900" compares
	 * greater than "1000", so callers must parse before comparing amounts.
	 */
	private String sum = "";
	private String mode = "";
	private String payPeriod = "";
	private String dueDate = "";
	private String personID = "";

	/**
	 * Same as calling the constructor; all 49 fields keep their "" defaults.
	 */
	public static CertBean newInstance() {
		return new CertBean();
	}

	/**
	 * Assigns all 49 fields in declaration order. Sharing the String references is safe for
	 * independence because strings are immutable. Any field added to CertBean must get a line here
	 * or the copy silently resets it to "".
	 */
	public CertBean copy() {
		CertBean b = new CertBean();
		b.policyNo = policyNo;
		b.certNo = certNo;
		b.nameID = nameID;
		b.policyStatus1 = policyStatus1;
		b.extraPremium = extraPremium;
		b.extraTpdPremium = extraTpdPremium;
		b.lifePremium = lifePremium;
		b.tpdPremium = tpdPremium;
		b.addPremium = addPremium;
		b.em = em;
		b.tpd = tpd;
		b.statCer = statCer;
		b.effectiveDate = effectiveDate;
		b.payDate1 = payDate1;
		b.amount1 = amount1;
		b.payDate2 = payDate2;
		b.amount2 = amount2;
		b.endownmentYear = endownmentYear;
		b.period = period;
		b.lifeSum = lifeSum;
		b.age = age;
		b.deadDate = deadDate;
		b.deadCause = deadCause;
		b.certyyyymm = certyyyymm;
		b.appNo = appNo;
		b.reqDate = reqDate;
		b.accidentSum = accidentSum;
		b.loan_term = loan_term;
		b.matureDate = matureDate;
		b.premiumDate = premiumDate;
		b.informDate1 = informDate1;
		b.informDate2 = informDate2;
		b.receiptFlag = receiptFlag;
		b.referenceNo = referenceNo;
		b.reserve = reserve;
		b.statCer2 = statCer2;
		b.statDate2 = statDate2;
		b.branch = branch;
		b.salesID = salesID;
		b.planCode = planCode;
		b.policyStatus2 = policyStatus2;
		b.policyStatusDate1 = policyStatusDate1;
		b.policyStatusDate2 = policyStatusDate2;
		b.insuredAge = insuredAge;
		b.sum = sum;
		b.mode = mode;
		b.payPeriod = payPeriod;
		b.dueDate = dueDate;
		b.personID = personID;
		return b;
	}

	/**
	 * Returns the stored reference directly; the getters below all work the same way.
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * No validation or normalisation happens in any setter of this class; the value is stored
	 * exactly as passed.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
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

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getExtraTpdPremium() {
		return extraTpdPremium;
	}

	public void setExtraTpdPremium(String extraTpdPremium) {
		this.extraTpdPremium = extraTpdPremium;
	}

	public String getLifePremium() {
		return lifePremium;
	}

	public void setLifePremium(String lifePremium) {
		this.lifePremium = lifePremium;
	}

	public String getTpdPremium() {
		return tpdPremium;
	}

	public void setTpdPremium(String tpdPremium) {
		this.tpdPremium = tpdPremium;
	}

	public String getAddPremium() {
		return addPremium;
	}

	public void setAddPremium(String addPremium) {
		this.addPremium = addPremium;
	}

	public String getEm() {
		return em;
	}

	public void setEm(String em) {
		this.em = em;
	}

	public String getTpd() {
		return tpd;
	}

	public void setTpd(String tpd) {
		this.tpd = tpd;
	}

	public String getStatCer() {
		return statCer;
	}

	public void setStatCer(String statCer) {
		this.statCer = statCer;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPayDate1() {
		return payDate1;
	}

	public void setPayDate1(String payDate1) {
		this.payDate1 = payDate1;
	}

	public String getAmount1() {
		return amount1;
	}

	public void setAmount1(String amount1) {
		this.amount1 = amount1;
	}

	public String getPayDate2() {
		return payDate2;
	}

	public void setPayDate2(String payDate2) {
		this.payDate2 = payDate2;
	}

	public String getAmount2() {
		return amount2;
	}

	public void setAmount2(String amount2) {
		this.amount2 = amount2;
	}

	public String getEndownmentYear() {
		return endownmentYear;
	}

	public void setEndownmentYear(String endownmentYear) {
		this.endownmentYear = endownmentYear;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getDeadDate() {
		return deadDate;
	}

	public void setDeadDate(String deadDate) {
		this.deadDate = deadDate;
	}

	public String getDeadCause() {
		return deadCause;
	}

	public void setDeadCause(String deadCause) {
		this.deadCause = deadCause;
	}

	public String getCertyyyymm() {
		return certyyyymm;
	}

	public void setCertyyyymm(String certyyyymm) {
		this.certyyyymm = certyyyymm;
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public String getAccidentSum() {
		return accidentSum;
	}

	public void setAccidentSum(String accidentSum) {
		this.accidentSum = accidentSum;
	}

	public String getLoan_term() {
		return loan_term;
	}

	public void setLoan_term(String loan_term) {
		this.loan_term = loan_term;
	}

	public String getMatureDate() {
		return matureDate;
	}

	public void setMatureDate(String matureDate) {
		this.matureDate = matureDate;
	}

	public String getPremiumDate() {
		return premiumDate;
	}

	public void setPremiumDate(String premiumDate) {
		this.premiumDate = premiumDate;
	}

	public String getInformDate1() {
		return informDate1;
	}

	public void setInformDate1(String informDate1) {
		this.informDate1 = informDate1;
	}

	public String getInformDate2() {
		return informDate2;
	}

	public void setInformDate2(String informDate2) {
		this.informDate2 = informDate2;
	}

	public String getReceiptFlag() {
		return receiptFlag;
	}

	public void setReceiptFlag(String receiptFlag) {
		this.receiptFlag = receiptFlag;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getStatCer2() {
		return statCer2;
	}

	public void setStatCer2(String statCer2) {
		this.statCer2 = statCer2;
	}

	public String getStatDate2() {
		return statDate2;
	}

	public void setStatDate2(String statDate2) {
		this.statDate2 = statDate2;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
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

	public String getPolicyStatusDate2() {
		return policyStatusDate2;
	}

	public void setPolicyStatusDate2(String policyStatusDate2) {
		this.policyStatusDate2 = policyStatusDate2;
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

	public void setSum(String sum) {
		this.sum = sum;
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

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}
}
