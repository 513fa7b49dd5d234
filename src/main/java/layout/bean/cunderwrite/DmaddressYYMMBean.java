/*
 * Holds six text fields for one address entry. Each field starts as "", so getters return blanks
 * rather than null until a setter stores something else. Values are kept exactly as given, so
 * zipCode and policyNo are never trimmed, padded or checked.
 */
package layout.bean.cunderwrite;

// Bean of one dmaddressYYMM@cunderwrite row: one String per layout field.
public class DmaddressYYMMBean {
	private String applicationNo = "";
	private String addressType = "";
	private String tumbon = "";
	private String address = "";
	private String zipCode = "";
	private String policyNo = "";

	public static DmaddressYYMMBean newInstance() {
		return new DmaddressYYMMBean();
	}

	/**
	 * Assigns each field by name, so a field added to the class keeps its "" default in the copy
	 * unless a line is added here. String is immutable and setters only swap references, so
	 * changing the copy leaves this bean as it was.
	 */
	public DmaddressYYMMBean copy() {
		DmaddressYYMMBean b = new DmaddressYYMMBean();
		b.applicationNo = applicationNo;
		b.addressType = addressType;
		b.tumbon = tumbon;
		b.address = address;
		b.zipCode = zipCode;
		b.policyNo = policyNo;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getTumbon() {
		return tumbon;
	}

	public void setTumbon(String tumbon) {
		this.tumbon = tumbon;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
