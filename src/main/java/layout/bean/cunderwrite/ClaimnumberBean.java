/*
 * Holds one claimnumber row's two Strings, both empty at first, with copy and plain accessors.
 */
package layout.bean.cunderwrite;

// Bean of one claimnumber@cunderwrite row: one String per layout field.
public class ClaimnumberBean {
	private String claimNo = "";
	private String policyNo = "";

	public static ClaimnumberBean newInstance() {
		return new ClaimnumberBean();
	}

	/**
	 * Both references are shared with the new bean; because Strings are immutable, the two beans
	 * stay independent.
	 */
	public ClaimnumberBean copy() {
		ClaimnumberBean b = new ClaimnumberBean();
		b.claimNo = claimNo;
		b.policyNo = policyNo;
		return b;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
