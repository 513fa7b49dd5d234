/*
 * Holds policyNo and oldPolicyNo as two independent strings, both empty at first; nothing here
 * relates or validates them, and ReinsoicRecord converts the bean to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one reinsoic@cunderwrite row: one String per layout field.
public class ReinsoicBean {
	private String policyNo = "";
	private String oldPolicyNo = "";

	public static ReinsoicBean newInstance() {
		return new ReinsoicBean();
	}

	public ReinsoicBean copy() {
		ReinsoicBean b = new ReinsoicBean();
		b.policyNo = policyNo;
		b.oldPolicyNo = oldPolicyNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getOldPolicyNo() {
		return oldPolicyNo;
	}

	public void setOldPolicyNo(String oldPolicyNo) {
		this.oldPolicyNo = oldPolicyNo;
	}
}
