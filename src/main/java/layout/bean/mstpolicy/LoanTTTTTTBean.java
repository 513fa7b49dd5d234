package layout.bean.mstpolicy;

// Bean of one loanTTTTTT@mstpolicy row: one String per layout field.
public class LoanTTTTTTBean {
	private String policyNo = "";

	public static LoanTTTTTTBean newInstance() {
		return new LoanTTTTTTBean();
	}

	public LoanTTTTTTBean copy() {
		LoanTTTTTTBean b = new LoanTTTTTTBean();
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
