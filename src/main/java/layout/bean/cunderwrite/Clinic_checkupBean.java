/*
 * Holds one clinic_checkup row as seven Strings, each empty until set. newInstance and copy
 * produce a fresh or duplicated bean, and the getters and setters read and replace single fields
 * with no validation.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_checkup@cunderwrite row: one String per layout field.
public class Clinic_checkupBean {
	private String company = "";
	private String employeeID = "";
	private String checkDate = "";
	private String checkType = "";
	/**
	 * sequenceNo is a String like the other fields, so nothing here orders it or does arithmetic
	 * on it.
	 */
	private String sequenceNo = "";
	private String disease = "";
	private String checker = "";

	/**
	 * Equivalent to the constructor.
	 */
	public static Clinic_checkupBean newInstance() {
		return new Clinic_checkupBean();
	}

	/**
	 * Copies all seven references to a new bean; because Strings are immutable, the two beans stay
	 * independent.
	 */
	public Clinic_checkupBean copy() {
		Clinic_checkupBean b = new Clinic_checkupBean();
		b.company = company;
		b.employeeID = employeeID;
		b.checkDate = checkDate;
		b.checkType = checkType;
		b.sequenceNo = sequenceNo;
		b.disease = disease;
		b.checker = checker;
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

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getChecker() {
		return checker;
	}

	public void setChecker(String checker) {
		this.checker = checker;
	}
}
