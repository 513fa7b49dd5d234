/*
 * Holds the five text fields of a market_rideroffer row, which Market_riderofferYYYYMMRecord
 * converts. Its fields mirror GioMarketRiderOfferYYYYMMBean one for one, yet neither type extends
 * the other.
 */
package layout.bean.receipt;

// Bean of one market_riderofferYYYYMM@receipt row: one String per layout field.
public class Market_riderofferYYYYMMBean {
	private String policyNo = "";
	private String flag = "";
	private String dueDate = "";
	private String campaignExpire = "";
	/**
	 * response starts as the empty string, so a bean whose setter was never called returns ""
	 * here, not null.
	 */
	private String response = "";

	public static Market_riderofferYYYYMMBean newInstance() {
		return new Market_riderofferYYYYMMBean();
	}

	/**
	 * Builds a detached duplicate; setting a field on it leaves this bean unchanged.
	 */
	public Market_riderofferYYYYMMBean copy() {
		Market_riderofferYYYYMMBean b = new Market_riderofferYYYYMMBean();
		b.policyNo = policyNo;
		b.flag = flag;
		b.dueDate = dueDate;
		b.campaignExpire = campaignExpire;
		b.response = response;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getCampaignExpire() {
		return campaignExpire;
	}

	public void setCampaignExpire(String campaignExpire) {
		this.campaignExpire = campaignExpire;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}
}
