/*
 * Holds the two text fields of a payer row, both starting as "". copy returns a separate bean with
 * equal values.
 */
package layout.bean.cimb;

// Bean of one payer@cimb row: one String per layout field.
public class PayerBean {
	private String customerID = "";
	private String policyNo = "";

	public static PayerBean newInstance() {
		return new PayerBean();
	}

	/**
	 * Copies both fields into a new bean. Changing one afterwards leaves the other as it was.
	 */
	public PayerBean copy() {
		PayerBean b = new PayerBean();
		b.customerID = customerID;
		b.policyNo = policyNo;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Stores the value unchanged, including null.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
