package layout.bean.cimb;

// Bean of one banktransfer@cimb row: one String per layout field.
public class BanktransferBean {
	/**
	 * Only field. It defaults to an empty string, so getTempPolicyNo returns null only after it
	 * has been set to null.
	 */
	private String tempPolicyNo = "";

	public static BanktransferBean newInstance() {
		return new BanktransferBean();
	}

	public BanktransferBean copy() {
		BanktransferBean b = new BanktransferBean();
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
