/*
 * Twenty-five String columns for an employee row, held as raw text with a factory and a
 * field-by-field copy. dateOfBirth, dateOfWork, quota and sumInControl are not parsed here, so
 * numeric or date handling belongs to callers. EmployeeRecord turns the bean into a Record
 * subclass through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one employee@cunderwrite row: one String per layout field.
public class EmployeeBean {
	/**
	 * Each field starts as the empty string, so getters on a new bean return "" rather than null.
	 */
	private String employeeID = "";
	private String firstName = "";
	private String lastName = "";
	private String preName = "";
	private String employeeNo = "";
	private String section = "";
	private String extendedNo = "";
	private String position = "";
	private String reserve = "";
	private String sumInControl = "";
	/**
	 * level, jclass and grade are kept as text, so this class does not order them as numbers or
	 * ranks.
	 */
	private String level = "";
	private String class_ = "";
	private String userID = "";
	private String jclass = "";
	private String quota = "";
	private String sex = "";
	private String dateOfBirth = "";
	private String dateOfWork = "";
	private String telephoneNo = "";
	private String education = "";
	private String studyPlace = "";
	/**
	 * address1 and address2 are independent fields. Nothing here joins or splits them.
	 */
	private String address1 = "";
	private String address2 = "";
	private String unused = "";
	private String grade = "";

	public static EmployeeBean newInstance() {
		return new EmployeeBean();
	}

	/**
	 * Copies all twenty-five references in declaration order. Because String is immutable, later
	 * setter calls on the copy or the original do not affect the other.
	 */
	public EmployeeBean copy() {
		EmployeeBean b = new EmployeeBean();
		b.employeeID = employeeID;
		b.firstName = firstName;
		b.lastName = lastName;
		b.preName = preName;
		b.employeeNo = employeeNo;
		b.section = section;
		b.extendedNo = extendedNo;
		b.position = position;
		b.reserve = reserve;
		b.sumInControl = sumInControl;
		b.level = level;
		b.class_ = class_;
		b.userID = userID;
		b.jclass = jclass;
		b.quota = quota;
		b.sex = sex;
		b.dateOfBirth = dateOfBirth;
		b.dateOfWork = dateOfWork;
		b.telephoneNo = telephoneNo;
		b.education = education;
		b.studyPlace = studyPlace;
		b.address1 = address1;
		b.address2 = address2;
		b.unused = unused;
		// A field added to the class needs its own line here, or copies will carry "" for it
		// instead of the source value.
		b.grade = grade;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	/**
	 * Setters store the argument as given, null included, with no trimming or length check.
	 */
	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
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

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getExtendedNo() {
		return extendedNo;
	}

	public void setExtendedNo(String extendedNo) {
		this.extendedNo = extendedNo;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getSumInControl() {
		return sumInControl;
	}

	public void setSumInControl(String sumInControl) {
		this.sumInControl = sumInControl;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getJclass() {
		return jclass;
	}

	public void setJclass(String jclass) {
		this.jclass = jclass;
	}

	public String getQuota() {
		return quota;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * dateOfBirth and dateOfWork accept any string. No date format is enforced here.
	 */
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getDateOfWork() {
		return dateOfWork;
	}

	public void setDateOfWork(String dateOfWork) {
		this.dateOfWork = dateOfWork;
	}

	public String getTelephoneNo() {
		return telephoneNo;
	}

	/**
	 * telephoneNo and extendedNo are both plain strings with no digit check.
	 */
	public void setTelephoneNo(String telephoneNo) {
		this.telephoneNo = telephoneNo;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getStudyPlace() {
		return studyPlace;
	}

	public void setStudyPlace(String studyPlace) {
		this.studyPlace = studyPlace;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getUnused() {
		return unused;
	}

	/**
	 * unused is copied and exposed like any other field.
	 */
	public void setUnused(String unused) {
		this.unused = unused;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}
}
