package layout.bean.hbranch;

// Bean of one nbapplication@hbranch row: one String per layout field.
public class NbapplicationBean {
	private String tempPolicyNo = "";
	private String policyDate = "";
	private String policyNo = "";

	public static NbapplicationBean newInstance() {
		return new NbapplicationBean();
	}

	public NbapplicationBean copy() {
		NbapplicationBean b = new NbapplicationBean();
		b.tempPolicyNo = tempPolicyNo;
		b.policyDate = policyDate;
		b.policyNo = policyNo;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
