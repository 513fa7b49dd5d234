/*
 * Keeps the ten values of one nbrnYYYYMM row as text, set and read through plain accessors. The
 * premium, amount and rate fields (extraPremium, basicPremium, sumAssure, retentionRate,
 * retentionAmount, reinsureAmount and extraRate) are strings, so the class does no sums. No
 * relation between them is enforced: setting sumAssure leaves retentionAmount and reinsureAmount
 * as they were. Every field starts empty, and copy returns an independent bean with the same
 * values.
 */
package layout.bean.groupreinsurance;

// Bean of one nbrnYYYYMM@groupreinsurance row: one String per layout field.
public class NbrnYYYYMMBean {
	/**
	 * The "" default on each field means getters on a fresh bean return empty text rather than
	 * null.
	 */
	private String endorseNo = "";
	private String transactionID = "";
	private String benefitType = "";
	private String extraPremium = "";
	private String sumAssure = "";
	private String retentionRate = "";
	private String retentionAmount = "";
	private String reinsureAmount = "";
	private String basicPremium = "";
	private String extraRate = "";

	public static NbrnYYYYMMBean newInstance() {
		return new NbrnYYYYMMBean();
	}

	/**
	 * Copies all ten fields into a new bean. Any field added later needs a line here too, or
	 * copies keep its "" default.
	 */
	public NbrnYYYYMMBean copy() {
		NbrnYYYYMMBean b = new NbrnYYYYMMBean();
		b.endorseNo = endorseNo;
		b.transactionID = transactionID;
		b.benefitType = benefitType;
		b.extraPremium = extraPremium;
		b.sumAssure = sumAssure;
		b.retentionRate = retentionRate;
		b.retentionAmount = retentionAmount;
		b.reinsureAmount = reinsureAmount;
		b.basicPremium = basicPremium;
		b.extraRate = extraRate;
		return b;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public String getBenefitType() {
		return benefitType;
	}

	public void setBenefitType(String benefitType) {
		this.benefitType = benefitType;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	/**
	 * Stores the text unparsed, with no range check, so a value such as "abc" is kept and returned
	 * by getExtraPremium.
	 */
	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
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

	public String getBasicPremium() {
		return basicPremium;
	}

	public void setBasicPremium(String basicPremium) {
		this.basicPremium = basicPremium;
	}

	public String getExtraRate() {
		return extraRate;
	}

	public void setExtraRate(String extraRate) {
		this.extraRate = extraRate;
	}
}
