package layout.bean.srvpayroll;

// Bean of one name@srvpayroll row: one String per layout field.
public class NameBean {
	private String lastName = "";
	private String firstName = "";
	private String preNameCode = "";

	public static NameBean newInstance() {
		return new NameBean();
	}

	public NameBean copy() {
		NameBean b = new NameBean();
		b.lastName = lastName;
		b.firstName = firstName;
		b.preNameCode = preNameCode;
		return b;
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

	public void setPreNameCode(String preNameCode) {
		this.preNameCode = preNameCode;
	}
}
