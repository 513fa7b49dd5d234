package layout.bean.cimb;

// Bean of one nborganization@cimb row: one String per layout field.
public class NborganizationBean {
	private String tempPolicyNo = "";

	public static NborganizationBean newInstance() {
		return new NborganizationBean();
	}

	public NborganizationBean copy() {
		NborganizationBean b = new NborganizationBean();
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
