/*
 * Keeps the twenty-five values of one history row as text, each starting as "" and changed only
 * through its setter. Many field names match those in PaymentBean and NbrnYYYYMMBean, such as
 * transactionID, cardCode, seq, benefitType and the retention and reinsure amounts. No method here
 * converts between those beans. Setters store values unchecked, so amounts, rates and dates keep
 * whatever text was set. copy yields a separate bean with all twenty-five values.
 */
package layout.bean.groupreinsurance;

// Bean of one history@groupreinsurance row: one String per layout field.
public class HistoryBean {
	/**
	 * yyyymm is kept as given text with no format check. The "" default means a new bean reads as
	 * empty here until setYyyymm runs.
	 */
	private String yyyymm = "";
	private String transactionID = "";
	private String cardCode = "";
	private String seq = "";
	private String benefitType = "";
	private String polno = "";
	private String personid = "";
	private String personType = "";
	/**
	 * effDate, submitDate and effectiveDate are three separate text fields. Setting one of them
	 * never changes the others, and nothing orders or compares them.
	 */
	private String effDate = "";
	private String submitDate = "";
	private String effectiveDate = "";
	private String status = "";
	/**
	 * retentionRate, sumAssure, reinsureAmount, claimAmount, extraRate and retentionAmount are all
	 * strings. No sum or rate is computed from them in this class.
	 */
	private String retentionRate = "";
	/**
	 * flagEnd is free text; the class puts no limit on its values.
	 */
	private String flagEnd = "";
	private String benefitPlan = "";
	private String sumAssure = "";
	private String reinsureAmount = "";
	private String claimAmount = "";
	private String extraRate = "";
	private String remark = "";
	private String polyear = "";
	private String endorseNo = "";
	private String reinsureType = "";
	private String retentionAmount = "";
	private String reserve = "";

	public static HistoryBean newInstance() {
		return new HistoryBean();
	}

	/**
	 * Copies every one of the twenty-five fields, in declaration order, into a new bean. The copy
	 * shares only immutable Strings with this bean, so setters on one never show through the
	 * other. A field added to the class needs a matching line here, or copies silently keep "" for
	 * it.
	 */
	public HistoryBean copy() {
		HistoryBean b = new HistoryBean();
		b.yyyymm = yyyymm;
		b.transactionID = transactionID;
		b.cardCode = cardCode;
		b.seq = seq;
		b.benefitType = benefitType;
		b.polno = polno;
		b.personid = personid;
		b.personType = personType;
		b.effDate = effDate;
		b.submitDate = submitDate;
		b.effectiveDate = effectiveDate;
		b.status = status;
		b.retentionRate = retentionRate;
		b.flagEnd = flagEnd;
		b.benefitPlan = benefitPlan;
		b.sumAssure = sumAssure;
		b.reinsureAmount = reinsureAmount;
		b.claimAmount = claimAmount;
		b.extraRate = extraRate;
		b.remark = remark;
		b.polyear = polyear;
		b.endorseNo = endorseNo;
		b.reinsureType = reinsureType;
		b.retentionAmount = retentionAmount;
		b.reserve = reserve;
		return b;
	}

	public String getYyyymm() {
		return yyyymm;
	}

	public void setYyyymm(String yyyymm) {
		this.yyyymm = yyyymm;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getBenefitType() {
		return benefitType;
	}

	public void setBenefitType(String benefitType) {
		this.benefitType = benefitType;
	}

	public String getPolno() {
		return polno;
	}

	public void setPolno(String polno) {
		this.polno = polno;
	}

	public String getPersonid() {
		return personid;
	}

	public void setPersonid(String personid) {
		this.personid = personid;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getEffDate() {
		return effDate;
	}

	public void setEffDate(String effDate) {
		this.effDate = effDate;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Stores the given text as is; a null here makes getStatus return null instead of the ""
	 * default.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getRetentionRate() {
		return retentionRate;
	}

	public void setRetentionRate(String retentionRate) {
		this.retentionRate = retentionRate;
	}

	public String getFlagEnd() {
		return flagEnd;
	}

	public void setFlagEnd(String flagEnd) {
		this.flagEnd = flagEnd;
	}

	public String getBenefitPlan() {
		return benefitPlan;
	}

	public void setBenefitPlan(String benefitPlan) {
		this.benefitPlan = benefitPlan;
	}

	public String getSumAssure() {
		return sumAssure;
	}

	public void setSumAssure(String sumAssure) {
		this.sumAssure = sumAssure;
	}

	public String getReinsureAmount() {
		return reinsureAmount;
	}

	public void setReinsureAmount(String reinsureAmount) {
		this.reinsureAmount = reinsureAmount;
	}

	public String getClaimAmount() {
		return claimAmount;
	}

	/**
	 * claimAmount is accepted without parsing, so an empty or non-numeric value is kept and
	 * returned unchanged.
	 */
	public void setClaimAmount(String claimAmount) {
		this.claimAmount = claimAmount;
	}

	public String getExtraRate() {
		return extraRate;
	}

	public void setExtraRate(String extraRate) {
		this.extraRate = extraRate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPolyear() {
		return polyear;
	}

	public void setPolyear(String polyear) {
		this.polyear = polyear;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getReinsureType() {
		return reinsureType;
	}

	public void setReinsureType(String reinsureType) {
		this.reinsureType = reinsureType;
	}

	public String getRetentionAmount() {
		return retentionAmount;
	}

	public void setRetentionAmount(String retentionAmount) {
		this.retentionAmount = retentionAmount;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
