package layout.bean.cimb;

// Bean of one payoutoption@cimb row: one String per layout field.
public class PayoutoptionBean {
	/**
	 * Starts as "", so getCustomerID on a fresh bean returns "", not null.
	 */
	private String customerID = "";

	public static PayoutoptionBean newInstance() {
		return new PayoutoptionBean();
	}

	public PayoutoptionBean copy() {
		PayoutoptionBean b = new PayoutoptionBean();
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
