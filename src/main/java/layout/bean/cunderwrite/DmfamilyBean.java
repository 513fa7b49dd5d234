/*
 * Holds four text fields that start as "", with unchecked accessors. Nothing here links policyNo
 * to parentPolicyNo or checks that the two differ.
 */
package layout.bean.cunderwrite;

// Bean of one dmfamily@cunderwrite row: one String per layout field.
public class DmfamilyBean {
	private String policyNo = "";
	private String parentPolicyNo = "";
	private String referenceNo = "";
	private String parentApplicationNo = "";

	public static DmfamilyBean newInstance() {
		return new DmfamilyBean();
	}

	/**
	 * Assigns all four fields to a fresh bean, so later setter calls on either one leave the other
	 * alone. New fields must be added to this list.
	 */
	public DmfamilyBean copy() {
		DmfamilyBean b = new DmfamilyBean();
		b.policyNo = policyNo;
		b.parentPolicyNo = parentPolicyNo;
		b.referenceNo = referenceNo;
		b.parentApplicationNo = parentApplicationNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getParentPolicyNo() {
		return parentPolicyNo;
	}

	public void setParentPolicyNo(String parentPolicyNo) {
		this.parentPolicyNo = parentPolicyNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getParentApplicationNo() {
		return parentApplicationNo;
	}

	public void setParentApplicationNo(String parentApplicationNo) {
		this.parentApplicationNo = parentApplicationNo;
	}
}
