/*
 * Holds the six String fields of one nbbeneficiary@cbranch row, each starting as "" and replaced
 * only through its setter. NbbeneficiaryRecord converts these beans to and from Records through
 * BeanRecord.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbbeneficiary@cbranch row: one String per layout field.
public class NbbeneficiaryBean {
	private String tempPolicyNo = "";
	private String sequence = "";
	private String relationshipCode = "";
	private String personFlag = "";
	/**
	 * percentShare is text, so the bean neither parses it nor checks that shares across
	 * beneficiaries add up to any total.
	 */
	private String percentShare = "";
	private String documentFlag = "";

	public static NbbeneficiaryBean newInstance() {
		return new NbbeneficiaryBean();
	}

	/**
	 * Returns a new bean with all six values; since only immutable Strings are shared, setters on
	 * the copy leave this bean unchanged.
	 */
	public NbbeneficiaryBean copy() {
		NbbeneficiaryBean b = new NbbeneficiaryBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		b.relationshipCode = relationshipCode;
		b.personFlag = personFlag;
		b.percentShare = percentShare;
		b.documentFlag = documentFlag;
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

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
	}

	public String getPersonFlag() {
		return personFlag;
	}

	public void setPersonFlag(String personFlag) {
		this.personFlag = personFlag;
	}

	public String getPercentShare() {
		return percentShare;
	}

	public void setPercentShare(String percentShare) {
		this.percentShare = percentShare;
	}

	public String getDocumentFlag() {
		return documentFlag;
	}

	public void setDocumentFlag(String documentFlag) {
		this.documentFlag = documentFlag;
	}
}
