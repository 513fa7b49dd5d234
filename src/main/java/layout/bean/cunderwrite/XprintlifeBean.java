package layout.bean.cunderwrite;

// Bean of one xprintlife@cunderwrite row: one String per layout field.
public class XprintlifeBean {
	private String policyNo = "";
	private String policyFlag = "";
	private String cvFlag = "";

	public static XprintlifeBean newInstance() {
		return new XprintlifeBean();
	}

	public XprintlifeBean copy() {
		XprintlifeBean b = new XprintlifeBean();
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
