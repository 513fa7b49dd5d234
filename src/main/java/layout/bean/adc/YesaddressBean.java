package layout.bean.adc;

// Bean of one yesaddress@adc row: one String per layout field.
public class YesaddressBean {
	/**
	 * Single field starting as "". A fresh bean returns "" from the getter.
	 */
	private String tempPolicyNo = "";

	public static YesaddressBean newInstance() {
		return new YesaddressBean();
	}

	/**
	 * With one field, the copy is a new bean holding the same tempPolicyNo.
	 */
	public YesaddressBean copy() {
		YesaddressBean b = new YesaddressBean();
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
