/*
 * Holds one dmtsraddress@cunderwrite row as five Strings, idNo, addressType, address, tumbon and
 * zipCode, each starting empty, with accessors, a static factory and a copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmtsraddress@cunderwrite row: one String per layout field.
public class DmtsraddressBean {
	private String idNo = "";
	private String addressType = "";
	private String address = "";
	private String tumbon = "";
	/**
	 * zipCode is text, so leading zeros survive, and the bean does not check its length or
	 * characters.
	 */
	private String zipCode = "";

	public static DmtsraddressBean newInstance() {
		return new DmtsraddressBean();
	}

	/**
	 * Copies all five fields into a new bean, which later setter calls on this one leave
	 * unchanged.
	 */
	public DmtsraddressBean copy() {
		DmtsraddressBean b = new DmtsraddressBean();
		b.idNo = idNo;
		b.addressType = addressType;
		b.address = address;
		b.tumbon = tumbon;
		b.zipCode = zipCode;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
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
