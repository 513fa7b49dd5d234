package layout.bean.cimb;

// Bean of one nbbeneficiary@cimb row: one String per layout field.
public class NbbeneficiaryBean {
	private String tempPolicyNo = "";

	public static NbbeneficiaryBean newInstance() {
		return new NbbeneficiaryBean();
	}

	public NbbeneficiaryBean copy() {
		NbbeneficiaryBean b = new NbbeneficiaryBean();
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
