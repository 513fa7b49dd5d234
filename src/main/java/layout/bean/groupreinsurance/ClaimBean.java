/*
 * Carries one claim@groupreinsurance row as seventeen text fields behind plain getters and
 * setters. Eight of them (yyyymm, polno, polyear, personid, personType, benefitPlan, effDate and
 * submitDate) have no counterpart in ClaimYYYYMMBean. The other nine share names with it, and it
 * adds accidentDate; nothing here converts between the two beans.
 */
package layout.bean.groupreinsurance;

// Bean of one claim@groupreinsurance row: one String per layout field.
public class ClaimBean {
	/**
	 * Each field begins as an empty string, so getters on a fresh bean return "" and never null
	 * unless a setter stored null.
	 */
	private String yyyymm = "";
	private String transactionID = "";
	private String seq = "";
	private String benefitType = "";
	private String polno = "";
	private String polyear = "";
	private String personid = "";
	private String personType = "";
	private String benefitPlan = "";
	private String effDate = "";
	private String submitDate = "";
	private String sumAssure = "";
	private String totalLiability = "";
	private String reinsureLiability = "";
	private String cause = "";
	private String percentPaid = "";
	private String remark = "";

	/**
	 * Static factory, equivalent to the constructor.
	 */
	public static ClaimBean newInstance() {
		return new ClaimBean();
	}

	/**
	 * Copies all seventeen fields by reference. Because strings are immutable, later setter calls
	 * on the copy or the source do not affect the other. Adding a field means adding its line
	 * here, or copies keep the empty default.
	 */
	public ClaimBean copy() {
		ClaimBean b = new ClaimBean();
		b.yyyymm = yyyymm;
		b.transactionID = transactionID;
		b.seq = seq;
		b.benefitType = benefitType;
		b.polno = polno;
		b.polyear = polyear;
		b.personid = personid;
		b.personType = personType;
		b.benefitPlan = benefitPlan;
		b.effDate = effDate;
		b.submitDate = submitDate;
		b.sumAssure = sumAssure;
		b.totalLiability = totalLiability;
		b.reinsureLiability = reinsureLiability;
		b.cause = cause;
		b.percentPaid = percentPaid;
		b.remark = remark;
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

	public String getPolyear() {
		return polyear;
	}

	public void setPolyear(String polyear) {
		this.polyear = polyear;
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

	public String getBenefitPlan() {
		return benefitPlan;
	}

	public void setBenefitPlan(String benefitPlan) {
		this.benefitPlan = benefitPlan;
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

	public String getSumAssure() {
		return sumAssure;
	}

	public void setSumAssure(String sumAssure) {
		this.sumAssure = sumAssure;
	}

	public String getTotalLiability() {
		return totalLiability;
	}

	public void setTotalLiability(String totalLiability) {
		this.totalLiability = totalLiability;
	}

	public String getReinsureLiability() {
		return reinsureLiability;
	}

	public void setReinsureLiability(String reinsureLiability) {
		this.reinsureLiability = reinsureLiability;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getPercentPaid() {
		return percentPaid;
	}

	/**
	 * Takes the percentage as text: a value such as "50" is stored unchanged, and this bean does
	 * not apply it to totalLiability or reinsureLiability.
	 */
	public void setPercentPaid(String percentPaid) {
		this.percentPaid = percentPaid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
