/*
 * Holds customerID and policyNo of one guardian@cimb row as Strings that start empty, and copy()
 * gives a duplicate that can be changed on its own.
 */
package layout.bean.cimb;

// Bean of one guardian@cimb row: one String per layout field.
public class GuardianBean {
	private String customerID = "";
	private String policyNo = "";

	public static GuardianBean newInstance() {
		return new GuardianBean();
	}

	public GuardianBean copy() {
		GuardianBean b = new GuardianBean();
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

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
