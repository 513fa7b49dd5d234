/*
 * Holds the policy type, policy number and effective date of one row as strings starting at "".
 * Setters store any value, including null, without checks.
 */
package layout.bean.mstpolicy;

// Bean of one generalinfo@mstpolicy row: one String per layout field.
public class GeneralinfoBean {
	private String policyType = "";
	private String policyNo = "";
	private String effectiveDate = "";

	public static GeneralinfoBean newInstance() {
		return new GeneralinfoBean();
	}

	/**
	 * Copies the three fields by reference, which keeps the copy independent because Strings are
	 * immutable.
	 */
	public GeneralinfoBean copy() {
		GeneralinfoBean b = new GeneralinfoBean();
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.effectiveDate = effectiveDate;
		return b;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
