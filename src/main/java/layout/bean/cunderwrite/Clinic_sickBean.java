/*
 * Holds seven String fields with getters and setters, a static factory and a field-by-field copy,
 * and has no behaviour of its own.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_sick@cunderwrite row: one String per layout field.
public class Clinic_sickBean {
	/**
	 * Every field starts as an empty string, so a fresh bean returns "" rather than null from each
	 * getter until a setter stores something else.
	 */
	private String sickCode = "";
	private String checkDate = "";
	private String company = "";
	private String employeeID = "";
	private String disease = "";
	private String checkType = "";
	private String checker = "";

	public static Clinic_sickBean newInstance() {
		return new Clinic_sickBean();
	}

	/**
	 * Strings are immutable, so sharing the references gives a copy whose later setter calls never
	 * affect this bean, and the reverse.
	 */
	public Clinic_sickBean copy() {
		Clinic_sickBean b = new Clinic_sickBean();
		b.sickCode = sickCode;
		b.checkDate = checkDate;
		b.company = company;
		b.employeeID = employeeID;
		b.disease = disease;
		b.checkType = checkType;
		b.checker = checker;
		return b;
	}

	public String getSickCode() {
		return sickCode;
	}

	/**
	 * Setters store the argument as given, null included, with no trimming or length check.
	 */
	public void setSickCode(String sickCode) {
		this.sickCode = sickCode;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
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

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getChecker() {
		return checker;
	}

	public void setChecker(String checker) {
		this.checker = checker;
	}
}
