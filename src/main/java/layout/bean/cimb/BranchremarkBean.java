/*
 * Holds five fields of one branchremark@cimb row as Strings that start empty. seqNo is text, so
 * sorting by number means parsing it first; compared as Strings, "10" comes before "2".
 */
package layout.bean.cimb;

// Bean of one branchremark@cimb row: one String per layout field.
public class BranchremarkBean {
	private String branchCode = "";
	private String seqNo = "";
	private String policyType = "";
	private String cert = "";
	private String payPeriod = "";

	public static BranchremarkBean newInstance() {
		return new BranchremarkBean();
	}

	/**
	 * Copies all five fields; any field added to the class must also be assigned here, or the copy
	 * keeps it as "".
	 */
	public BranchremarkBean copy() {
		BranchremarkBean b = new BranchremarkBean();
		b.branchCode = branchCode;
		b.seqNo = seqNo;
		b.policyType = policyType;
		b.cert = cert;
		b.payPeriod = payPeriod;
		return b;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}
}
