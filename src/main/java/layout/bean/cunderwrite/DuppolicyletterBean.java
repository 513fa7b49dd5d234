package layout.bean.cunderwrite;

// Bean of one duppolicyletter@cunderwrite row: one String per layout field.
public class DuppolicyletterBean {
	private String registerNo = "";
	private String policyNo = "";
	private String totalPrint = "";
	private String dupPolicyStatus = "";
	private String policyPrint = "";
	private String dupPolicyStatusDate = "";

	public static DuppolicyletterBean newInstance() {
		return new DuppolicyletterBean();
	}

	public DuppolicyletterBean copy() {
		DuppolicyletterBean b = new DuppolicyletterBean();
		b.registerNo = registerNo;
		b.policyNo = policyNo;
		b.totalPrint = totalPrint;
		b.dupPolicyStatus = dupPolicyStatus;
		b.policyPrint = policyPrint;
		b.dupPolicyStatusDate = dupPolicyStatusDate;
		return b;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getTotalPrint() {
		return totalPrint;
	}

	public void setTotalPrint(String totalPrint) {
		this.totalPrint = totalPrint;
	}

	public String getDupPolicyStatus() {
		return dupPolicyStatus;
	}

	public void setDupPolicyStatus(String dupPolicyStatus) {
		this.dupPolicyStatus = dupPolicyStatus;
	}

	public String getPolicyPrint() {
		return policyPrint;
	}

	public void setPolicyPrint(String policyPrint) {
		this.policyPrint = policyPrint;
	}

	public String getDupPolicyStatusDate() {
		return dupPolicyStatusDate;
	}

	public void setDupPolicyStatusDate(String dupPolicyStatusDate) {
		this.dupPolicyStatusDate = dupPolicyStatusDate;
	}
}
