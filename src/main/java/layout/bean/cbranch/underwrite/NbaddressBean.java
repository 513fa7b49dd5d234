/*
 * Holds the seven String fields of one nbaddress@cbranch row, each starting as "" and changed only
 * through its setter. NbaddressRecord turns these beans into Records and back through BeanRecord.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbaddress@cbranch row: one String per layout field.
public class NbaddressBean {
	private String tempPolicyNo = "";
	private String addressType = "";
	private String sequence = "";
	private String address = "";
	private String tumbon = "";
	/**
	 * zipCode is a String, so leading zeros such as "01000" are kept; the bean does no length or
	 * digit check.
	 */
	private String zipCode = "";
	private String countryCode = "";

	public static NbaddressBean newInstance() {
		return new NbaddressBean();
	}

	/**
	 * Builds a new bean holding the same seven values. Only references to immutable Strings are
	 * shared, so a later setter on either bean leaves the other unchanged.
	 */
	public NbaddressBean copy() {
		NbaddressBean b = new NbaddressBean();
		b.tempPolicyNo = tempPolicyNo;
		b.addressType = addressType;
		b.sequence = sequence;
		b.address = address;
		b.tumbon = tumbon;
		b.zipCode = zipCode;
		b.countryCode = countryCode;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTumbon() {
		return tumbon;
	}

	public void setTumbon(String tumbon) {
		this.tumbon = tumbon;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
