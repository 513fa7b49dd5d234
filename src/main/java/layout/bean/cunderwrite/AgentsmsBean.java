package layout.bean.cunderwrite;

// Bean of one agentsms@cunderwrite row: one String per layout field.
public class AgentsmsBean {
	private String policyNo = "";

	public static AgentsmsBean newInstance() {
		return new AgentsmsBean();
	}

	public AgentsmsBean copy() {
		AgentsmsBean b = new AgentsmsBean();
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
