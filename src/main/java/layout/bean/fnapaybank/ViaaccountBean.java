package layout.bean.fnapaybank;

// Bean of one viaaccount@fnapaybank row: one String per layout field.
public class ViaaccountBean {
	/**
	 * Starts empty, not null; the value is stored without trimming or length checks.
	 */
	private String policyNo = "";

	public static ViaaccountBean newInstance() {
		return new ViaaccountBean();
	}

	public ViaaccountBean copy() {
		ViaaccountBean b = new ViaaccountBean();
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
