/*
 * Two string fields, both starting empty, with a factory, a copy that duplicates both values, and
 * a getter and setter for each.
 */
package layout.bean.mstpolicy;

// Bean of one pensionpolicy@mstpolicy row: one String per layout field.
public class PensionpolicyBean {
	private String policyNo = "";
	private String planCode = "";

	public static PensionpolicyBean newInstance() {
		return new PensionpolicyBean();
	}

	/**
	 * After copy, a setter on either bean leaves the other unchanged, because only immutable
	 * String references are shared.
	 */
	public PensionpolicyBean copy() {
		PensionpolicyBean b = new PensionpolicyBean();
		b.policyNo = policyNo;
		b.planCode = planCode;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
}
