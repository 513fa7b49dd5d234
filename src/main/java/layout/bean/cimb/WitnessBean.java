/*
 * Holds one witness@cimb row, a customer ID and a sequence number, both Strings starting as "".
 */
package layout.bean.cimb;

// Bean of one witness@cimb row: one String per layout field.
public class WitnessBean {
	private String customerID = "";
	private String seqNo = "";

	public static WitnessBean newInstance() {
		return new WitnessBean();
	}

	/**
	 * Copies both values into a new, independently changeable bean.
	 */
	public WitnessBean copy() {
		WitnessBean b = new WitnessBean();
		b.customerID = customerID;
		b.seqNo = seqNo;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
