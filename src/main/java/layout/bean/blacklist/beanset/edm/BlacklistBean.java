package layout.bean.blacklist.beanset.edm;

// Bean of one agencyblacklist@blacklist row: the agent, the policy to apply ("01" send to HR,
// "02" reject the case) and the period it holds.
public class BlacklistBean {
	/**
	 * Fields start as "". This class has no copy(), so two holders of one instance share its
	 * fields.
	 */
	private String agent_id = "";
	private String policy_id = "";
	private String start_date = "";
	private String end_date = "";

	public String getAgent_id() {
		return agent_id;
	}

	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}

	public String getPolicy_id() {
		return policy_id;
	}

	/**
	 * Stored as given. Nothing here limits the value to "01" or "02".
	 */
	public void setPolicy_id(String policy_id) {
		this.policy_id = policy_id;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
}
