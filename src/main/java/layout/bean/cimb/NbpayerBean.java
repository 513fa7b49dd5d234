package layout.bean.cimb;

// Bean of one nbpayer@cimb row: one String per layout field.
public class NbpayerBean {
	private String tempPolicyNo = "";

	public static NbpayerBean newInstance() {
		return new NbpayerBean();
	}

	public NbpayerBean copy() {
		NbpayerBean b = new NbpayerBean();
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
