/*
 * Pairs a policyNo with a riderType as plain text; both start as "", setters store values
 * unchecked, and copy yields a separate object holding the same two values.
 */
package layout.bean.cunderwrite;

// Bean of one addpremium@cunderwrite row: one String per layout field.
public class AddpremiumBean {
	private String policyNo = "";
	private String riderType = "";

	public static AddpremiumBean newInstance() {
		return new AddpremiumBean();
	}

	public AddpremiumBean copy() {
		AddpremiumBean b = new AddpremiumBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}
}
