/*
 * Holds one nbchangeYYYYMM@cbranch row as sixteen String fields, each defaulting to "" and changed
 * only by its setter. Ages, sexes, dates and amounts all stay text with no parsing or range check,
 * so a value like "-1" for age is stored as given. copy yields a separate bean with the same
 * sixteen values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbchangeYYYYMM@cbranch row: one String per layout field.
public class NbchangeYYYYMMBean {
	private String tempPolicyNo = "";
	/**
	 * sequence is a String, so this class never increments or orders it; callers supply each
	 * value.
	 */
	private String sequence = "";
	private String submitNo = "";
	/**
	 * modifyDate keeps whatever date text the caller sets; no format is enforced.
	 */
	private String modifyDate = "";
	private String employeeNo = "";
	private String reference = "";
	private String planCode = "";
	private String mode = "";
	private String occupationType = "";
	private String sex = "";
	/**
	 * age, kbAge, spouseAge and childAge are four separate text fields; setting one never touches
	 * the others, and none is checked to be numeric.
	 */
	private String age = "";
	/**
	 * kbSex and kbAge are independent of sex and age; the bean keeps no rule linking the pairs.
	 */
	private String kbSex = "";
	private String kbAge = "";
	private String spouseAge = "";
	private String childAge = "";
	private String firstPay = "";

	public static NbchangeYYYYMMBean newInstance() {
		return new NbchangeYYYYMMBean();
	}

	/**
	 * Copies each field by reference, which is enough because Strings are immutable: after c =
	 * a.copy(); c.setAge("40"), a.getAge() still returns its earlier value.
	 */
	public NbchangeYYYYMMBean copy() {
		NbchangeYYYYMMBean b = new NbchangeYYYYMMBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		b.submitNo = submitNo;
		b.modifyDate = modifyDate;
		b.employeeNo = employeeNo;
		b.reference = reference;
		b.planCode = planCode;
		b.mode = mode;
		b.occupationType = occupationType;
		b.sex = sex;
		b.age = age;
		b.kbSex = kbSex;
		b.kbAge = kbAge;
		b.spouseAge = spouseAge;
		b.childAge = childAge;
		b.firstPay = firstPay;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getKbSex() {
		return kbSex;
	}

	public void setKbSex(String kbSex) {
		this.kbSex = kbSex;
	}

	public String getKbAge() {
		return kbAge;
	}

	public void setKbAge(String kbAge) {
		this.kbAge = kbAge;
	}

	public String getSpouseAge() {
		return spouseAge;
	}

	public void setSpouseAge(String spouseAge) {
		this.spouseAge = spouseAge;
	}

	public String getChildAge() {
		return childAge;
	}

	public void setChildAge(String childAge) {
		this.childAge = childAge;
	}

	public String getFirstPay() {
		return firstPay;
	}

	public void setFirstPay(String firstPay) {
		this.firstPay = firstPay;
	}
}
