package layout.bean.cimb;

// Bean of one religiondet@cimb row: one String per layout field.
public class ReligiondetBean {
	/**
	 * Starts as "". setCustomerID stores its argument unchecked, so only a setter can put null
	 * here.
	 */
	private String customerID = "";

	public static ReligiondetBean newInstance() {
		return new ReligiondetBean();
	}

	public ReligiondetBean copy() {
		ReligiondetBean b = new ReligiondetBean();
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
