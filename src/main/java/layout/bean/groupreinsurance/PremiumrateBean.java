/*
 * Keeps polno, startPolYear, benefitPlan, benefitType and premiumRate of one premiumrate row as
 * text, each starting as "". premiumRate is stored unparsed, so no rate arithmetic or rounding
 * happens in this class. copy returns a separate bean with the same five values.
 */
package layout.bean.groupreinsurance;

// Bean of one premiumrate@groupreinsurance row: one String per layout field.
public class PremiumrateBean {
	private String polno = "";
	private String startPolYear = "";
	private String benefitPlan = "";
	private String benefitType = "";
	private String premiumRate = "";

	public static PremiumrateBean newInstance() {
		return new PremiumrateBean();
	}

	/**
	 * Copies all five fields into a new bean that can be changed without affecting this one.
	 */
	public PremiumrateBean copy() {
		PremiumrateBean b = new PremiumrateBean();
		b.polno = polno;
		b.startPolYear = startPolYear;
		b.benefitPlan = benefitPlan;
		b.benefitType = benefitType;
		b.premiumRate = premiumRate;
		return b;
	}

	public String getPolno() {
		return polno;
	}

	public void setPolno(String polno) {
		this.polno = polno;
	}

	public String getStartPolYear() {
		return startPolYear;
	}

	public void setStartPolYear(String startPolYear) {
		this.startPolYear = startPolYear;
	}

	public String getBenefitPlan() {
		return benefitPlan;
	}

	public void setBenefitPlan(String benefitPlan) {
		this.benefitPlan = benefitPlan;
	}

	public String getBenefitType() {
		return benefitType;
	}

	public void setBenefitType(String benefitType) {
		this.benefitType = benefitType;
	}

	public String getPremiumRate() {
		return premiumRate;
	}

	public void setPremiumRate(String premiumRate) {
		this.premiumRate = premiumRate;
	}
}
