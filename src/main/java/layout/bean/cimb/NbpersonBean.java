package layout.bean.cimb;

// Bean of one nbperson@cimb row: one String per layout field.
public class NbpersonBean {
	private String tempPolicyNo = "";

	public static NbpersonBean newInstance() {
		return new NbpersonBean();
	}

	public NbpersonBean copy() {
		NbpersonBean b = new NbpersonBean();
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
