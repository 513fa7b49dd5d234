/*
 * Holds policyNo, licenseNo and agentName as text; all start as "", setters accept any value
 * including null, and AgentRecord converts the bean to and from agent@cunderwrite records.
 */
package layout.bean.cunderwrite;

// Bean of one agent@cunderwrite row: one String per layout field.
public class AgentBean {
	private String policyNo = "";
	private String licenseNo = "";
	private String agentName = "";

	public static AgentBean newInstance() {
		return new AgentBean();
	}

	/**
	 * Example: copy a bean whose agentName is "A", set "B" on the copy, and the original still
	 * returns "A".
	 */
	public AgentBean copy() {
		AgentBean b = new AgentBean();
		b.policyNo = policyNo;
		b.licenseNo = licenseNo;
		b.agentName = agentName;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
}
