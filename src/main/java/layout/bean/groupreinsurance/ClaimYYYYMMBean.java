/*
 * Carries one claimYYYYMM@groupreinsurance row as ten text fields behind plain getters and
 * setters. Apart from accidentDate, all its names also appear in ClaimBean, but each bean stands
 * alone and no method here copies values between them. Amounts and dates stay as whatever strings
 * were set.
 */
package layout.bean.groupreinsurance;

// Bean of one claimYYYYMM@groupreinsurance row: one String per layout field.
public class ClaimYYYYMMBean {
	/**
	 * Fields start as empty strings, so a new bean reads "" until a setter runs. A null passed to
	 * a setter is stored and returned as is.
	 */
	private String transactionID = "";
	private String seq = "";
	private String benefitType = "";
	private String cause = "";
	private String reinsureLiability = "";
	private String accidentDate = "";
	private String totalLiability = "";
	private String percentPaid = "";
	private String sumAssure = "";
	private String remark = "";

	/**
	 * Same as calling the constructor.
	 */
	public static ClaimYYYYMMBean newInstance() {
		return new ClaimYYYYMMBean();
	}

	/**
	 * Builds a new bean holding the same ten String references, which keeps the two independent
	 * since strings are immutable. A field added to the class also needs a line here.
	 */
	public ClaimYYYYMMBean copy() {
		ClaimYYYYMMBean b = new ClaimYYYYMMBean();
		b.transactionID = transactionID;
		b.seq = seq;
		b.benefitType = benefitType;
		b.cause = cause;
		b.reinsureLiability = reinsureLiability;
		b.accidentDate = accidentDate;
		b.totalLiability = totalLiability;
		b.percentPaid = percentPaid;
		b.sumAssure = sumAssure;
		b.remark = remark;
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

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getReinsureLiability() {
		return reinsureLiability;
	}

	public void setReinsureLiability(String reinsureLiability) {
		this.reinsureLiability = reinsureLiability;
	}

	public String getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(String accidentDate) {
		this.accidentDate = accidentDate;
	}

	public String getTotalLiability() {
		return totalLiability;
	}

	public void setTotalLiability(String totalLiability) {
		this.totalLiability = totalLiability;
	}

	public String getPercentPaid() {
		return percentPaid;
	}

	public void setPercentPaid(String percentPaid) {
		this.percentPaid = percentPaid;
	}

	public String getSumAssure() {
		return sumAssure;
	}

	public void setSumAssure(String sumAssure) {
		this.sumAssure = sumAssure;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
