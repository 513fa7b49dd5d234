/*
 * Holds one row of policy reference, branch code and policy number as mutable Strings that start
 * empty. newInstance and copy create new beans, and the setters replace single values.
 */
package layout.bean.adc;

// Bean of one bankmaster@adc row: one String per layout field.
public class BankmasterBean {
	private String policyRef = "";
	private String branchCode = "";
	private String policyNo = "";

	public static BankmasterBean newInstance() {
		return new BankmasterBean();
	}

	/**
	 * Builds a new bean with all three values. Later setter calls on either bean leave the other
	 * unchanged, because String is immutable.
	 */
	public BankmasterBean copy() {
		BankmasterBean b = new BankmasterBean();
		b.policyRef = policyRef;
		b.branchCode = branchCode;
		b.policyNo = policyNo;
		return b;
	}

	public String getPolicyRef() {
		return policyRef;
	}

	public void setPolicyRef(String policyRef) {
		this.policyRef = policyRef;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
