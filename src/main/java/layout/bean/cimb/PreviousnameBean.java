/*
 * Holds the two text fields of a previous-name row keyed by customer, both defaulting to "". copy
 * returns an independent bean.
 */
package layout.bean.cimb;

// Bean of one previousname@cimb row: one String per layout field.
public class PreviousnameBean {
	private String customerID = "";
	private String personType = "";

	public static PreviousnameBean newInstance() {
		return new PreviousnameBean();
	}

	/**
	 * Copies both fields into a fresh bean. Setters on either bean do not affect the other.
	 */
	public PreviousnameBean copy() {
		PreviousnameBean b = new PreviousnameBean();
		b.customerID = customerID;
		b.personType = personType;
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

	/**
	 * Accepts any text, including null, without checking against allowed person types.
	 */
	public void setPersonType(String personType) {
		this.personType = personType;
	}
}
