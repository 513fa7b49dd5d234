package layout.bean.cunderwrite;

// Bean of one concludeaddprem@cunderwrite row: one String per layout field.
public class ConcludeaddpremBean {
	private String policyNo = "";
	private String riderType = "";

	public static ConcludeaddpremBean newInstance() {
		return new ConcludeaddpremBean();
	}

	public ConcludeaddpremBean copy() {
		ConcludeaddpremBean b = new ConcludeaddpremBean();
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
