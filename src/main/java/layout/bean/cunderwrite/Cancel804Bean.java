package layout.bean.cunderwrite;

// Bean of one cancel804@cunderwrite row: one String per layout field.
public class Cancel804Bean {
	/**
	 * Starts empty, not null; setTempPolicyNo stores any value, null included.
	 */
	private String tempPolicyNo = "";

	public static Cancel804Bean newInstance() {
		return new Cancel804Bean();
	}

	public Cancel804Bean copy() {
		Cancel804Bean b = new Cancel804Bean();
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
