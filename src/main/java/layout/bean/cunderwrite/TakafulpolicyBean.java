package layout.bean.cunderwrite;

// Bean of one takafulpolicy@cunderwrite row: one String per layout field.
public class TakafulpolicyBean {
	/**
	 * Starts as "", so getPolicyNo never returns null unless null was set.
	 */
	private String policyNo = "";

	public static TakafulpolicyBean newInstance() {
		return new TakafulpolicyBean();
	}

	public TakafulpolicyBean copy() {
		TakafulpolicyBean b = new TakafulpolicyBean();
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
