/*
 * Holds seven String fields for one applicationNo and riderType, each starting as "", with direct
 * getters and setters and a field-by-field copy.
 */
package layout.bean.cunderwrite;

// Bean of one extraYYMM@cunderwrite row: one String per layout field.
public class ExtraYYMMBean {
	private String applicationNo = "";
	private String riderType = "";
	private String extraPremium = "";
	/**
	 * EpFromEm, EmRate and EpUnderwrt keep a capital first letter as field names, and their
	 * accessors are getEpFromEm, setEpFromEm and so on. Each setter parameter shares its field's
	 * name, so the this. prefix is what makes the assignment reach the field.
	 */
	private String EpFromEm = "";
	private String EmRate = "";
	private String year = "";
	private String EpUnderwrt = "";

	public static ExtraYYMMBean newInstance() {
		return new ExtraYYMMBean();
	}

	/**
	 * Copies all seven fields; a field added without a line here stays at "" in copies.
	 */
	public ExtraYYMMBean copy() {
		ExtraYYMMBean b = new ExtraYYMMBean();
		b.applicationNo = applicationNo;
		b.riderType = riderType;
		b.extraPremium = extraPremium;
		b.EpFromEm = EpFromEm;
		b.EmRate = EmRate;
		b.year = year;
		b.EpUnderwrt = EpUnderwrt;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getEpFromEm() {
		return EpFromEm;
	}

	public void setEpFromEm(String EpFromEm) {
		this.EpFromEm = EpFromEm;
	}

	public String getEmRate() {
		return EmRate;
	}

	public void setEmRate(String EmRate) {
		this.EmRate = EmRate;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getEpUnderwrt() {
		return EpUnderwrt;
	}

	public void setEpUnderwrt(String EpUnderwrt) {
		this.EpUnderwrt = EpUnderwrt;
	}
}
