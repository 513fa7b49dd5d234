/*
 * Holds two string values of one row and is the bean type that ReservedpolicyRecord converts to
 * and from a Record.
 */
package layout.bean.adc;

// Bean of one reservedpolicy@adc row: one String per layout field.
public class ReservedpolicyBean {
	private String tempPolicyNo = "";
	private String policyNo = "";

	public static ReservedpolicyBean newInstance() {
		return new ReservedpolicyBean();
	}

	/**
	 * Both fields are copied; with immutable strings the result is fully independent of this bean.
	 */
	public ReservedpolicyBean copy() {
		ReservedpolicyBean b = new ReservedpolicyBean();
		b.tempPolicyNo = tempPolicyNo;
		b.policyNo = policyNo;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
