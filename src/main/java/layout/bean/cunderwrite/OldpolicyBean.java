/*
 * Holds one oldpolicy@cunderwrite row: a policy number, an old policy number and a yymm value, all
 * Strings starting as "". copy duplicates the three fields.
 */
package layout.bean.cunderwrite;

// Bean of one oldpolicy@cunderwrite row: one String per layout field.
public class OldpolicyBean {
	private String policyNo = "";
	private String oldPolicyNo = "";
	private String yymm = "";

	public static OldpolicyBean newInstance() {
		return new OldpolicyBean();
	}

	/**
	 * Copies the three fields one by one; sharing String references keeps the two beans
	 * independent.
	 */
	public OldpolicyBean copy() {
		OldpolicyBean b = new OldpolicyBean();
		b.policyNo = policyNo;
		b.oldPolicyNo = oldPolicyNo;
		b.yymm = yymm;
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

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}
}
