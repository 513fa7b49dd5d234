package layout.bean.adc;

// Bean of one yesbeneficiary@adc row: one String per layout field.
public class YesbeneficiaryBean {
	/**
	 * Single field starting as "", so getTempPolicyNo() on a fresh bean returns "".
	 */
	private String tempPolicyNo = "";

	public static YesbeneficiaryBean newInstance() {
		return new YesbeneficiaryBean();
	}

	public YesbeneficiaryBean copy() {
		YesbeneficiaryBean b = new YesbeneficiaryBean();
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
