/*
 * Holds the two text fields of an occupation row, both defaulting to "". copy returns a separate
 * bean with the same values.
 */
package layout.bean.cimb;

// Bean of one occupation@cimb row: one String per layout field.
public class OccupationBean {
	private String customerID = "";
	private String personType = "";

	public static OccupationBean newInstance() {
		return new OccupationBean();
	}

	/**
	 * Copies both fields. A setter on the copy does not affect this bean.
	 */
	public OccupationBean copy() {
		OccupationBean b = new OccupationBean();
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
	 * Accepts any text, with no check against a set of allowed person types.
	 */
	public void setPersonType(String personType) {
		this.personType = personType;
	}
}
