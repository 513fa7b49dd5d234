/*
 * Holds the ten text values of one extra-premium row, every field starting as "" so that a fresh
 * bean never returns null from a getter. Beans are made by newInstance or copy. Each getter and
 * setter reads or writes one field, with no checks and no conversion. UlextrapremiumRecord moves a
 * bean to and from a Record.
 */
package layout.bean.universal;

// Bean of one ulextrapremium@universal row: one String per layout field.
public class UlextrapremiumBean {
	private String policyNo = "";
	private String extraType = "";
	private String startYear = "";
	private String noOfYear = "";
	private String extraPremium = "";
	private String mode = "";
	private String EmRate = "";
	private String EPRate = "";
	private String EPURate = "";
	private String startDate = "";

	/**
	 * Same result as the no-argument constructor: all ten fields hold "".
	 */
	public static UlextrapremiumBean newInstance() {
		return new UlextrapremiumBean();
	}

	/**
	 * Builds a new bean and assigns all ten fields one by one. Strings can't change, so later
	 * setter calls on either bean leave the other untouched. A field added to the class but not
	 * listed here comes out as "" in the copy.
	 */
	public UlextrapremiumBean copy() {
		UlextrapremiumBean b = new UlextrapremiumBean();
		b.policyNo = policyNo;
		b.extraType = extraType;
		b.startYear = startYear;
		b.noOfYear = noOfYear;
		b.extraPremium = extraPremium;
		b.mode = mode;
		b.EmRate = EmRate;
		b.EPRate = EPRate;
		b.EPURate = EPURate;
		b.startDate = startDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Each setter stores the argument as given, null included, and copy then carries that null
	 * along.
	 */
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

	public String getNoOfYear() {
		return noOfYear;
	}

	public void setNoOfYear(String noOfYear) {
		this.noOfYear = noOfYear;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getEmRate() {
		return EmRate;
	}

	public void setEmRate(String EmRate) {
		this.EmRate = EmRate;
	}

	public String getEPRate() {
		return EPRate;
	}

	public void setEPRate(String EPRate) {
		this.EPRate = EPRate;
	}

	public String getEPURate() {
		return EPURate;
	}

	public void setEPURate(String EPURate) {
		this.EPURate = EPURate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
