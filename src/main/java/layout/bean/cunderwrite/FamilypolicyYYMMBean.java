/*
 * Holds seven String fields for one applicationNo and sequence: an ID number, the name parts and
 * relationshipCode, each starting as "". Getters and setters read and write directly, and copy
 * duplicates every field.
 */
package layout.bean.cunderwrite;

// Bean of one familypolicyYYMM@cunderwrite row: one String per layout field.
public class FamilypolicyYYMMBean {
	private String applicationNo = "";
	/**
	 * sequence is text; nothing here checks that it is numeric or unique per applicationNo.
	 */
	private String sequence = "";
	private String idNo = "";
	private String firstName = "";
	private String lastName = "";
	private String preName = "";
	private String relationshipCode = "";

	public static FamilypolicyYYMMBean newInstance() {
		return new FamilypolicyYYMMBean();
	}

	/**
	 * Copies fields in declaration order, with preName after lastName. A field added to the class
	 * but not here stays at "" in copies, and later setters on either bean leave the other
	 * unchanged.
	 */
	public FamilypolicyYYMMBean copy() {
		FamilypolicyYYMMBean b = new FamilypolicyYYMMBean();
		b.applicationNo = applicationNo;
		b.sequence = sequence;
		b.idNo = idNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.preName = preName;
		b.relationshipCode = relationshipCode;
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

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
	}
}
