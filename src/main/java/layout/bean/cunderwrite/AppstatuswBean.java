package layout.bean.cunderwrite;

// Bean of one appstatusw@cunderwrite row: one String per layout field.
public class AppstatuswBean {
	private String tempPolicyNo = "";

	public static AppstatuswBean newInstance() {
		return new AppstatuswBean();
	}

	/**
	 * Only one field, so a copy equals a new bean with tempPolicyNo set.
	 */
	public AppstatuswBean copy() {
		AppstatuswBean b = new AppstatuswBean();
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
