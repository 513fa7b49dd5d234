/*
 * Holds six text fields for one name entry: nameID, salesID, preName, firstName, lastName and
 * personID. Each starts as "", setters overwrite with the given value, and copy returns an
 * independent duplicate; NameRecord converts the bean to and from a Record of name@sales through
 * BeanRecord.
 */
package layout.bean.sales;

// Bean of one name@sales row: one String per layout field.
public class NameBean {
	/**
	 * nameID, salesID and personID are independent fields; nothing here links or checks them
	 * against each other.
	 */
	private String nameID = "";
	private String salesID = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String personID = "";

	public static NameBean newInstance() {
		return new NameBean();
	}

	public NameBean copy() {
		NameBean b = new NameBean();
		b.nameID = nameID;
		b.salesID = salesID;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.personID = personID;
		return b;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}
}
