package layout.bean.cimb;

// Bean of one tlpayer@cimb row: one String per layout field.
public class TlpayerBean {
	/**
	 * customerID starts as "", so getCustomerID returns null only after setCustomerID(null).
	 */
	private String customerID = "";

	public static TlpayerBean newInstance() {
		return new TlpayerBean();
	}

	public TlpayerBean copy() {
		TlpayerBean b = new TlpayerBean();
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
