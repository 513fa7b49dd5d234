/*
 * Holds fourteen text values for one policy: policyNo, code and name pairs for unit, division,
 * department, region and senior, and agentCode, agentName and originBranch. Nothing ties a code to
 * its name, so setting one leaves the other as it was; all fields start as "" and setters store
 * values unchecked.
 */
package layout.bean.cunderwrite;

// Bean of one agentsms@cunderwrite row: one String per layout field.
public class AgentsmsBean {
	private String policyNo = "";
	/**
	 * unitCode and unitName are set independently, so a caller changing the unit must set both or
	 * the pair disagrees.
	 */
	private String unitCode = "";
	private String unitName = "";
	private String divisionCode = "";
	private String divisionName = "";
	private String departCode = "";
	private String agentCode = "";
	private String regionCode = "";
	/**
	 * Has no matching name field, unlike the unit, division, department, region and senior codes.
	 */
	private String originBranch = "";
	private String agentName = "";
	private String departName = "";
	private String regionName = "";
	private String seniorCode = "";
	private String seniorName = "";

	public static AgentsmsBean newInstance() {
		return new AgentsmsBean();
	}

	/**
	 * Builds a new bean and copies all fourteen fields one by one; a field added to the class but
	 * not here stays "" in every copy.
	 */
	public AgentsmsBean copy() {
		AgentsmsBean b = new AgentsmsBean();
		b.policyNo = policyNo;
		b.unitCode = unitCode;
		b.unitName = unitName;
		b.divisionCode = divisionCode;
		b.divisionName = divisionName;
		b.departCode = departCode;
		b.agentCode = agentCode;
		b.regionCode = regionCode;
		b.originBranch = originBranch;
		b.agentName = agentName;
		b.departName = departName;
		b.regionName = regionName;
		b.seniorCode = seniorCode;
		b.seniorName = seniorName;
		return b;
	}

	/**
	 * Returns the stored reference, so a bean whose setter was given null returns null, not "".
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getDivisionCode() {
		return divisionCode;
	}

	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}

	public String getDivisionName() {
		return divisionName;
	}

	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getOriginBranch() {
		return originBranch;
	}

	public void setOriginBranch(String originBranch) {
		this.originBranch = originBranch;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getSeniorCode() {
		return seniorCode;
	}

	public void setSeniorCode(String seniorCode) {
		this.seniorCode = seniorCode;
	}

	public String getSeniorName() {
		return seniorName;
	}

	/**
	 * Like every setter here, replaces the value outright with no change tracking, so a field set
	 * to "" cannot be told apart from one never set.
	 */
	public void setSeniorName(String seniorName) {
		this.seniorName = seniorName;
	}
}
