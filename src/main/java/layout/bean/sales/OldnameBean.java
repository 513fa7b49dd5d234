/*
 * Holds nameID, firstName, lastName, preName and salesID as text; OldnameRecord converts it to and
 * from a Record of oldname@sales through BeanRecord.
 */
package layout.bean.sales;

// Bean of one oldname@sales row: one String per layout field.
public class OldnameBean {
	/**
	 * Holds the same name parts as NameBean minus personID.
	 */
	private String nameID = "";
	private String firstName = "";
	private String lastName = "";
	private String preName = "";
	private String salesID = "";

	public static OldnameBean newInstance() {
		return new OldnameBean();
	}

	/**
	 * copy lists the five fields in declaration order; Strings being immutable, the new bean
	 * shares values but not state with this one.
	 */
	public OldnameBean copy() {
		OldnameBean b = new OldnameBean();
		b.nameID = nameID;
		b.firstName = firstName;
		b.lastName = lastName;
		b.preName = preName;
		b.salesID = salesID;
		return b;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
}
