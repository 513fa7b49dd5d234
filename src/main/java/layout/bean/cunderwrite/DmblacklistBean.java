/*
 * Stores one dmblacklist row in four String fields defaulting to "", with getters, setters and a
 * copy. DmblacklistRecord converts it through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one dmblacklist@cunderwrite row: one String per layout field.
public class DmblacklistBean {
	private String firstName = "";
	private String lastName = "";
	private String type = "";
	private String phoneNumber1 = "";

	public static DmblacklistBean newInstance() {
		return new DmblacklistBean();
	}

	/**
	 * Copies all four fields by reference, which gives an independent bean because Strings are
	 * immutable.
	 */
	public DmblacklistBean copy() {
		DmblacklistBean b = new DmblacklistBean();
		b.firstName = firstName;
		b.lastName = lastName;
		b.type = type;
		b.phoneNumber1 = phoneNumber1;
		return b;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPhoneNumber1() {
		return phoneNumber1;
	}

	/**
	 * Stores the string as given; no digit or length check is made here.
	 */
	public void setPhoneNumber1(String phoneNumber1) {
		this.phoneNumber1 = phoneNumber1;
	}
}
