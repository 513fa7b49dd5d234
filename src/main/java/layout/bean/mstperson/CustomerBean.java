/*
 * Holds one customer row as seven String fields: customer and reference IDs, reference type, birth
 * date, sex, and the IDs of a contact name and a contact address. All start as "", copy makes an
 * independent duplicate, and the accessors do no validation.
 */
package layout.bean.mstperson;

// Bean of one customer@mstperson row: one String per layout field.
public class CustomerBean {
	private String customerID = "";
	private String referenceID = "";
	private String referenceType = "";
	private String birthDate = "";
	private String sex = "";
	/**
	 * Holds only an ID as text; this class does not load or check the name it refers to.
	 */
	private String contactNameID = "";
	private String contactAddressID = "";

	public static CustomerBean newInstance() {
		return new CustomerBean();
	}

	/**
	 * Copies the seven fields one by one; a field not listed here would come back as "" in the
	 * copy.
	 */
	public CustomerBean copy() {
		CustomerBean b = new CustomerBean();
		b.customerID = customerID;
		b.referenceID = referenceID;
		b.referenceType = referenceType;
		b.birthDate = birthDate;
		b.sex = sex;
		b.contactNameID = contactNameID;
		b.contactAddressID = contactAddressID;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getContactNameID() {
		return contactNameID;
	}

	public void setContactNameID(String contactNameID) {
		this.contactNameID = contactNameID;
	}

	public String getContactAddressID() {
		return contactAddressID;
	}

	public void setContactAddressID(String contactAddressID) {
		this.contactAddressID = contactAddressID;
	}
}
