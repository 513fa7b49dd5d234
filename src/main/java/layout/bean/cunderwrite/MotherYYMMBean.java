/*
 * Holds one application's five person values as text, each starting empty; setters store the given
 * reference without checks, and copy assigns all five into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one motherYYMM@cunderwrite row: one String per layout field.
public class MotherYYMMBean {
	private String applicationNo = "";
	private String firstName = "";
	private String lastName = "";
	private String idNo = "";
	/**
	 * age is text like the other fields, so arithmetic on it needs a parse by the caller, and the
	 * untouched default "" makes Integer.parseInt throw NumberFormatException.
	 */
	private String age = "";

	public static MotherYYMMBean newInstance() {
		return new MotherYYMMBean();
	}

	public MotherYYMMBean copy() {
		MotherYYMMBean b = new MotherYYMMBean();
		b.applicationNo = applicationNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNo = idNo;
		b.age = age;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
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

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}
}
