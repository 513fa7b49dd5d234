package layout.bean.fnapaybank;

// Bean of one creditpolicy@fnapaybank row: one String per layout field.
public class CreditpolicyBean {
	/**
	 * Starts as an empty string; setPolicyNo stores whatever it is given, null included.
	 */
	private String policyNo = "";

	public static CreditpolicyBean newInstance() {
		return new CreditpolicyBean();
	}

	public CreditpolicyBean copy() {
		CreditpolicyBean b = new CreditpolicyBean();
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
