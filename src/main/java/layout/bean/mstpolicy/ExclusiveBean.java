/*
 * Holds the policy number, exclusive value and citizen ID of one row as strings that start empty.
 * Setters store any value unchecked, and copy() duplicates all three.
 */
package layout.bean.mstpolicy;

// Bean of one exclusive@mstpolicy row: one String per layout field.
public class ExclusiveBean {
	private String policyNo = "";
	private String exclusive = "";
	private String citizenID = "";

	public static ExclusiveBean newInstance() {
		return new ExclusiveBean();
	}

	/**
	 * The copy stays independent of the original afterwards, since Strings are immutable.
	 */
	public ExclusiveBean copy() {
		ExclusiveBean b = new ExclusiveBean();
		b.policyNo = policyNo;
		b.exclusive = exclusive;
		b.citizenID = citizenID;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getExclusive() {
		return exclusive;
	}

	public void setExclusive(String exclusive) {
		this.exclusive = exclusive;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}
}
