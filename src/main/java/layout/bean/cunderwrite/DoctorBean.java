/*
 * Eleven String columns with getters and setters, a factory and a field-by-field copy. No field is
 * validated, so zipCode, phoneNumber and sequence keep whatever text was set.
 */
package layout.bean.cunderwrite;

// Bean of one doctor@cunderwrite row: one String per layout field.
public class DoctorBean {
	/**
	 * Each field begins as the empty string, so a bean built by newInstance or the constructor has
	 * no null fields until a setter is passed null.
	 */
	private String doctorCode = "";
	private String sequence = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String place = "";
	private String amphur = "";
	private String province = "";
	private String zipCode = "";
	private String phoneNumber = "";
	private String special = "";

	public static DoctorBean newInstance() {
		return new DoctorBean();
	}

	/**
	 * Copies all eleven references, and String immutability makes later changes to either bean
	 * invisible to the other. A field added to the class must also get a line here, or copies will
	 * leave it at "".
	 */
	public DoctorBean copy() {
		DoctorBean b = new DoctorBean();
		b.doctorCode = doctorCode;
		b.sequence = sequence;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.place = place;
		b.amphur = amphur;
		b.province = province;
		b.zipCode = zipCode;
		b.phoneNumber = phoneNumber;
		b.special = special;
		return b;
	}

	public String getDoctorCode() {
		return doctorCode;
	}

	/**
	 * Setters assign directly, with no trimming or checks.
	 */
	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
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

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getAmphur() {
		return amphur;
	}

	public void setAmphur(String amphur) {
		this.amphur = amphur;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getSpecial() {
		return special;
	}

	public void setSpecial(String special) {
		this.special = special;
	}
}
