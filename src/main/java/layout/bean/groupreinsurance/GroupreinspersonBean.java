/*
 * Keeps the fourteen values of one groupreinsperson row as text, filled and read through plain
 * setters and getters. Amount and rate fields such as retentionRate, retentionAmount,
 * reinsureAmount, extraRate and sumAssure are strings, so no arithmetic or rounding happens here.
 * Callers parse them as needed. Each bean starts with every field empty, and copy produces a
 * separate bean with the same values.
 */
package layout.bean.groupreinsurance;

// Bean of one groupreinsperson@groupreinsurance row: one String per layout field.
public class GroupreinspersonBean {
	/**
	 * The "" default on every field means a new bean never hands null to callers unless a setter
	 * was given null.
	 */
	private String polno = "";
	private String personid = "";
	private String personType = "";
	private String benefitType = "";
	private String retentionRate = "";
	private String retentionAmount = "";
	private String reinsureAmount = "";
	private String extraRate = "";
	private String sumAssure = "";
	private String personSequence = "";
	private String benefitPlan = "";
	private String commencementDate = "";
	private String status = "";
	private String reinsureType = "";

	public static GroupreinspersonBean newInstance() {
		return new GroupreinspersonBean();
	}

	/**
	 * Copies all fourteen fields. A field added later must be added here, or the copy keeps its ""
	 * default instead of this bean's value.
	 */
	public GroupreinspersonBean copy() {
		GroupreinspersonBean b = new GroupreinspersonBean();
		b.polno = polno;
		b.personid = personid;
		b.personType = personType;
		b.benefitType = benefitType;
		b.retentionRate = retentionRate;
		b.retentionAmount = retentionAmount;
		b.reinsureAmount = reinsureAmount;
		b.extraRate = extraRate;
		b.sumAssure = sumAssure;
		b.personSequence = personSequence;
		b.benefitPlan = benefitPlan;
		b.commencementDate = commencementDate;
		b.status = status;
		b.reinsureType = reinsureType;
		return b;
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

	public String getBenefitType() {
		return benefitType;
	}

	public void setBenefitType(String benefitType) {
		this.benefitType = benefitType;
	}

	public String getRetentionRate() {
		return retentionRate;
	}

	/**
	 * Takes the value as passed without checking range or format, so getRetentionRate returns
	 * exactly this text.
	 */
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

	public String getExtraRate() {
		return extraRate;
	}

	public void setExtraRate(String extraRate) {
		this.extraRate = extraRate;
	}

	public String getSumAssure() {
		return sumAssure;
	}

	/**
	 * Setting sumAssure leaves retentionAmount and reinsureAmount unchanged; no relation among
	 * them is kept by this class.
	 */
	public void setSumAssure(String sumAssure) {
		this.sumAssure = sumAssure;
	}

	public String getPersonSequence() {
		return personSequence;
	}

	public void setPersonSequence(String personSequence) {
		this.personSequence = personSequence;
	}

	public String getBenefitPlan() {
		return benefitPlan;
	}

	public void setBenefitPlan(String benefitPlan) {
		this.benefitPlan = benefitPlan;
	}

	public String getCommencementDate() {
		return commencementDate;
	}

	public void setCommencementDate(String commencementDate) {
		this.commencementDate = commencementDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReinsureType() {
		return reinsureType;
	}

	public void setReinsureType(String reinsureType) {
		this.reinsureType = reinsureType;
	}
}
