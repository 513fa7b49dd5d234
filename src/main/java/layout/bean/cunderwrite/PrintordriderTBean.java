package layout.bean.cunderwrite;

// Bean of one printordriderT@cunderwrite row: one String per layout field.
public class PrintordriderTBean {
	private String policyNo = "";
	private String riderType = "";

	public static PrintordriderTBean newInstance() {
		return new PrintordriderTBean();
	}

	public PrintordriderTBean copy() {
		PrintordriderTBean b = new PrintordriderTBean();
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
