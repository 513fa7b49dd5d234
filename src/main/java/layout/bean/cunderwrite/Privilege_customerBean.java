/*
 * Holds a customer ID, a status and a birth date as plain Strings that start empty, so this class
 * enforces no date format.
 */
package layout.bean.cunderwrite;

// Bean of one privilege_customer@cunderwrite row: one String per layout field.
public class Privilege_customerBean {
	private String customerID = "";
	private String status = "";
	private String birthDate = "";

	public static Privilege_customerBean newInstance() {
		return new Privilege_customerBean();
	}

	/**
	 * Copies all three fields into a new bean, giving a snapshot that later setter calls on this
	 * bean leave untouched.
	 */
	public Privilege_customerBean copy() {
		Privilege_customerBean b = new Privilege_customerBean();
		b.customerID = customerID;
		b.status = status;
		b.birthDate = birthDate;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
}
