/*
 * Holds twenty-three String fields of a workreins@cunderwrite row, each starting as empty text,
 * plus getters, setters and a copy. Amounts such as lifeSum, termSum, accidentSum, narLife and
 * retLife, and dates such as birthDate and policyDate, are all kept as text, so no arithmetic or
 * date logic happens here. Callers that compute with them must parse the strings first and handle
 * "" for unset fields.
 */
package layout.bean.cunderwrite;

// Bean of one workreins@cunderwrite row: one String per layout field.
public class WorkreinsBean {
	/**
	 * Every default is "" instead of null, so a new bean can be read field by field without null
	 * checks, unless a setter stored null.
	 */
	private String applicationNo = "";
	private String birthDate = "";
	private String policyDate = "";
	private String effectiveDate = "";
	private String planCode = "";
	private String referenceNo = "";
	private String sequenceNo = "";
	private String polYear = "";
	private String companyCode = "";
	private String typeOfContact = "";
	private String cessionNo = "";
	private String status = "";
	/**
	 * The sums are text. Passing "" to Integer.parseInt or new BigDecimal throws
	 * NumberFormatException, so an unset field needs a check before arithmetic.
	 */
	private String lifeSum = "";
	private String termSum = "";
	private String accidentSum = "";
	private String sex = "";
	/**
	 * insuredAge and payYear are text too, so "07" and "7" are unequal strings under equals.
	 */
	private String insuredAge = "";
	private String occupation = "";
	private String class_ = "";
	private String payYear = "";
	private String idNo = "";
	private String narLife = "";
	private String retLife = "";

	/**
	 * Equivalent to the public no-argument constructor. The field initializers supply all
	 * defaults.
	 */
	public static WorkreinsBean newInstance() {
		return new WorkreinsBean();
	}

	/**
	 * Copies all twenty-three fields, including class_, into a new bean. Immutable Strings make
	 * the result independent of this one. A field added to the class but not here reads "" in
	 * every copy.
	 */
	public WorkreinsBean copy() {
		WorkreinsBean b = new WorkreinsBean();
		b.applicationNo = applicationNo;
		b.birthDate = birthDate;
		b.policyDate = policyDate;
		b.effectiveDate = effectiveDate;
		b.planCode = planCode;
		b.referenceNo = referenceNo;
		b.sequenceNo = sequenceNo;
		b.polYear = polYear;
		b.companyCode = companyCode;
		b.typeOfContact = typeOfContact;
		b.cessionNo = cessionNo;
		b.status = status;
		b.lifeSum = lifeSum;
		b.termSum = termSum;
		b.accidentSum = accidentSum;
		b.sex = sex;
		b.insuredAge = insuredAge;
		b.occupation = occupation;
		b.class_ = class_;
		b.payYear = payYear;
		b.idNo = idNo;
		b.narLife = narLife;
		b.retLife = retLife;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	/**
	 * The setters store the argument unchanged, including null or unformatted text.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getPolYear() {
		return polYear;
	}

	public void setPolYear(String polYear) {
		this.polYear = polYear;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getTypeOfContact() {
		return typeOfContact;
	}

	public void setTypeOfContact(String typeOfContact) {
		this.typeOfContact = typeOfContact;
	}

	public String getCessionNo() {
		return cessionNo;
	}

	public void setCessionNo(String cessionNo) {
		this.cessionNo = cessionNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLifeSum() {
		return lifeSum;
	}

	public void setLifeSum(String lifeSum) {
		this.lifeSum = lifeSum;
	}

	public String getTermSum() {
		return termSum;
	}

	public void setTermSum(String termSum) {
		this.termSum = termSum;
	}

	public String getAccidentSum() {
		return accidentSum;
	}

	public void setAccidentSum(String accidentSum) {
		this.accidentSum = accidentSum;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getPayYear() {
		return payYear;
	}

	public void setPayYear(String payYear) {
		this.payYear = payYear;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	/**
	 * narLife and retLife are separate fields with separate setters. Nothing here ties one to the
	 * other or to lifeSum.
	 */
	public String getNarLife() {
		return narLife;
	}

	public void setNarLife(String narLife) {
		this.narLife = narLife;
	}

	public String getRetLife() {
		return retLife;
	}

	public void setRetLife(String retLife) {
		this.retLife = retLife;
	}
}
