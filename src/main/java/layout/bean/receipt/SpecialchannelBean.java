package layout.bean.receipt;

// Bean of one specialchannel@receipt row: one String per layout field.
public class SpecialchannelBean {
	private String policyNo = "";

	public static SpecialchannelBean newInstance() {
		return new SpecialchannelBean();
	}

	/**
	 * Copies policyNo only; as a String it cannot change, so the copy is independent.
	 */
	public SpecialchannelBean copy() {
		SpecialchannelBean b = new SpecialchannelBean();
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
