/*
 * Carries one alterYYYYMM@groupreinsurance row as fourteen text fields behind plain getters and
 * setters. Amounts and rates are kept as strings exactly as set, so a rate like "0.25" or an
 * amount like "100000" gets no parsing, rounding or range check here. No method relates one field
 * to another; for instance, retentionAmount is not derived from sumAssure and retentionRate.
 */
package layout.bean.groupreinsurance;

// Bean of one alterYYYYMM@groupreinsurance row: one String per layout field.
public class AlterYYYYMMBean {
	/**
	 * All fields default to an empty string, so an unset amount reads as "" rather than "0" or
	 * null.
	 */
	private String transactionID = "";
	private String seq = "";
	private String benefitType = "";
	private String endorseNo = "";
	private String sumAssure = "";
	private String retentionRate = "";
	private String retentionAmount = "";
	private String reinsureAmount = "";
	private String basicPremiumReturn = "";
	private String basicPremium = "";
	private String extraPremium = "";
	private String extraRate = "";
	private String extraPremiumReturn = "";
	private String refNo = "";

	/**
	 * Plain factory, equal to the constructor.
	 */
	public static AlterYYYYMMBean newInstance() {
		return new AlterYYYYMMBean();
	}

	/**
	 * Copies all fourteen values, field by field, into a new bean. Sharing String references keeps
	 * the copy independent, because strings are immutable and the setters only replace them. A new
	 * field has to be added here too.
	 */
	public AlterYYYYMMBean copy() {
		AlterYYYYMMBean b = new AlterYYYYMMBean();
		b.transactionID = transactionID;
		b.seq = seq;
		b.benefitType = benefitType;
		b.endorseNo = endorseNo;
		b.sumAssure = sumAssure;
		b.retentionRate = retentionRate;
		b.retentionAmount = retentionAmount;
		b.reinsureAmount = reinsureAmount;
		b.basicPremiumReturn = basicPremiumReturn;
		b.basicPremium = basicPremium;
		b.extraPremium = extraPremium;
		b.extraRate = extraRate;
		b.extraPremiumReturn = extraPremiumReturn;
		b.refNo = refNo;
		return b;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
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

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getSumAssure() {
		return sumAssure;
	}

	public void setSumAssure(String sumAssure) {
		this.sumAssure = sumAssure;
	}

	public String getRetentionRate() {
		return retentionRate;
	}

	public void setRetentionRate(String retentionRate) {
		this.retentionRate = retentionRate;
	}

	public String getRetentionAmount() {
		return retentionAmount;
	}

	public void setRetentionAmount(String retentionAmount) {
		this.retentionAmount = retentionAmount;
	}

	public String getReinsureAmount() {
		return reinsureAmount;
	}

	public void setReinsureAmount(String reinsureAmount) {
		this.reinsureAmount = reinsureAmount;
	}

	public String getBasicPremiumReturn() {
		return basicPremiumReturn;
	}

	public void setBasicPremiumReturn(String basicPremiumReturn) {
		this.basicPremiumReturn = basicPremiumReturn;
	}

	public String getBasicPremium() {
		return basicPremium;
	}

	public void setBasicPremium(String basicPremium) {
		this.basicPremium = basicPremium;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getExtraRate() {
		return extraRate;
	}

	/**
	 * Stores the rate string unchanged; extraPremium and extraPremiumReturn are not recomputed
	 * when it changes.
	 */
	public void setExtraRate(String extraRate) {
		this.extraRate = extraRate;
	}

	public String getExtraPremiumReturn() {
		return extraPremiumReturn;
	}

	public void setExtraPremiumReturn(String extraPremiumReturn) {
		this.extraPremiumReturn = extraPremiumReturn;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}
}
