package layout.bean.cimb;

// Bean of one weightchange@cimb row: one String per layout field.
public class WeightchangeBean {
	/**
	 * customerID starts as "", so a fresh bean never returns null from getCustomerID.
	 */
	private String customerID = "";

	public static WeightchangeBean newInstance() {
		return new WeightchangeBean();
	}

	public WeightchangeBean copy() {
		WeightchangeBean b = new WeightchangeBean();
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
