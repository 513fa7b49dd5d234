/*
 * Holds forty-four independent string values for a reinsure row, every one starting empty, so a
 * fresh bean returns "" rather than null until a setter stores something else. The bean does no
 * parsing, arithmetic or cross-field checks, and fields named as dates, ages, sums or rates are
 * kept exactly as the strings given. copy duplicates it field by field, and ReinsureRecord
 * converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one reinsure@cunderwrite row: one String per layout field.
public class ReinsureBean {
	private String cession = "";
	private String birthDate = "";
	/**
	 * The accessors for pStatus are named getPStatus and setPStatus, with the P capitalised after
	 * get and set.
	 */
	private String pStatus = "";
	private String flagEnd = "";
	private String planCode = "";
	private String commencementDate = "";
	private String effectiveDate = "";
	private String sex = "";
	private String payYear = "";
	/**
	 * pvRetLife, pvRetTerm and pvRetAcc, like the psRet, psRe and pvRe groups, come as Life, Term
	 * and Acc triples; each is a separate string and nothing keeps a triple consistent.
	 */
	private String pvRetLife = "";
	private String pvRetTerm = "";
	private String pvRetAcc = "";
	private String psRetAcc = "";
	private String psRetLife = "";
	private String psRetTerm = "";
	private String insuredAge = "";
	/**
	 * sumLife, sumTerm and sumAcc follow the same Life, Term and Acc split; the bean never checks
	 * them against the matching pv or ps values.
	 */
	private String sumLife = "";
	private String psReLife = "";
	private String lastPaid = "";
	private String sumTerm = "";
	private String sumAcc = "";
	/**
	 * companyCode, reType and accountCode have no list of allowed values here; any string,
	 * including an empty one, is accepted.
	 */
	private String companyCode = "";
	private String reType = "";
	private String accountCode = "";
	private String policyNo = "";
	private String idxName = "";
	private String occupation = "";
	private String psReTerm = "";
	private String psReAcc = "";
	/**
	 * emRate, the ep fields, speRate and speYear are strings like the rest, so a caller needing
	 * numbers must parse them, and an unset field's "" makes Double.parseDouble throw
	 * NumberFormatException.
	 */
	private String emRate = "";
	private String epLife = "";
	private String epTerm = "";
	private String epYrLife = "";
	private String epYrTerm = "";
	private String accTime = "";
	private String speRate = "";
	private String speYear = "";
	private String reserve = "";
	private String gteeNo = "";
	private String idNo = "";
	private String pvReLife = "";
	private String pvReTerm = "";
	private String pvReAcc = "";
	/**
	 * declineAcc is the last field and the last one copy assigns; a field added after it has to be
	 * added to copy as well.
	 */
	private String declineAcc = "";

	/**
	 * Same as the no-argument constructor; the result has every field set to the empty string.
	 */
	public static ReinsureBean newInstance() {
		return new ReinsureBean();
	}

	/**
	 * Assigns all forty-four fields into a new bean; since String is immutable the result is
	 * independent of this bean, but a field left out of this list would come back as its empty
	 * default.
	 */
	public ReinsureBean copy() {
		ReinsureBean b = new ReinsureBean();
		b.cession = cession;
		b.birthDate = birthDate;
		b.pStatus = pStatus;
		b.flagEnd = flagEnd;
		b.planCode = planCode;
		b.commencementDate = commencementDate;
		b.effectiveDate = effectiveDate;
		b.sex = sex;
		b.payYear = payYear;
		b.pvRetLife = pvRetLife;
		b.pvRetTerm = pvRetTerm;
		b.pvRetAcc = pvRetAcc;
		b.psRetAcc = psRetAcc;
		b.psRetLife = psRetLife;
		b.psRetTerm = psRetTerm;
		b.insuredAge = insuredAge;
		b.sumLife = sumLife;
		b.psReLife = psReLife;
		b.lastPaid = lastPaid;
		b.sumTerm = sumTerm;
		b.sumAcc = sumAcc;
		b.companyCode = companyCode;
		b.reType = reType;
		b.accountCode = accountCode;
		b.policyNo = policyNo;
		b.idxName = idxName;
		b.occupation = occupation;
		b.psReTerm = psReTerm;
		b.psReAcc = psReAcc;
		b.emRate = emRate;
		b.epLife = epLife;
		b.epTerm = epTerm;
		b.epYrLife = epYrLife;
		b.epYrTerm = epYrTerm;
		b.accTime = accTime;
		b.speRate = speRate;
		b.speYear = speYear;
		b.reserve = reserve;
		b.gteeNo = gteeNo;
		b.idNo = idNo;
		b.pvReLife = pvReLife;
		b.pvReTerm = pvReTerm;
		b.pvReAcc = pvReAcc;
		b.declineAcc = declineAcc;
		return b;
	}

	/**
	 * Getters return the stored String directly; because Strings are immutable, a caller cannot
	 * alter the bean through the returned value.
	 */
	public String getCession() {
		return cession;
	}

	public void setCession(String cession) {
		this.cession = cession;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPStatus() {
		return pStatus;
	}

	/**
	 * Like every setter here, this stores the argument unchecked, so passing null replaces the
	 * empty default and getPStatus and copy then carry that null.
	 */
	public void setPStatus(String pStatus) {
		this.pStatus = pStatus;
	}

	public String getFlagEnd() {
		return flagEnd;
	}

	public void setFlagEnd(String flagEnd) {
		this.flagEnd = flagEnd;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getCommencementDate() {
		return commencementDate;
	}

	public void setCommencementDate(String commencementDate) {
		this.commencementDate = commencementDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPayYear() {
		return payYear;
	}

	public void setPayYear(String payYear) {
		this.payYear = payYear;
	}

	public String getPvRetLife() {
		return pvRetLife;
	}

	public void setPvRetLife(String pvRetLife) {
		this.pvRetLife = pvRetLife;
	}

	public String getPvRetTerm() {
		return pvRetTerm;
	}

	public void setPvRetTerm(String pvRetTerm) {
		this.pvRetTerm = pvRetTerm;
	}

	public String getPvRetAcc() {
		return pvRetAcc;
	}

	public void setPvRetAcc(String pvRetAcc) {
		this.pvRetAcc = pvRetAcc;
	}

	public String getPsRetAcc() {
		return psRetAcc;
	}

	public void setPsRetAcc(String psRetAcc) {
		this.psRetAcc = psRetAcc;
	}

	public String getPsRetLife() {
		return psRetLife;
	}

	public void setPsRetLife(String psRetLife) {
		this.psRetLife = psRetLife;
	}

	public String getPsRetTerm() {
		return psRetTerm;
	}

	public void setPsRetTerm(String psRetTerm) {
		this.psRetTerm = psRetTerm;
	}

	public String getInsuredAge() {
		return insuredAge;
	}

	public void setInsuredAge(String insuredAge) {
		this.insuredAge = insuredAge;
	}

	public String getSumLife() {
		return sumLife;
	}

	/**
	 * No conversion happens: after setSumLife("1,000"), getSumLife returns "1,000", and turning it
	 * into a number is left to the caller.
	 */
	public void setSumLife(String sumLife) {
		this.sumLife = sumLife;
	}

	public String getPsReLife() {
		return psReLife;
	}

	public void setPsReLife(String psReLife) {
		this.psReLife = psReLife;
	}

	public String getLastPaid() {
		return lastPaid;
	}

	public void setLastPaid(String lastPaid) {
		this.lastPaid = lastPaid;
	}

	public String getSumTerm() {
		return sumTerm;
	}

	public void setSumTerm(String sumTerm) {
		this.sumTerm = sumTerm;
	}

	public String getSumAcc() {
		return sumAcc;
	}

	public void setSumAcc(String sumAcc) {
		this.sumAcc = sumAcc;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getReType() {
		return reType;
	}

	public void setReType(String reType) {
		this.reType = reType;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getIdxName() {
		return idxName;
	}

	public void setIdxName(String idxName) {
		this.idxName = idxName;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getPsReTerm() {
		return psReTerm;
	}

	public void setPsReTerm(String psReTerm) {
		this.psReTerm = psReTerm;
	}

	public String getPsReAcc() {
		return psReAcc;
	}

	public void setPsReAcc(String psReAcc) {
		this.psReAcc = psReAcc;
	}

	public String getEmRate() {
		return emRate;
	}

	public void setEmRate(String emRate) {
		this.emRate = emRate;
	}

	public String getEpLife() {
		return epLife;
	}

	public void setEpLife(String epLife) {
		this.epLife = epLife;
	}

	public String getEpTerm() {
		return epTerm;
	}

	public void setEpTerm(String epTerm) {
		this.epTerm = epTerm;
	}

	public String getEpYrLife() {
		return epYrLife;
	}

	public void setEpYrLife(String epYrLife) {
		this.epYrLife = epYrLife;
	}

	public String getEpYrTerm() {
		return epYrTerm;
	}

	public void setEpYrTerm(String epYrTerm) {
		this.epYrTerm = epYrTerm;
	}

	public String getAccTime() {
		return accTime;
	}

	public void setAccTime(String accTime) {
		this.accTime = accTime;
	}

	public String getSpeRate() {
		return speRate;
	}

	public void setSpeRate(String speRate) {
		this.speRate = speRate;
	}

	public String getSpeYear() {
		return speYear;
	}

	public void setSpeYear(String speYear) {
		this.speYear = speYear;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getGteeNo() {
		return gteeNo;
	}

	public void setGteeNo(String gteeNo) {
		this.gteeNo = gteeNo;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getPvReLife() {
		return pvReLife;
	}

	public void setPvReLife(String pvReLife) {
		this.pvReLife = pvReLife;
	}

	public String getPvReTerm() {
		return pvReTerm;
	}

	public void setPvReTerm(String pvReTerm) {
		this.pvReTerm = pvReTerm;
	}

	public String getPvReAcc() {
		return pvReAcc;
	}

	public void setPvReAcc(String pvReAcc) {
		this.pvReAcc = pvReAcc;
	}

	public String getDeclineAcc() {
		return declineAcc;
	}

	public void setDeclineAcc(String declineAcc) {
		this.declineAcc = declineAcc;
	}
}
