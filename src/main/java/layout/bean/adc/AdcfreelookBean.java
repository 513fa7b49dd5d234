package layout.bean.adc;

// Bean of one adcfreelook@adc row: one String per layout field.
public class AdcfreelookBean {
	private String policyNo = "";

	public static AdcfreelookBean newInstance() {
		return new AdcfreelookBean();
	}

	/**
	 * A shallow copy is enough: the String fields are immutable, so the copy shares nothing
	 * mutable.
	 */
	public AdcfreelookBean copy() {
		AdcfreelookBean b = new AdcfreelookBean();
		b.policyNo = policyNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
