/*
 * Holds one tlapplication@cimb row of four String fields, customerID, recPolType, tempPolicyNo and
 * firstName, each starting as "" so unset fields read as empty strings.
 */
package layout.bean.cimb;

// Bean of one tlapplication@cimb row: one String per layout field.
public class TlapplicationBean {
	private String customerID = "";
	private String recPolType = "";
	private String tempPolicyNo = "";
	private String firstName = "";

	public static TlapplicationBean newInstance() {
		return new TlapplicationBean();
	}

	/**
	 * Makes a new bean with the same four values; edits to the copy do not reach this bean because
	 * each String is immutable and only the references are shared.
	 */
	public TlapplicationBean copy() {
		TlapplicationBean b = new TlapplicationBean();
		b.customerID = customerID;
		b.recPolType = recPolType;
		b.tempPolicyNo = tempPolicyNo;
		b.firstName = firstName;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getRecPolType() {
		return recPolType;
	}

	public void setRecPolType(String recPolType) {
		this.recPolType = recPolType;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
}
