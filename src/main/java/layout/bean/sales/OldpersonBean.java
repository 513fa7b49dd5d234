/*
 * Holds eight text fields for one oldperson entry: sales, name and person IDs, branchCode,
 * depositNo, mobilePhone, highStrid and citizenID. All start as "", and OldpersonRecord converts
 * the bean to and from a Record of oldperson@sales through BeanRecord. copy gives a separate bean
 * with the same values.
 */
package layout.bean.sales;

// Bean of one oldperson@sales row: one String per layout field.
public class OldpersonBean {
	/**
	 * salesID, nameID and personID are independent strings; the bean does not join them to
	 * NameBean or PersonBean data.
	 */
	private String salesID = "";
	private String nameID = "";
	private String personID = "";
	private String branchCode = "";
	private String depositNo = "";
	/**
	 * mobilePhone, depositNo and citizenID are kept as entered; no digit or length check is made.
	 */
	private String mobilePhone = "";
	private String highStrid = "";
	private String citizenID = "";

	public static OldpersonBean newInstance() {
		return new OldpersonBean();
	}

	public OldpersonBean copy() {
		OldpersonBean b = new OldpersonBean();
		b.salesID = salesID;
		b.nameID = nameID;
		b.personID = personID;
		b.branchCode = branchCode;
		b.depositNo = depositNo;
		b.mobilePhone = mobilePhone;
		b.highStrid = highStrid;
		b.citizenID = citizenID;
		return b;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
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

	public String getDepositNo() {
		return depositNo;
	}

	public void setDepositNo(String depositNo) {
		this.depositNo = depositNo;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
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
}
