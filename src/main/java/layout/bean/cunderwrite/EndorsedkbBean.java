/*
 * Holds seven String fields, all starting as "", behind plain getters and setters. copy returns a
 * new bean with the same seven values, so later setter calls on either bean do not show in the
 * other.
 */
package layout.bean.cunderwrite;

// Bean of one endorsedkb@cunderwrite row: one String per layout field.
public class EndorsedkbBean {
	/**
	 * The "" defaults mean a new bean never has null fields; a setter given null stores null,
	 * since none of them check.
	 */
	private String policyNo = "";
	private String endorseNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String saveBy = "";
	private String requestDate = "";

	public static EndorsedkbBean newInstance() {
		return new EndorsedkbBean();
	}

	/**
	 * Lists each field by hand, so a field added to the class but not here stays at "" in copies.
	 */
	public EndorsedkbBean copy() {
		EndorsedkbBean b = new EndorsedkbBean();
		b.policyNo = policyNo;
		b.endorseNo = endorseNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.saveBy = saveBy;
		b.requestDate = requestDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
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

	public String getSaveBy() {
		return saveBy;
	}

	public void setSaveBy(String saveBy) {
		this.saveBy = saveBy;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}
}
