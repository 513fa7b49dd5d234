package layout.bean.receipt;

// Bean of one gioMarketRiderOfferYYYYMM@receipt row: one String per layout field.
public class GioMarketRiderOfferYYYYMMBean {
	private String policyNo = "";

	public static GioMarketRiderOfferYYYYMMBean newInstance() {
		return new GioMarketRiderOfferYYYYMMBean();
	}

	public GioMarketRiderOfferYYYYMMBean copy() {
		GioMarketRiderOfferYYYYMMBean b = new GioMarketRiderOfferYYYYMMBean();
		b.policyNo = policyNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
