/*
 * Holds one rider@cimb row as three Strings that start as "", so getters never return null unless
 * a setter stored null.
 */
package layout.bean.cimb;

// Bean of one rider@cimb row: one String per layout field.
public class RiderBean {
	private String customerID = "";
	private String riderType = "";
	private String policyNo = "";

	public static RiderBean newInstance() {
		return new RiderBean();
	}

	/**
	 * Returns a separate bean with the same three values; a field added to the class must also be
	 * copied here or the copy keeps "".
	 */
	public RiderBean copy() {
		RiderBean b = new RiderBean();
		b.customerID = customerID;
		b.riderType = riderType;
		b.policyNo = policyNo;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
