/*
 * Holds customerID and sequence of one career@cimb row as Strings that start empty, and copy()
 * returns a new bean with both values.
 */
package layout.bean.cimb;

// Bean of one career@cimb row: one String per layout field.
public class CareerBean {
	private String customerID = "";
	private String sequence = "";

	public static CareerBean newInstance() {
		return new CareerBean();
	}

	public CareerBean copy() {
		CareerBean b = new CareerBean();
		b.customerID = customerID;
		b.sequence = sequence;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
