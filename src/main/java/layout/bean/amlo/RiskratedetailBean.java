/*
 * Holds one rating line for an ID number: a risk title and its rating, both as text and empty
 * until set.
 */
package layout.bean.amlo;

// Bean of one riskratedetail@amlo row: one String per layout field.
public class RiskratedetailBean {
	private String idNo = "";
	private String riskTitle = "";
	private String rating = "";

	public static RiskratedetailBean newInstance() {
		return new RiskratedetailBean();
	}

	public RiskratedetailBean copy() {
		// The duplicate shares the three String values, which cannot change, so from then on the
		// two beans are independent.
		RiskratedetailBean b = new RiskratedetailBean();
		b.idNo = idNo;
		b.riskTitle = riskTitle;
		b.rating = rating;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getRiskTitle() {
		return riskTitle;
	}

	public void setRiskTitle(String riskTitle) {
		this.riskTitle = riskTitle;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}
}
