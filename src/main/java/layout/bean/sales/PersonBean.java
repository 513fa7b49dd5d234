/*
 * Holds twenty text fields for one person entry, covering the oldperson columns plus birth date,
 * contact, name, status and hierarchy fields such as parentSalesID, strid and parentStrid. Every
 * field starts as "" and each setter stores its argument unchanged. PersonRecord converts the bean
 * to and from a Record of person@sales through BeanRecord; copy returns an independent duplicate.
 */
package layout.bean.sales;

// Bean of one person@sales row: one String per layout field.
public class PersonBean {
	/**
	 * salesID and parentSalesID, like strid and parentStrid, are stored side by side; nothing here
	 * checks that a parent exists or differs from the child.
	 */
	private String salesID = "";
	/**
	 * highStrid is its own field and is not derived from strid or parentStrid.
	 */
	private String highStrid = "";
	private String citizenID = "";
	private String nameID = "";
	private String personID = "";
	private String branchCode = "";
	/**
	 * birthDate is free text; no age is computed from it in this class.
	 */
	private String birthDate = "";
	private String mobilePhone = "";
	private String depositNo = "";
	private String parentSalesID = "";
	/**
	 * email and mobilePhone are kept exactly as set, with no format check.
	 */
	private String email = "";
	private String firstName = "";
	private String lastName = "";
	private String sex = "";
	private String referenceID = "";
	/**
	 * wantSMS is a String, not a boolean, so whatever text is stored is returned as is; a fresh
	 * bean gives "".
	 */
	private String wantSMS = "";
	private String positionName = "";
	/**
	 * salesStatus and positionName take any text; no list of allowed values is enforced here.
	 */
	private String salesStatus = "";
	private String strid = "";
	private String parentStrid = "";

	public static PersonBean newInstance() {
		return new PersonBean();
	}

	/**
	 * Copies all twenty references; since Strings are immutable, setting a field on the copy
	 * leaves this bean unchanged. A new field must be added here too, or copies would hold "" for
	 * it.
	 */
	public PersonBean copy() {
		PersonBean b = new PersonBean();
		b.salesID = salesID;
		b.highStrid = highStrid;
		b.citizenID = citizenID;
		b.nameID = nameID;
		b.personID = personID;
		b.branchCode = branchCode;
		b.birthDate = birthDate;
		b.mobilePhone = mobilePhone;
		b.depositNo = depositNo;
		b.parentSalesID = parentSalesID;
		b.email = email;
		b.firstName = firstName;
		b.lastName = lastName;
		b.sex = sex;
		b.referenceID = referenceID;
		b.wantSMS = wantSMS;
		b.positionName = positionName;
		b.salesStatus = salesStatus;
		b.strid = strid;
		b.parentStrid = parentStrid;
		return b;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getHighStrid() {
		return highStrid;
	}

	public void setHighStrid(String highStrid) {
		this.highStrid = highStrid;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getDepositNo() {
		return depositNo;
	}

	public void setDepositNo(String depositNo) {
		this.depositNo = depositNo;
	}

	public String getParentSalesID() {
		return parentSalesID;
	}

	public void setParentSalesID(String parentSalesID) {
		this.parentSalesID = parentSalesID;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getWantSMS() {
		return wantSMS;
	}

	public void setWantSMS(String wantSMS) {
		this.wantSMS = wantSMS;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getSalesStatus() {
		return salesStatus;
	}

	public void setSalesStatus(String salesStatus) {
		this.salesStatus = salesStatus;
	}

	public String getStrid() {
		return strid;
	}

	public void setStrid(String strid) {
		this.strid = strid;
	}

	public String getParentStrid() {
		return parentStrid;
	}

	public void setParentStrid(String parentStrid) {
		this.parentStrid = parentStrid;
	}
}
