/*
 * Holds one row of eight text fields that start empty, with a static factory, a field-by-field
 * copy and one getter and setter per field. Each setter stores its argument unchanged, including
 * null, and no field depends on another.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_saledetail@cunderwrite row: one String per layout field.
public class Clinic_saledetailBean {
	/**
	 * All fields default to "", so a fresh bean returns empty strings, never null, from each
	 * getter.
	 */
	private String referenceNo = "";
	private String branch = "";
	private String name = "";
	/**
	 * phoneNumber and regionPhone are separate fields; setting one never fills in the other.
	 */
	private String phoneNumber = "";
	private String regionName = "";
	private String regionPhone = "";
	private String position = "";
	private String department = "";

	public static Clinic_saledetailBean newInstance() {
		return new Clinic_saledetailBean();
	}

	/**
	 * Copies all eight fields into a new bean; because String is immutable, setters on the copy
	 * leave this bean unchanged.
	 */
	public Clinic_saledetailBean copy() {
		Clinic_saledetailBean b = new Clinic_saledetailBean();
		b.referenceNo = referenceNo;
		b.branch = branch;
		b.name = name;
		b.phoneNumber = phoneNumber;
		b.regionName = regionName;
		b.regionPhone = regionPhone;
		b.position = position;
		// A field added to the class must be assigned here too, or copies will keep it at "".
		b.department = department;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getRegionPhone() {
		return regionPhone;
	}

	public void setRegionPhone(String regionPhone) {
		this.regionPhone = regionPhone;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}
}
