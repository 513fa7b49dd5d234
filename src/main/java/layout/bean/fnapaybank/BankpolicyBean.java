package layout.bean.fnapaybank;

// Bean of one bankpolicy@fnapaybank row: one String per layout field.
public class BankpolicyBean {
	private String policyNo = "";

	public static BankpolicyBean newInstance() {
		return new BankpolicyBean();
	}

	/**
	 * Copies the single field; a field added later must be copied here too.
	 */
	public BankpolicyBean copy() {
		BankpolicyBean b = new BankpolicyBean();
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
