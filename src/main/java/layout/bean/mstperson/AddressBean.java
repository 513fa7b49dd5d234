/*
 * Holds one address row as six String fields that start as "", so IDs, tumbon, address text, zip
 * code and start date all stay raw strings. newInstance and copy give fresh beans, and the
 * accessors store whatever they are given, null included.
 */
package layout.bean.mstperson;

// Bean of one address@mstperson row: one String per layout field.
public class AddressBean {
	private String addressID = "";
	private String tumbon = "";
	private String address = "";
	private String zipCode = "";
	private String localAddressID = "";
	private String startDate = "";

	public static AddressBean newInstance() {
		return new AddressBean();
	}

	/**
	 * Copies the six fields one by one into a new bean, so the result is independent of this one.
	 */
	public AddressBean copy() {
		AddressBean b = new AddressBean();
		b.addressID = addressID;
		b.tumbon = tumbon;
		b.address = address;
		b.zipCode = zipCode;
		b.localAddressID = localAddressID;
		b.startDate = startDate;
		return b;
	}

	public String getAddressID() {
		return addressID;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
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

	public String getLocalAddressID() {
		return localAddressID;
	}

	public void setLocalAddressID(String localAddressID) {
		this.localAddressID = localAddressID;
	}

	public String getStartDate() {
		return startDate;
	}

	/**
	 * No date parsing happens; the text is kept exactly.
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
