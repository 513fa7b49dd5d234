/*
 * Holds three string values of one row, each starting empty. Setters store their argument
 * unchecked, and copy returns a separate bean with the same three values.
 */
package layout.bean.adc;

// Bean of one remarkpolicypack@adc row: one String per layout field.
public class RemarkpolicypackBean {
	private String planCode = "";
	private String policyNo = "";
	private String holdDate = "";

	public static RemarkpolicypackBean newInstance() {
		return new RemarkpolicypackBean();
	}

	/**
	 * A change made through the copy's setters leaves this bean untouched, since only immutable
	 * String references are shared.
	 */
	public RemarkpolicypackBean copy() {
		RemarkpolicypackBean b = new RemarkpolicypackBean();
		b.planCode = planCode;
		b.policyNo = policyNo;
		b.holdDate = holdDate;
		return b;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getHoldDate() {
		return holdDate;
	}

	public void setHoldDate(String holdDate) {
		this.holdDate = holdDate;
	}
}
