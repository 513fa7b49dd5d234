/*
 * Holds three text fields of a policy history row, each defaulting to "". copy gives an
 * independent bean carrying the same values.
 */
package layout.bean.cimb;

// Bean of one policyhistory@cimb row: one String per layout field.
public class PolicyhistoryBean {
	private String customerID = "";
	private String personType = "";
	private String sequence = "";

	public static PolicyhistoryBean newInstance() {
		return new PolicyhistoryBean();
	}

	/**
	 * Copies customerID, personType and sequence. A field added later must also be copied here, or
	 * copies keep "".
	 */
	public PolicyhistoryBean copy() {
		PolicyhistoryBean b = new PolicyhistoryBean();
		b.customerID = customerID;
		b.personType = personType;
		b.sequence = sequence;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getSequence() {
		return sequence;
	}

	/**
	 * The sequence is text, so nothing here increments it or checks it as a number.
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
