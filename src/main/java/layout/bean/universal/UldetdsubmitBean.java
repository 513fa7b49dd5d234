/*
 * Holds one uldetdsubmit@universal row as twelve String fields, each starting as "" so that
 * getters on a fresh bean return empty text rather than null. Setters store whatever they receive
 * with no parsing or checks, and copy returns a new bean with every field assigned from this one.
 * UldetdsubmitRecord converts the bean to and from a Record of the same layout.
 */
package layout.bean.universal;

// Bean of one uldetdsubmit@universal row: one String per layout field.
public class UldetdsubmitBean {
	private String rpNo = "";
	private String transactionType = "";
	private String commsYear = "";
	private String payPeriod = "";
	/**
	 * premium and extraPremium are independent text fields; nothing here adds them, so any total
	 * is left to callers.
	 */
	private String premium = "";
	private String extraPremium = "";
	/**
	 * salesBenefit and salesBenefitType are set by separate calls, and nothing here keeps them
	 * consistent.
	 */
	private String salesBenefit = "";
	private String sysDate = "";
	private String submitNo = "";
	private String policyNo = "";
	private String payStatus = "";
	private String salesBenefitType = "";

	public static UldetdsubmitBean newInstance() {
		return new UldetdsubmitBean();
	}

	/**
	 * copy lists each of the twelve fields, so a field added to the class but not here would come
	 * back as "".
	 */
	public UldetdsubmitBean copy() {
		UldetdsubmitBean b = new UldetdsubmitBean();
		b.rpNo = rpNo;
		b.transactionType = transactionType;
		b.commsYear = commsYear;
		b.payPeriod = payPeriod;
		b.premium = premium;
		b.extraPremium = extraPremium;
		b.salesBenefit = salesBenefit;
		b.sysDate = sysDate;
		b.submitNo = submitNo;
		b.policyNo = policyNo;
		b.payStatus = payStatus;
		b.salesBenefitType = salesBenefitType;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getCommsYear() {
		return commsYear;
	}

	public void setCommsYear(String commsYear) {
		this.commsYear = commsYear;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getSalesBenefit() {
		return salesBenefit;
	}

	public void setSalesBenefit(String salesBenefit) {
		this.salesBenefit = salesBenefit;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayStatus() {
		return payStatus;
	}

	/**
	 * Any text is accepted; no list of allowed statuses is checked.
	 */
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getSalesBenefitType() {
		return salesBenefitType;
	}

	public void setSalesBenefitType(String salesBenefitType) {
		this.salesBenefitType = salesBenefitType;
	}
}
