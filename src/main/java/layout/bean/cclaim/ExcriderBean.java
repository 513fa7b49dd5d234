/*
 * Stores the five values of an excrider@cclaim row as Strings that start as "". Plain setters keep
 * any value, null included. copy makes an independent bean with the same values.
 */
package layout.bean.cclaim;

// Bean of one excrider@cclaim row: one String per layout field.
public class ExcriderBean {
	/**
	 * policyNo, dependentType, dependentSequence and renewalDate match the names in ExcinsurBean,
	 * but no code here ties the two beans together.
	 */
	private String policyNo = "";
	private String dependentType = "";
	private String dependentSequence = "";
	private String renewalDate = "";
	private String riderType = "";

	public static ExcriderBean newInstance() {
		return new ExcriderBean();
	}

	/**
	 * Strings are immutable, so sharing references here still gives two beans that setters change
	 * independently.
	 */
	public ExcriderBean copy() {
		ExcriderBean b = new ExcriderBean();
		b.policyNo = policyNo;
		b.dependentType = dependentType;
		b.dependentSequence = dependentSequence;
		b.renewalDate = renewalDate;
		b.riderType = riderType;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getDependentType() {
		return dependentType;
	}

	public void setDependentType(String dependentType) {
		this.dependentType = dependentType;
	}

	public String getDependentSequence() {
		return dependentSequence;
	}

	public void setDependentSequence(String dependentSequence) {
		this.dependentSequence = dependentSequence;
	}

	public String getRenewalDate() {
		return renewalDate;
	}

	public void setRenewalDate(String renewalDate) {
		this.renewalDate = renewalDate;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}
}
