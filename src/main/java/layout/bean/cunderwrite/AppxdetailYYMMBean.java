/*
 * Holds eight String fields that default to empty, with a factory, a copy and one getter and
 * setter each; AppxdetailYYMMRecord converts it to and from a Record under the appxdetailYYMM
 * layout name.
 */
package layout.bean.cunderwrite;

// Bean of one appxdetailYYMM@cunderwrite row: one String per layout field.
public class AppxdetailYYMMBean {
	private String bookNo = "";
	/**
	 * riderSum, the premium fields and the year fields are Strings like the rest, so the bean does
	 * no parsing, rounding or range checks; code that computes with them must convert and handle
	 * blank or malformed text.
	 */
	private String riderType = "";
	private String riderSum = "";
	private String riderPremium = "";
	private String riderPayYear = "";
	/**
	 * extraPremium and extraUPremium are separate fields; setting one leaves the other untouched.
	 */
	private String extraPremium = "";
	private String extraUPremium = "";
	private String extraYear = "";

	public static AppxdetailYYMMBean newInstance() {
		return new AppxdetailYYMMBean();
	}

	/**
	 * Copies all eight fields in declaration order; a field added to the class but not here would
	 * come out as "" in copies.
	 */
	public AppxdetailYYMMBean copy() {
		AppxdetailYYMMBean b = new AppxdetailYYMMBean();
		b.bookNo = bookNo;
		b.riderType = riderType;
		b.riderSum = riderSum;
		b.riderPremium = riderPremium;
		b.riderPayYear = riderPayYear;
		b.extraPremium = extraPremium;
		b.extraUPremium = extraUPremium;
		b.extraYear = extraYear;
		return b;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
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
}
