/*
 * Holds policyNo, endorseNo and the three name parts as Strings starting at "", with direct
 * getters and setters and a field-by-field copy.
 */
package layout.bean.cunderwrite;

// Bean of one endorsedname@cunderwrite row: one String per layout field.
public class EndorsednameBean {
	private String policyNo = "";
	private String endorseNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";

	public static EndorsednameBean newInstance() {
		return new EndorsednameBean();
	}

	/**
	 * Copies all five fields. Strings are immutable, so the copy and the original share values but
	 * not state, and a setter on one leaves the other alone. A new field must be added here as
	 * well.
	 */
	public EndorsednameBean copy() {
		EndorsednameBean b = new EndorsednameBean();
		b.policyNo = policyNo;
		b.endorseNo = endorseNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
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
}
