package layout.bean.cunderwrite;

// Bean of one printlife@cunderwrite row: one String per layout field.
public class PrintlifeBean {
	private String policyNo = "";
	private String policyFlag = "";
	private String cvFlag = "";

	public static PrintlifeBean newInstance() {
		return new PrintlifeBean();
	}

	public PrintlifeBean copy() {
		PrintlifeBean b = new PrintlifeBean();
		b.policyNo = policyNo;
		b.policyFlag = policyFlag;
		b.cvFlag = cvFlag;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPolicyFlag() {
		return policyFlag;
	}

	public void setPolicyFlag(String policyFlag) {
		this.policyFlag = policyFlag;
	}

	public String getCvFlag() {
		return cvFlag;
	}

	public void setCvFlag(String cvFlag) {
		this.cvFlag = cvFlag;
	}
}
