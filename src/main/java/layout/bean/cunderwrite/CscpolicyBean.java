/*
 * Holds four text fields for one policy entry, each defaulting to the empty string, with getters
 * and setters that store values unchanged. CscpolicyRecord converts the bean to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one cscpolicy@cunderwrite row: one String per layout field.
public class CscpolicyBean {
	private String policyNo = "";
	private String branchCode = "";
	private String salesID = "";
	private String salesType = "";

	public static CscpolicyBean newInstance() {
		return new CscpolicyBean();
	}

	/**
	 * Copies all four fields. Since they are Strings, later setter calls on the copy never reach
	 * this bean.
	 */
	public CscpolicyBean copy() {
		CscpolicyBean b = new CscpolicyBean();
		b.policyNo = policyNo;
		b.branchCode = branchCode;
		b.salesID = salesID;
		b.salesType = salesType;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getSalesType() {
		return salesType;
	}

	public void setSalesType(String salesType) {
		this.salesType = salesType;
	}
}
