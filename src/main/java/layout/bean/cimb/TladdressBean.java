package layout.bean.cimb;

// Bean of one tladdress@cimb row: one String per layout field.
public class TladdressBean {
	private String customerID = "";
	private String personType = "";
	private String addressType = "";

	public static TladdressBean newInstance() {
		return new TladdressBean();
	}

	public TladdressBean copy() {
		TladdressBean b = new TladdressBean();
		b.customerID = customerID;
		b.personType = personType;
		b.addressType = addressType;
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

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}
}
