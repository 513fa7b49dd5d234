/*
 * Holds one bnfYYMM@cunderwrite row as five Strings that BnfYYMMRecord converts to and from a
 * Record through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one bnfYYMM@cunderwrite row: one String per layout field.
public class BnfYYMMBean {
	private String applicationNo = "";
	private String sequence = "";
	private String relationshipCode = "";
	/**
	 * percentShare is text like every other field; no numeric check or sum across rows happens
	 * here.
	 */
	private String percentShare = "";
	private String bnfType = "";

	public static BnfYYMMBean newInstance() {
		return new BnfYYMMBean();
	}

	public BnfYYMMBean copy() {
		// Copies all five fields; keep this list in step with the field declarations, since a
		// missed field comes back as "" in the copy.
		BnfYYMMBean b = new BnfYYMMBean();
		b.applicationNo = applicationNo;
		b.sequence = sequence;
		b.relationshipCode = relationshipCode;
		b.percentShare = percentShare;
		b.bnfType = bnfType;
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

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
	}

	public String getPercentShare() {
		return percentShare;
	}

	public void setPercentShare(String percentShare) {
		this.percentShare = percentShare;
	}

	public String getBnfType() {
		return bnfType;
	}

	public void setBnfType(String bnfType) {
		this.bnfType = bnfType;
	}
}
