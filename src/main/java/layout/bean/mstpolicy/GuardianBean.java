/*
 * Holds ten text fields of one guardian row, all starting as "": the policy number, the guardian's
 * name parts, birth date, age, sex, class, ID number and a flag.
 */
package layout.bean.mstpolicy;

// Bean of one guardian@mstpolicy row: one String per layout field.
public class GuardianBean {
	private String policyNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * birthDate and parentAge are stored independently. Nothing here computes the age from the
	 * date, so updating one does not change the other.
	 */
	private String birthDate = "";
	private String parentAge = "";
	private String parentSex = "";
	private String parentClass = "";
	/**
	 * parentIdNo is plain text with no format check.
	 */
	private String parentIdNo = "";
	/**
	 * hivFlag is a String, not a boolean, and its default is "", so test it with equals rather
	 * than relying on a null check.
	 */
	private String hivFlag = "";

	public static GuardianBean newInstance() {
		return new GuardianBean();
	}

	/**
	 * Copies all ten fields; e.g. after g2 = g1.copy(), g1.setParentAge("40") leaves
	 * g2.getParentAge() unchanged.
	 */
	public GuardianBean copy() {
		GuardianBean b = new GuardianBean();
		b.policyNo = policyNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.birthDate = birthDate;
		b.parentAge = parentAge;
		b.parentSex = parentSex;
		b.parentClass = parentClass;
		b.parentIdNo = parentIdNo;
		b.hivFlag = hivFlag;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getParentAge() {
		return parentAge;
	}

	public void setParentAge(String parentAge) {
		this.parentAge = parentAge;
	}

	public String getParentSex() {
		return parentSex;
	}

	public void setParentSex(String parentSex) {
		this.parentSex = parentSex;
	}

	public String getParentClass() {
		return parentClass;
	}

	public void setParentClass(String parentClass) {
		this.parentClass = parentClass;
	}

	public String getParentIdNo() {
		return parentIdNo;
	}

	public void setParentIdNo(String parentIdNo) {
		this.parentIdNo = parentIdNo;
	}

	public String getHivFlag() {
		return hivFlag;
	}

	public void setHivFlag(String hivFlag) {
		this.hivFlag = hivFlag;
	}
}
