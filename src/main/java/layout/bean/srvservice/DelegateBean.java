package layout.bean.srvservice;

// Bean of one delegate@srvservice row: one String per layout field.
public class DelegateBean {
	private String policyType = "";
	private String policyNo = "";
	private String referenceID = "";
	private String delegateFirstName = "";
	private String delegateLastName = "";

	public static DelegateBean newInstance() {
		return new DelegateBean();
	}

	public DelegateBean copy() {
		DelegateBean b = new DelegateBean();
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.referenceID = referenceID;
		b.delegateFirstName = delegateFirstName;
		b.delegateLastName = delegateLastName;
		return b;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getDelegateFirstName() {
		return delegateFirstName;
	}

	public void setDelegateFirstName(String delegateFirstName) {
		this.delegateFirstName = delegateFirstName;
	}

	public String getDelegateLastName() {
		return delegateLastName;
	}

	public void setDelegateLastName(String delegateLastName) {
		this.delegateLastName = delegateLastName;
	}
}
