/*
 * Holds six String fields, all starting as "", so a bean made by newInstance() reads as empty text
 * everywhere until its setters run. copy() duplicates every field, and because Strings are
 * immutable the two beans then change independently.
 */
package layout.bean.salesco;

// Bean of one scperson@salesco row: one String per layout field.
public class ScpersonBean {
	private String bankFlag = "";
	private String salesID = "";
	private String email = "";
	private String firstName = "";
	private String lastName = "";
	private String mobilePhone = "";

	public static ScpersonBean newInstance() {
		return new ScpersonBean();
	}

	/**
	 * Each of the six fields is assigned here; a field added to the class but not to this list
	 * would come back as "" in the copy.
	 */
	public ScpersonBean copy() {
		ScpersonBean b = new ScpersonBean();
		b.bankFlag = bankFlag;
		b.salesID = salesID;
		b.email = email;
		b.firstName = firstName;
		b.lastName = lastName;
		b.mobilePhone = mobilePhone;
		return b;
	}

	public String getBankFlag() {
		return bankFlag;
	}

	public void setBankFlag(String bankFlag) {
		this.bankFlag = bankFlag;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
}
