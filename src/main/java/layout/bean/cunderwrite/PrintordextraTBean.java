package layout.bean.cunderwrite;

// Bean of one printordextraT@cunderwrite row: one String per layout field.
public class PrintordextraTBean {
	private String policyNo = "";
	private String riderType = "";

	public static PrintordextraTBean newInstance() {
		return new PrintordextraTBean();
	}

	public PrintordextraTBean copy() {
		PrintordextraTBean b = new PrintordextraTBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}
}
