/*
 * Holds seven String fields for one applicationNo, with countryCode, addressType and sequence
 * alongside address, tumbon and zipCode, each starting as "". Getters and setters are direct, and
 * copy duplicates every field into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one foreignadrYYMM@cunderwrite row: one String per layout field.
public class ForeignadrYYMMBean {
	private String applicationNo = "";
	private String countryCode = "";
	private String addressType = "";
	private String sequence = "";
	private String address = "";
	private String tumbon = "";
	/**
	 * zipCode and the other fields are plain text; nothing here checks their format or length.
	 */
	private String zipCode = "";

	public static ForeignadrYYMMBean newInstance() {
		return new ForeignadrYYMMBean();
	}

	/**
	 * All seven fields are copied by hand, so one left out would stay at "" in copies. Later
	 * setters on either bean leave the other unchanged.
	 */
	public ForeignadrYYMMBean copy() {
		ForeignadrYYMMBean b = new ForeignadrYYMMBean();
		b.applicationNo = applicationNo;
		b.countryCode = countryCode;
		b.addressType = addressType;
		b.sequence = sequence;
		b.address = address;
		b.tumbon = tumbon;
		b.zipCode = zipCode;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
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
}
