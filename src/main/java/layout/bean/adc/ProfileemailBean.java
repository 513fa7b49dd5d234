/*
 * Holds an email address and a prename as Strings defaulting to empty; copy() gives a new bean
 * with both values.
 */
package layout.bean.adc;

// Bean of one profileemail@adc row: one String per layout field.
public class ProfileemailBean {
	private String email = "";
	private String prename = "";

	public static ProfileemailBean newInstance() {
		return new ProfileemailBean();
	}

	public ProfileemailBean copy() {
		ProfileemailBean b = new ProfileemailBean();
		b.email = email;
		b.prename = prename;
		return b;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * No format check: any text, "" or null is stored as given.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	public String getPrename() {
		return prename;
	}

	public void setPrename(String prename) {
		this.prename = prename;
	}
}
