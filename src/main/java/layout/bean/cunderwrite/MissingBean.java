/*
 * Holds one policy row's four values as text, each defaulting to the empty string; copy builds a
 * separate bean by assigning all four fields.
 */
package layout.bean.cunderwrite;

// Bean of one missing@cunderwrite row: one String per layout field.
public class MissingBean {
	private String policyNo = "";
	private String bookNo = "";
	private String flagPaying = "";
	/**
	 * Kept as a String, so no number checks or rounding happen here, and an untouched bean holds
	 * "" rather than zero.
	 */
	private String premiumAmount = "";

	public static MissingBean newInstance() {
		return new MissingBean();
	}

	public MissingBean copy() {
		MissingBean b = new MissingBean();
		b.policyNo = policyNo;
		b.bookNo = bookNo;
		b.flagPaying = flagPaying;
		b.premiumAmount = premiumAmount;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getFlagPaying() {
		return flagPaying;
	}

	public void setFlagPaying(String flagPaying) {
		this.flagPaying = flagPaying;
	}

	public String getPremiumAmount() {
		return premiumAmount;
	}

	public void setPremiumAmount(String premiumAmount) {
		this.premiumAmount = premiumAmount;
	}
}
