/*
 * Holds one row's values as plain Strings with no parsing, validation or trimming. Every field
 * starts as an empty string, so a fresh bean reads "" rather than null until a setter stores
 * something else.
 */
package layout.bean.cunderwrite;

// Bean of one payerYYMM@cunderwrite row: one String per layout field.
public class PayerYYMMBean {
	private String applicationNo = "";
	private String sequence = "";
	private String payerType = "";
	private String relationshipCode = "";
	private String policyNo = "";
	private String payerName = "";
	private String percentShare = "";

	public static PayerYYMMBean newInstance() {
		return new PayerYYMMBean();
	}

	/**
	 * Builds a new bean and copies each of the seven fields by reference. Strings are immutable,
	 * so later setter calls on either bean do not affect the other. A field added to the class
	 * needs a line here, or copies keep "" for it.
	 */
	public PayerYYMMBean copy() {
		PayerYYMMBean b = new PayerYYMMBean();
		b.applicationNo = applicationNo;
		b.sequence = sequence;
		b.payerType = payerType;
		b.relationshipCode = relationshipCode;
		b.policyNo = policyNo;
		b.payerName = payerName;
		b.percentShare = percentShare;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getPayerType() {
		return payerType;
	}

	public void setPayerType(String payerType) {
		this.payerType = payerType;
	}

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayerName() {
		return payerName;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public String getPercentShare() {
		return percentShare;
	}

	/**
	 * Stores the value as given, including null; nothing checks that it is numeric.
	 */
	public void setPercentShare(String percentShare) {
		this.percentShare = percentShare;
	}
}
