/*
 * Holds one tlpayment@cimb row, a customer ID and a payment type, both Strings that start as "".
 */
package layout.bean.cimb;

// Bean of one tlpayment@cimb row: one String per layout field.
public class TlpaymentBean {
	private String customerID = "";
	private String paymentType = "";

	public static TlpaymentBean newInstance() {
		return new TlpaymentBean();
	}

	/**
	 * Returns an independent bean with both values; new fields must be added here too.
	 */
	public TlpaymentBean copy() {
		TlpaymentBean b = new TlpaymentBean();
		b.customerID = customerID;
		b.paymentType = paymentType;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
}
