/*
 * Holds one clinic_employee row as ten String fields, each starting as the empty string, so a
 * getter never returns null unless a setter stored it. newInstance gives an empty bean and copy
 * gives a duplicate. The getters and setters read and replace one field at a time.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_employee@cunderwrite row: one String per layout field.
public class Clinic_employeeBean {
	private String company = "";
	private String employeeID = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * birthDate is plain text; no date parsing or check happens here.
	 */
	private String birthDate = "";
	private String telephoneNo = "";
	private String allergic = "";
	private String position = "";
	private String section = "";

	/**
	 * Same result as the constructor, with every field empty.
	 */
	public static Clinic_employeeBean newInstance() {
		return new Clinic_employeeBean();
	}

	/**
	 * Copies all ten references into a new bean; because Strings are immutable, later edits on
	 * either bean stay local to it.
	 */
	public Clinic_employeeBean copy() {
		Clinic_employeeBean b = new Clinic_employeeBean();
		b.company = company;
		b.employeeID = employeeID;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.birthDate = birthDate;
		b.telephoneNo = telephoneNo;
		b.allergic = allergic;
		b.position = position;
		b.section = section;
		return b;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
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

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getTelephoneNo() {
		return telephoneNo;
	}

	public void setTelephoneNo(String telephoneNo) {
		this.telephoneNo = telephoneNo;
	}

	public String getAllergic() {
		return allergic;
	}

	public void setAllergic(String allergic) {
		this.allergic = allergic;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getSection() {
		return section;
	}

	/**
	 * Like every setter here, this stores the argument unchecked.
	 */
	public void setSection(String section) {
		this.section = section;
	}
}
