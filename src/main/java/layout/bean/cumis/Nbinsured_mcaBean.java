package layout.bean.cumis;

// Bean of one nbinsured_mca@cumis row: one String per layout field.
public class Nbinsured_mcaBean {
	/**
	 * tempPolicyNo starts as "" and is text, so leading zeros are kept.
	 */
	private String tempPolicyNo = "";

	public static Nbinsured_mcaBean newInstance() {
		return new Nbinsured_mcaBean();
	}

	public Nbinsured_mcaBean copy() {
		Nbinsured_mcaBean b = new Nbinsured_mcaBean();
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
