package layout.bean.cimb;

// Bean of one insurehistory@cimb row: one String per layout field.
public class InsurehistoryBean {
	private String customerID = "";

	public static InsurehistoryBean newInstance() {
		return new InsurehistoryBean();
	}

	/**
	 * Returns a new bean with the same customerID; the two are independent afterwards.
	 */
	public InsurehistoryBean copy() {
		InsurehistoryBean b = new InsurehistoryBean();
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
