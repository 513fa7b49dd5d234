/*
 * Holds one dmspouseYYMM@cunderwrite row as six Strings that start empty, exposed through getters
 * and setters, with newInstance as a factory and copy as a field-by-field duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one dmspouseYYMM@cunderwrite row: one String per layout field.
public class DmspouseYYMMBean {
	/**
	 * applicationNo is stored as given; the bean has no key logic, so nothing here stops two beans
	 * from carrying the same value.
	 */
	private String applicationNo = "";
	private String firstName = "";
	private String preName = "";
	private String lastName = "";
	private String idNo = "";
	private String birthDate = "";

	public static DmspouseYYMMBean newInstance() {
		return new DmspouseYYMMBean();
	}

	/**
	 * Copies all six String references; because Strings are immutable, the result does not change
	 * when this bean is modified later.
	 */
	public DmspouseYYMMBean copy() {
		DmspouseYYMMBean b = new DmspouseYYMMBean();
		b.applicationNo = applicationNo;
		b.firstName = firstName;
		b.preName = preName;
		b.lastName = lastName;
		b.idNo = idNo;
		b.birthDate = birthDate;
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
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

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
}
