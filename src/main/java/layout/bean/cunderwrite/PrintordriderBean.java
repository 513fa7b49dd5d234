package layout.bean.cunderwrite;

// Bean of one printordrider@cunderwrite row: one String per layout field.
public class PrintordriderBean {
	private String policyNo = "";
	private String riderType = "";

	public static PrintordriderBean newInstance() {
		return new PrintordriderBean();
	}

	public PrintordriderBean copy() {
		PrintordriderBean b = new PrintordriderBean();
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
