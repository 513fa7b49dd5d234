/*
 * Holds policyNo, extraType, startYear, EmRate and riderType as Strings starting at "", with
 * direct getters and setters and a field-by-field copy.
 */
package layout.bean.cunderwrite;

// Bean of one extrapremium@cunderwrite row: one String per layout field.
public class ExtrapremiumBean {
	private String policyNo = "";
	private String extraType = "";
	private String startYear = "";
	/**
	 * EmRate keeps its capital first letter, and its accessors are getEmRate and setEmRate. The
	 * setter parameter shadows the field.
	 */
	private String EmRate = "";
	private String riderType = "";

	public static ExtrapremiumBean newInstance() {
		return new ExtrapremiumBean();
	}

	/**
	 * Copies all five fields; a field added without a line here stays at "" in copies.
	 */
	public ExtrapremiumBean copy() {
		ExtrapremiumBean b = new ExtrapremiumBean();
		b.policyNo = policyNo;
		b.extraType = extraType;
		b.startYear = startYear;
		b.EmRate = EmRate;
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

	public String getEmRate() {
		return EmRate;
	}

	public void setEmRate(String EmRate) {
		this.EmRate = EmRate;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}
}
