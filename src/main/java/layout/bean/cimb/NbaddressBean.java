/*
 * Holds the three text fields of an address row. Each starts as the empty string, so a new bean
 * returns "" from every getter. The same holds until a setter stores another value.
 */
package layout.bean.cimb;

// Bean of one nbaddress@cimb row: one String per layout field.
public class NbaddressBean {
	private String tempPolicyNo = "";
	private String addressType = "";
	private String sequence = "";

	public static NbaddressBean newInstance() {
		return new NbaddressBean();
	}

	/**
	 * Copies each field reference into a fresh bean. Because String is immutable, a later setter
	 * call on either bean leaves the other unchanged.
	 */
	public NbaddressBean copy() {
		NbaddressBean b = new NbaddressBean();
		b.tempPolicyNo = tempPolicyNo;
		b.addressType = addressType;
		b.sequence = sequence;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	/**
	 * Stores the argument as given, including null. After setTempPolicyNo(null) the getter returns
	 * null, not the "" default.
	 */
	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
