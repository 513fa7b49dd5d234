/*
 * Holds one name row as eight String fields: a name ID, title, first and last names, a person ID,
 * start date, policy number and sales ID. Each starts as "", copy makes a field-by-field
 * duplicate, and the accessors store values without checks.
 */
package layout.bean.mstperson;

// Bean of one name@mstperson row: one String per layout field.
public class NameBean {
	private String nameID = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String personID = "";
	private String startDate = "";
	private String policyNo = "";
	private String salesID = "";

	public static NameBean newInstance() {
		return new NameBean();
	}

	/**
	 * Copies all eight fields, and a field missing here would reset to "" in copies. Since Strings
	 * are immutable, the two beans share no mutable state.
	 */
	public NameBean copy() {
		NameBean b = new NameBean();
		b.nameID = nameID;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.personID = personID;
		b.startDate = startDate;
		b.policyNo = policyNo;
		b.salesID = salesID;
		return b;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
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

	public String getStartDate() {
		return startDate;
	}

	/**
	 * The start date is kept as raw text.
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
}
