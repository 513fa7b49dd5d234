/*
 * Holds one person row as fourteen String fields, among them person, customer, name, sales and
 * citizen IDs, branch code, deposit number and reference details. Each field starts as "", copy
 * returns an independent duplicate, and every getter and setter pair reads or writes one field as
 * raw text with no checks.
 */
package layout.bean.mstperson;

// Bean of one person@mstperson row: one String per layout field.
public class PersonBean {
	private String personID = "";
	/**
	 * referenceID and referenceId below are two separate fields whose names differ only in case.
	 * Each has its own accessors, and setting one leaves the other unchanged.
	 */
	private String referenceID = "";
	private String sex = "";
	private String customerID = "";
	private String birthDate = "";
	private String referenceType = "";
	private String referenceId = "";
	private String nameID = "";
	private String salesID = "";
	private String citizenID = "";
	private String branchCode = "";
	private String depositNo = "";
	private String blueCard = "";
	private String reserve = "";

	public static PersonBean newInstance() {
		return new PersonBean();
	}

	/**
	 * Copies all fourteen fields, including both reference ID spellings; a field left out here
	 * would read as "" in copies.
	 */
	public PersonBean copy() {
		PersonBean b = new PersonBean();
		b.personID = personID;
		b.referenceID = referenceID;
		b.sex = sex;
		b.customerID = customerID;
		b.birthDate = birthDate;
		b.referenceType = referenceType;
		b.referenceId = referenceId;
		b.nameID = nameID;
		b.salesID = salesID;
		b.citizenID = citizenID;
		b.branchCode = branchCode;
		b.depositNo = depositNo;
		b.blueCard = blueCard;
		b.reserve = reserve;
		return b;
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public String getReferenceID() {
		return referenceID;
	}

	/**
	 * Writes referenceID only; setReferenceId writes the other field.
	 */
	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public String getReferenceId() {
		return referenceId;
	}

	/**
	 * Writes referenceId only, not referenceID.
	 */
	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getCitizenID() {
		return citizenID;
	}

	/**
	 * Kept as a String, so any leading zeros in the value survive.
	 */
	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getDepositNo() {
		return depositNo;
	}

	public void setDepositNo(String depositNo) {
		this.depositNo = depositNo;
	}

	public String getBlueCard() {
		return blueCard;
	}

	public void setBlueCard(String blueCard) {
		this.blueCard = blueCard;
	}

	public String getReserve() {
		return reserve;
	}

	/**
	 * Like the other setters, this stores null as given, replacing the "" default.
	 */
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
