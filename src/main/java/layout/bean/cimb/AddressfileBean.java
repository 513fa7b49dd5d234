/*
 * Holds customerID, personType and sequence of one addressfile@cimb row as Strings that start
 * empty. Because sequence is text, String comparison orders "10" before "9".
 */
package layout.bean.cimb;

// Bean of one addressfile@cimb row: one String per layout field.
public class AddressfileBean {
	private String customerID = "";
	private String personType = "";
	private String sequence = "";

	public static AddressfileBean newInstance() {
		return new AddressfileBean();
	}

	/**
	 * Copies all three fields into a new bean, so a setter called on the copy leaves the source
	 * unchanged.
	 */
	public AddressfileBean copy() {
		AddressfileBean b = new AddressfileBean();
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

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
