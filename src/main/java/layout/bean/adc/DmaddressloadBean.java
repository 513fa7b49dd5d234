/*
 * Holds one loaded address row of six String fields: a lot ID, an application number, an address
 * type, a zip code, an address and tumbon. DmaddressloadRecord converts it to and from a Record
 * through BeanRecord. Every field starts as "".
 */
package layout.bean.adc;

// Bean of one dmaddressload@adc row: one String per layout field.
public class DmaddressloadBean {
	/**
	 * Text, so lot IDs compare as Strings; "10" sorts before "9".
	 */
	private String lotID = "";
	private String applicationNo = "";
	private String addressType = "";
	/**
	 * Kept as a String, so a code such as "01000" keeps its leading zero, which an int would drop.
	 */
	private String zipCode = "";
	private String address = "";
	private String tumbon = "";

	public static DmaddressloadBean newInstance() {
		return new DmaddressloadBean();
	}

	/**
	 * Copies all six fields into a new bean. A field added to the class must be added here too.
	 */
	public DmaddressloadBean copy() {
		DmaddressloadBean b = new DmaddressloadBean();
		b.lotID = lotID;
		b.applicationNo = applicationNo;
		b.addressType = addressType;
		b.zipCode = zipCode;
		b.address = address;
		b.tumbon = tumbon;
		return b;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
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

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Stores the text as given, with no length limit or trimming.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public String getTumbon() {
		return tumbon;
	}

	public void setTumbon(String tumbon) {
		this.tumbon = tumbon;
	}
}
