package layout.bean.cimb;

// Bean of one nbdependent@cimb row: one String per layout field.
public class NbdependentBean {
	private String tempPolicyNo = "";

	public static NbdependentBean newInstance() {
		return new NbdependentBean();
	}

	public NbdependentBean copy() {
		NbdependentBean b = new NbdependentBean();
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
