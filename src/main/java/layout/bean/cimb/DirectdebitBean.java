package layout.bean.cimb;

// Bean of one directdebit@cimb row: one String per layout field.
public class DirectdebitBean {
	private String customerID = "";

	public static DirectdebitBean newInstance() {
		return new DirectdebitBean();
	}

	/**
	 * The copy is independent: later setCustomerID calls on either bean do not reach the other.
	 */
	public DirectdebitBean copy() {
		DirectdebitBean b = new DirectdebitBean();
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
