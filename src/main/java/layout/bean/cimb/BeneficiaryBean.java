/*
 * Holds customerID, sequence, policyType and policyNo of one beneficiary@cimb row as Strings that
 * start empty. Setters accept any value, null included.
 */
package layout.bean.cimb;

// Bean of one beneficiary@cimb row: one String per layout field.
public class BeneficiaryBean {
	private String customerID = "";
	private String sequence = "";
	private String policyType = "";
	private String policyNo = "";

	public static BeneficiaryBean newInstance() {
		return new BeneficiaryBean();
	}

	/**
	 * Copies the four fields in turn; a field added to the class must be added here too, or the
	 * copy keeps it as "".
	 */
	public BeneficiaryBean copy() {
		BeneficiaryBean b = new BeneficiaryBean();
		b.customerID = customerID;
		b.sequence = sequence;
		b.policyType = policyType;
		b.policyNo = policyNo;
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

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
