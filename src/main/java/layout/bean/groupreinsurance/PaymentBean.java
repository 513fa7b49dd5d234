/*
 * Keeps the twenty-six values of one payment row as text. Besides fields named as in HistoryBean,
 * it keeps two parallel groups of five values: benefitPlan, sumAssure, retentionAmount,
 * reinsureAmount and basicPremium. One group has an Old suffix and the other a New suffix, and
 * each value has its own getter and setter. The class never derives one group from the other or
 * compares them, so callers set each side themselves. All fields start empty, and copy yields a
 * separate bean with every value.
 */
package layout.bean.groupreinsurance;

// Bean of one payment@groupreinsurance row: one String per layout field.
public class PaymentBean {
	/**
	 * Each field defaults to "", so a getter on a new bean returns empty text until its setter
	 * runs.
	 */
	private String yyyymm = "";
	private String transactionID = "";
	private String cardCode = "";
	private String seq = "";
	private String benefitType = "";
	private String polno = "";
	private String personid = "";
	private String personType = "";
	private String effDate = "";
	private String polyear = "";
	private String retentionRate = "";
	private String endDate = "";
	private String extraPremium = "";
	/**
	 * The five Old fields are independent of the five New fields. For example,
	 * setSumAssureNew("100") leaves getSumAssureOld() at whatever it held before.
	 */
	private String benefitPlanOld = "";
	private String sumAssureOld = "";
	private String retentionAmountOld = "";
	private String reinsureAmountOld = "";
	private String basicPremiumOld = "";
	private String submitDate = "";
	/**
	 * The New fields start as "" like the Old ones, so an unset side reads as empty text rather
	 * than as a copy of the other side.
	 */
	private String benefitPlanNew = "";
	private String sumAssureNew = "";
	private String retentionAmountNew = "";
	private String reinsureAmountNew = "";
	private String basicPremiumNew = "";
	/**
	 * reinsureType and extraRate are plain text like the rest; nothing here limits their values.
	 */
	private String reinsureType = "";
	private String extraRate = "";

	public static PaymentBean newInstance() {
		return new PaymentBean();
	}

	/**
	 * Copies all twenty-six fields, both the Old and the New groups, into a new bean. The result
	 * shares only immutable Strings with this bean. A field added to the class needs its own line
	 * here, or copies fall back to "".
	 */
	public PaymentBean copy() {
		PaymentBean b = new PaymentBean();
		b.yyyymm = yyyymm;
		b.transactionID = transactionID;
		b.cardCode = cardCode;
		b.seq = seq;
		b.benefitType = benefitType;
		b.polno = polno;
		b.personid = personid;
		b.personType = personType;
		b.effDate = effDate;
		b.polyear = polyear;
		b.retentionRate = retentionRate;
		b.endDate = endDate;
		b.extraPremium = extraPremium;
		b.benefitPlanOld = benefitPlanOld;
		b.sumAssureOld = sumAssureOld;
		b.retentionAmountOld = retentionAmountOld;
		b.reinsureAmountOld = reinsureAmountOld;
		b.basicPremiumOld = basicPremiumOld;
		b.submitDate = submitDate;
		b.benefitPlanNew = benefitPlanNew;
		b.sumAssureNew = sumAssureNew;
		b.retentionAmountNew = retentionAmountNew;
		b.reinsureAmountNew = reinsureAmountNew;
		b.basicPremiumNew = basicPremiumNew;
		b.reinsureType = reinsureType;
		b.extraRate = extraRate;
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

	public String getPolyear() {
		return polyear;
	}

	public void setPolyear(String polyear) {
		this.polyear = polyear;
	}

	public String getRetentionRate() {
		return retentionRate;
	}

	public void setRetentionRate(String retentionRate) {
		this.retentionRate = retentionRate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getBenefitPlanOld() {
		return benefitPlanOld;
	}

	public void setBenefitPlanOld(String benefitPlanOld) {
		this.benefitPlanOld = benefitPlanOld;
	}

	public String getSumAssureOld() {
		return sumAssureOld;
	}

	/**
	 * Stores the text without parsing, so an empty or non-numeric value is kept as is and returned
	 * by getSumAssureOld.
	 */
	public void setSumAssureOld(String sumAssureOld) {
		this.sumAssureOld = sumAssureOld;
	}

	public String getRetentionAmountOld() {
		return retentionAmountOld;
	}

	public void setRetentionAmountOld(String retentionAmountOld) {
		this.retentionAmountOld = retentionAmountOld;
	}

	public String getReinsureAmountOld() {
		return reinsureAmountOld;
	}

	public void setReinsureAmountOld(String reinsureAmountOld) {
		this.reinsureAmountOld = reinsureAmountOld;
	}

	public String getBasicPremiumOld() {
		return basicPremiumOld;
	}

	public void setBasicPremiumOld(String basicPremiumOld) {
		this.basicPremiumOld = basicPremiumOld;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getBenefitPlanNew() {
		return benefitPlanNew;
	}

	public void setBenefitPlanNew(String benefitPlanNew) {
		this.benefitPlanNew = benefitPlanNew;
	}

	public String getSumAssureNew() {
		return sumAssureNew;
	}

	public void setSumAssureNew(String sumAssureNew) {
		this.sumAssureNew = sumAssureNew;
	}

	public String getRetentionAmountNew() {
		return retentionAmountNew;
	}

	public void setRetentionAmountNew(String retentionAmountNew) {
		this.retentionAmountNew = retentionAmountNew;
	}

	public String getReinsureAmountNew() {
		return reinsureAmountNew;
	}

	public void setReinsureAmountNew(String reinsureAmountNew) {
		this.reinsureAmountNew = reinsureAmountNew;
	}

	public String getBasicPremiumNew() {
		return basicPremiumNew;
	}

	public void setBasicPremiumNew(String basicPremiumNew) {
		this.basicPremiumNew = basicPremiumNew;
	}

	public String getReinsureType() {
		return reinsureType;
	}

	public void setReinsureType(String reinsureType) {
		this.reinsureType = reinsureType;
	}

	public String getExtraRate() {
		return extraRate;
	}

	public void setExtraRate(String extraRate) {
		this.extraRate = extraRate;
	}
}
