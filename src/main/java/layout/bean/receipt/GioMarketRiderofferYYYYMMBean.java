package layout.bean.receipt;

// Bean of one gioMarketRiderofferYYYYMM@receipt row: one String per layout field.
public class GioMarketRiderofferYYYYMMBean {
	private String policyNo = "";

	public static GioMarketRiderofferYYYYMMBean newInstance() {
		return new GioMarketRiderofferYYYYMMBean();
	}

	public GioMarketRiderofferYYYYMMBean copy() {
		GioMarketRiderofferYYYYMMBean b = new GioMarketRiderofferYYYYMMBean();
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
