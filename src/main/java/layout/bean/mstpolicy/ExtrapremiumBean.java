/*
 * Holds the eleven text fields of one extra-premium row, all starting as "". No field is computed
 * from another, so callers must keep related values, such as the start year and start date,
 * consistent themselves.
 */
package layout.bean.mstpolicy;

// Bean of one extrapremium@mstpolicy row: one String per layout field.
public class ExtrapremiumBean {
	private String policyNo = "";
	private String extraType = "";
	private String startYear = "";
	/**
	 * Amounts and rates are text. To add or multiply them, parse them first, e.g. with new
	 * BigDecimal(getExtraPremium()), which throws NumberFormatException on the default empty
	 * string.
	 */
	private String extraPremium = "";
	private String emRate = "";
	private String epUnderwrt = "";
	private String startDate = "";
	/**
	 * mode is free text with no check against allowed values.
	 */
	private String mode = "";
	/**
	 * epFromEM is a separately stored value; nothing here derives it from emRate.
	 */
	private String epFromEM = "";
	private String noOfYear = "";
	private String riderType = "";

	public static ExtrapremiumBean newInstance() {
		return new ExtrapremiumBean();
	}

	/**
	 * Copies all eleven fields by reference. Because String is immutable, the copy and the
	 * original can then be changed independently through their setters.
	 */
	public ExtrapremiumBean copy() {
		ExtrapremiumBean b = new ExtrapremiumBean();
		b.policyNo = policyNo;
		b.extraType = extraType;
		b.startYear = startYear;
		b.extraPremium = extraPremium;
		b.emRate = emRate;
		b.epUnderwrt = epUnderwrt;
		b.startDate = startDate;
		b.mode = mode;
		b.epFromEM = epFromEM;
		b.noOfYear = noOfYear;
		b.riderType = riderType;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getExtraType() {
		return extraType;
	}

	public void setExtraType(String extraType) {
		this.extraType = extraType;
	}

	public String getStartYear() {
		return startYear;
	}

	public void setStartYear(String startYear) {
		this.startYear = startYear;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getEmRate() {
		return emRate;
	}

	public void setEmRate(String emRate) {
		this.emRate = emRate;
	}

	public String getEpUnderwrt() {
		return epUnderwrt;
	}

	public void setEpUnderwrt(String epUnderwrt) {
		this.epUnderwrt = epUnderwrt;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getEpFromEM() {
		return epFromEM;
	}

	public void setEpFromEM(String epFromEM) {
		this.epFromEM = epFromEM;
	}

	public String getNoOfYear() {
		return noOfYear;
	}

	public void setNoOfYear(String noOfYear) {
		this.noOfYear = noOfYear;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}
}
