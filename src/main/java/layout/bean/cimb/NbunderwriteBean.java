package layout.bean.cimb;

// Bean of one nbunderwrite@cimb row: one String per layout field.
public class NbunderwriteBean {
	/**
	 * Starts as "", so a new bean never returns null from getTempPolicyNo.
	 */
	private String tempPolicyNo = "";

	public static NbunderwriteBean newInstance() {
		return new NbunderwriteBean();
	}

	public NbunderwriteBean copy() {
		NbunderwriteBean b = new NbunderwriteBean();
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
