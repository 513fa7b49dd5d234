/*
 * Holds one tlinsured@cimb row of customer ID, person type and sequence number, all Strings that
 * start as "".
 */
package layout.bean.cimb;

// Bean of one tlinsured@cimb row: one String per layout field.
public class TlinsuredBean {
	private String customerID = "";
	private String personType = "";
	/**
	 * seqNo is text, so no numeric range or uniqueness is enforced by the bean.
	 */
	private String seqNo = "";

	public static TlinsuredBean newInstance() {
		return new TlinsuredBean();
	}

	/**
	 * Copies all three fields into a new bean.
	 */
	public TlinsuredBean copy() {
		TlinsuredBean b = new TlinsuredBean();
		b.customerID = customerID;
		b.personType = personType;
		b.seqNo = seqNo;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
