/*
 * Holds five String fields that start as "" and are set without checks. copy() returns an
 * independent bean with the current values, and the NbpayerRecord class converts it to and from a
 * Record.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbpayer@cbranch row: one String per layout field.
public class NbpayerBean {
	private String tempPolicyNo = "";
	private String sequence = "";
	private String relationshipCode = "";
	private String personFlag = "";
	/**
	 * percentShare is text, not a number: nothing here parses it or checks that shares across
	 * payers add up, so "50", "50.00" and "" are all stored as given.
	 */
	private String percentShare = "";

	public static NbpayerBean newInstance() {
		return new NbpayerBean();
	}

	public NbpayerBean copy() {
		NbpayerBean b = new NbpayerBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		b.relationshipCode = relationshipCode;
		b.personFlag = personFlag;
		b.percentShare = percentShare;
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
}
