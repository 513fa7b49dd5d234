package layout.bean.cimb;

// Bean of one rejecthistory@cimb row: one String per layout field.
public class RejecthistoryBean {
	private String customerID = "";

	public static RejecthistoryBean newInstance() {
		return new RejecthistoryBean();
	}

	/**
	 * The copy shares the immutable customerID String, so setting either bean leaves the other
	 * unchanged.
	 */
	public RejecthistoryBean copy() {
		RejecthistoryBean b = new RejecthistoryBean();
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
