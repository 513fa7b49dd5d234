/*
 * Holds a policy number and an alteration code for one row, both starting as empty strings.
 * Setters replace them without checks. copy() returns a new bean with the same two values, and
 * later setter calls on either bean do not affect the other.
 */
package layout.bean.cunderwrite;

// Bean of one servicealteration@cunderwrite row: one String per layout field.
public class ServicealterationBean {
	private String policyNo = "";
	private String alterationCode = "";

	public static ServicealterationBean newInstance() {
		return new ServicealterationBean();
	}

	public ServicealterationBean copy() {
		ServicealterationBean b = new ServicealterationBean();
		b.policyNo = policyNo;
		b.alterationCode = alterationCode;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAlterationCode() {
		return alterationCode;
	}

	public void setAlterationCode(String alterationCode) {
		this.alterationCode = alterationCode;
	}
}
