/*
 * Holds eight text fields for one family-policy row: the policy and application numbers, the
 * person's name parts, ID number, relationship code and sequence. All default to "" and are copied
 * wholesale by copy().
 */
package layout.bean.mstpolicy;

// Bean of one familypolicy@mstpolicy row: one String per layout field.
public class FamilypolicyBean {
	private String policyNo = "";
	/**
	 * The name parts are stored separately and nothing here joins them, so a full name must be
	 * built by the caller, e.g. preName + firstName + " " + lastName.
	 */
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String idNo = "";
	private String relationshipCode = "";
	private String applicationNo = "";
	/**
	 * sequence is text, so "10" sorts before "9" in a string comparison; parse it when ordering
	 * rows numerically.
	 */
	private String sequence = "";

	public static FamilypolicyBean newInstance() {
		return new FamilypolicyBean();
	}

	/**
	 * The copy shares the immutable String references, so later setter calls on either bean leave
	 * the other unchanged.
	 */
	public FamilypolicyBean copy() {
		FamilypolicyBean b = new FamilypolicyBean();
		b.policyNo = policyNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNo = idNo;
		b.relationshipCode = relationshipCode;
		b.applicationNo = applicationNo;
		b.sequence = sequence;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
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
}
