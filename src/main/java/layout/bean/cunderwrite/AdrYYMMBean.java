/*
 * Holds eleven address-row values as text with no behaviour of its own; every field starts as "",
 * setters store their argument unchanged, and AdrYYMMRecord maps the bean to and from
 * adrYYMM@cunderwrite records. The class keeps address beside address1 and address2, and
 * applicationNo beside policyNo, as separate fields that nothing here keeps in step.
 */
package layout.bean.cunderwrite;

// Bean of one adrYYMM@cunderwrite row: one String per layout field.
public class AdrYYMMBean {
	private String applicationNo = "";
	private String addressType = "";
	/**
	 * Text, so ordering by it is lexical: "10" sorts before "9" unless the values are padded to
	 * one width.
	 */
	private String sequence = "";
	private String address = "";
	private String tumbon = "";
	/**
	 * Kept as text, so leading zeros survive a copy and a set/get round trip.
	 */
	private String zipCode = "";
	private String policyNo = "";
	private String address1 = "";
	private String address2 = "";
	private String id = "";
	private String countryCode = "";

	public static AdrYYMMBean newInstance() {
		return new AdrYYMMBean();
	}

	/**
	 * Copies each field reference; since String is immutable, setting a field on the copy later
	 * leaves this object's value unchanged.
	 */
	public AdrYYMMBean copy() {
		AdrYYMMBean b = new AdrYYMMBean();
		b.applicationNo = applicationNo;
		b.addressType = addressType;
		b.sequence = sequence;
		b.address = address;
		b.tumbon = tumbon;
		b.zipCode = zipCode;
		b.policyNo = policyNo;
		b.address1 = address1;
		b.address2 = address2;
		b.id = id;
		b.countryCode = countryCode;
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

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
