/*
 * Holds six fields of one dependent@cimb row as Strings that start empty. Its first three fields,
 * customerID, personType and sequence, share names with those in AddressfileBean and
 * MedicalhistoryBean, but this class has no common type with them.
 */
package layout.bean.cimb;

// Bean of one dependent@cimb row: one String per layout field.
public class DependentBean {
	private String customerID = "";
	private String personType = "";
	private String sequence = "";
	private String policyNo = "";
	private String dependentType = "";
	private String nameID = "";

	public static DependentBean newInstance() {
		return new DependentBean();
	}

	/**
	 * Copies each of the six fields; because Strings are immutable, calling setNameID on the copy
	 * later leaves the original's nameID as it was.
	 */
	public DependentBean copy() {
		DependentBean b = new DependentBean();
		b.customerID = customerID;
		b.personType = personType;
		b.sequence = sequence;
		b.policyNo = policyNo;
		b.dependentType = dependentType;
		b.nameID = nameID;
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

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getDependentType() {
		return dependentType;
	}

	public void setDependentType(String dependentType) {
		this.dependentType = dependentType;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}
}
