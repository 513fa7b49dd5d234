/*
 * Holds a customer ID together with a first and a last name as text, each empty until set; the
 * names are stored as given, with no trimming.
 */
package layout.bean.cunderwrite;

// Bean of one privilege_name@cunderwrite row: one String per layout field.
public class Privilege_nameBean {
	private String firstName = "";
	private String customerID = "";
	private String lastName = "";

	public static Privilege_nameBean newInstance() {
		return new Privilege_nameBean();
	}

	/**
	 * Copies all three fields into a new bean, so setting a name on the copy leaves this bean
	 * unchanged.
	 */
	public Privilege_nameBean copy() {
		Privilege_nameBean b = new Privilege_nameBean();
		b.firstName = firstName;
		b.customerID = customerID;
		b.lastName = lastName;
		return b;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
