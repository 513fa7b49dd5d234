/*
 * Holds the policy number and policy date of one row as plain strings that start empty. Nothing
 * here parses or checks the date, so setters accept any text, including null.
 */
package layout.bean.mstpolicy;

// Bean of one approvedpolicy@mstpolicy row: one String per layout field.
public class ApprovedpolicyBean {
	private String policyNo = "";
	private String policyDate = "";

	public static ApprovedpolicyBean newInstance() {
		return new ApprovedpolicyBean();
	}

	public ApprovedpolicyBean copy() {
		ApprovedpolicyBean b = new ApprovedpolicyBean();
		b.policyNo = policyNo;
		b.policyDate = policyDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}
}
