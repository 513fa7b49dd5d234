package layout.bean.cimb;

// Bean of one nbpreviousname@cimb row: one String per layout field.
public class NbpreviousnameBean {
	private String tempPolicyNo = "";

	public static NbpreviousnameBean newInstance() {
		return new NbpreviousnameBean();
	}

	public NbpreviousnameBean copy() {
		NbpreviousnameBean b = new NbpreviousnameBean();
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
