/*
 * Stores the six values of an excinsur@cclaim row, each a String behind a plain getter and setter.
 * newInstance returns an empty bean, and copy duplicates one. renewalDate and the two detail
 * fields are stored exactly as given.
 */
package layout.bean.cclaim;

// Bean of one excinsur@cclaim row: one String per layout field.
public class ExcinsurBean {
	/**
	 * policyNo, dependentType, dependentSequence and renewalDate start as "" like the rest. The
	 * bean enforces no uniqueness across them.
	 */
	private String policyNo = "";
	private String dependentType = "";
	private String dependentSequence = "";
	private String renewalDate = "";
	private String detail1 = "";
	private String detail2 = "";

	public static ExcinsurBean newInstance() {
		return new ExcinsurBean();
	}

	/**
	 * Copies all six references into a new bean. Any field not set here would stay "" in the copy.
	 */
	public ExcinsurBean copy() {
		ExcinsurBean b = new ExcinsurBean();
		b.policyNo = policyNo;
		b.dependentType = dependentType;
		b.dependentSequence = dependentSequence;
		b.renewalDate = renewalDate;
		b.detail1 = detail1;
		b.detail2 = detail2;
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

	public String getDetail1() {
		return detail1;
	}

	public void setDetail1(String detail1) {
		this.detail1 = detail1;
	}

	public String getDetail2() {
		return detail2;
	}

	public void setDetail2(String detail2) {
		this.detail2 = detail2;
	}
}
