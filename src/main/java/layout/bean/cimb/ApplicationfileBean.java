package layout.bean.cimb;

// Bean of one applicationfile@cimb row: one String per layout field.
public class ApplicationfileBean {
	private String customerID = "";

	public static ApplicationfileBean newInstance() {
		return new ApplicationfileBean();
	}

	/**
	 * The copy is independent: a later setCustomerID on either bean leaves the other unchanged.
	 */
	public ApplicationfileBean copy() {
		ApplicationfileBean b = new ApplicationfileBean();
		b.customerID = customerID;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}
}
