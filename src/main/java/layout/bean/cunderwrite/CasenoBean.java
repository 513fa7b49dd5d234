package layout.bean.cunderwrite;

// Bean of one caseno@cunderwrite row: one String per layout field.
public class CasenoBean {
	/**
	 * Starts as "" rather than null; setPolicyNo does not check for null, so null can still be
	 * stored.
	 */
	private String policyNo = "";

	public static CasenoBean newInstance() {
		return new CasenoBean();
	}

	public CasenoBean copy() {
		CasenoBean b = new CasenoBean();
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
