package layout.bean.cimb;

// Bean of one mentaldetail@cimb row: one String per layout field.
public class MentaldetailBean {
	private String customerID = "";

	public static MentaldetailBean newInstance() {
		return new MentaldetailBean();
	}

	/**
	 * The copy is independent: later setCustomerID calls on either bean do not affect the other.
	 */
	public MentaldetailBean copy() {
		MentaldetailBean b = new MentaldetailBean();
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
