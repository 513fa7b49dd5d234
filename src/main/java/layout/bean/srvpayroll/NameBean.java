/*
 * Four String fields, all "" on creation; lastName and firstName are stored separately and nothing
 * here joins them or checks preNameCode.
 */
package layout.bean.srvpayroll;

// Bean of one name@srvpayroll row: one String per layout field.
public class NameBean {
	private String nameID = "";
	private String lastName = "";
	private String firstName = "";
	private String preNameCode = "";

	public static NameBean newInstance() {
		return new NameBean();
	}

	/**
	 * Copies the four fields; changing the copy afterwards leaves this bean unchanged because
	 * Strings are immutable.
	 */
	public NameBean copy() {
		NameBean b = new NameBean();
		b.nameID = nameID;
		b.lastName = lastName;
		b.firstName = firstName;
		b.preNameCode = preNameCode;
		return b;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getPreNameCode() {
		return preNameCode;
	}

	/**
	 * Stored as given; no code table is consulted.
	 */
	public void setPreNameCode(String preNameCode) {
		this.preNameCode = preNameCode;
	}
}
