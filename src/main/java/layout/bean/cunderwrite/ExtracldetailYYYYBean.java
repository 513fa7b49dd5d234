/*
 * Holds fourteen String fields, each starting as "". Getters and setters read and write directly
 * with no checks. copy duplicates every field into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one extracldetailYYYY@cunderwrite row: one String per layout field.
public class ExtracldetailYYYYBean {
	/**
	 * Carries the same eight fields as ExtradetailYYYYBean, bookNo through extraYear, plus
	 * optionType and the five fields from applicationNo to year. No code here copies values
	 * between the two classes.
	 */
	private String bookNo = "";
	private String optionType = "";
	private String riderType = "";
	private String riderSum = "";
	private String riderPremium = "";
	private String riderPayYear = "";
	private String extraPremium = "";
	/**
	 * extraPremium and extraUPremium are separate text fields; nothing here derives one from the
	 * other or from riderPremium.
	 */
	private String extraUPremium = "";
	private String extraYear = "";
	private String applicationNo = "";
	/**
	 * EmRate, EpFromEm and EpUnderwrt keep a capital first letter, and their accessors are
	 * getEmRate, getEpFromEm and getEpUnderwrt. Setter parameters shadow these fields, so the
	 * this. prefix is required.
	 */
	private String EmRate = "";
	private String EpFromEm = "";
	private String EpUnderwrt = "";
	private String year = "";

	public static ExtracldetailYYYYBean newInstance() {
		return new ExtracldetailYYYYBean();
	}

	/**
	 * Copies all fourteen fields in declaration order. A field added to the class must be added
	 * here too, or copies keep it at "". Strings are immutable, so later setters on either bean
	 * leave the other unchanged.
	 */
	public ExtracldetailYYYYBean copy() {
		ExtracldetailYYYYBean b = new ExtracldetailYYYYBean();
		b.bookNo = bookNo;
		b.optionType = optionType;
		b.riderType = riderType;
		b.riderSum = riderSum;
		b.riderPremium = riderPremium;
		b.riderPayYear = riderPayYear;
		b.extraPremium = extraPremium;
		b.extraUPremium = extraUPremium;
		b.extraYear = extraYear;
		b.applicationNo = applicationNo;
		b.EmRate = EmRate;
		b.EpFromEm = EpFromEm;
		b.EpUnderwrt = EpUnderwrt;
		b.year = year;
		return b;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getOptionType() {
		return optionType;
	}

	public void setOptionType(String optionType) {
		this.optionType = optionType;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getRiderSum() {
		return riderSum;
	}

	public void setRiderSum(String riderSum) {
		this.riderSum = riderSum;
	}

	public String getRiderPremium() {
		return riderPremium;
	}

	public void setRiderPremium(String riderPremium) {
		this.riderPremium = riderPremium;
	}

	public String getRiderPayYear() {
		return riderPayYear;
	}

	public void setRiderPayYear(String riderPayYear) {
		this.riderPayYear = riderPayYear;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}

	public String getExtraUPremium() {
		return extraUPremium;
	}

	public void setExtraUPremium(String extraUPremium) {
		this.extraUPremium = extraUPremium;
	}

	public String getExtraYear() {
		return extraYear;
	}

	public void setExtraYear(String extraYear) {
		this.extraYear = extraYear;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getEmRate() {
		return EmRate;
	}

	public void setEmRate(String EmRate) {
		this.EmRate = EmRate;
	}

	public String getEpFromEm() {
		return EpFromEm;
	}

	public void setEpFromEm(String EpFromEm) {
		this.EpFromEm = EpFromEm;
	}

	public String getEpUnderwrt() {
		return EpUnderwrt;
	}

	public void setEpUnderwrt(String EpUnderwrt) {
		this.EpUnderwrt = EpUnderwrt;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
