/*
 * Pairs an id number with a customer ID as two text fields, both empty strings until set.
 */
package layout.bean.cunderwrite;

// Bean of one privilege_citizen@cunderwrite row: one String per layout field.
public class Privilege_citizenBean {
	private String idNo = "";
	private String customerID = "";

	public static Privilege_citizenBean newInstance() {
		return new Privilege_citizenBean();
	}

	/**
	 * Returns a separate bean holding the same two values, so later setter calls on either bean do
	 * not affect the other.
	 */
	public Privilege_citizenBean copy() {
		Privilege_citizenBean b = new Privilege_citizenBean();
		b.idNo = idNo;
		b.customerID = customerID;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}
}
