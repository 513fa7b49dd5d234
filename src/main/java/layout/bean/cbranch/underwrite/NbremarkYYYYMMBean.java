package layout.bean.cbranch.underwrite;

// Bean of one nbremarkYYYYMM@cbranch row: one String per layout field.
public class NbremarkYYYYMMBean {
	private String tempPolicyNo = "";
	private String sequence = "";

	public static NbremarkYYYYMMBean newInstance() {
		return new NbremarkYYYYMMBean();
	}

	public NbremarkYYYYMMBean copy() {
		NbremarkYYYYMMBean b = new NbremarkYYYYMMBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
