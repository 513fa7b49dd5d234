package layout.bean.cunderwrite;

// Bean of one renewpremium@cunderwrite row: one String per layout field.
public class RenewpremiumBean {
	private String tempPolicyNo = "";

	public static RenewpremiumBean newInstance() {
		return new RenewpremiumBean();
	}

	/**
	 * Copies the single field. The String is immutable, so the two beans stay independent.
	 */
	public RenewpremiumBean copy() {
		RenewpremiumBean b = new RenewpremiumBean();
		b.tempPolicyNo = tempPolicyNo;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}
}
