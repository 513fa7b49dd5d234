/*
 * Holds one row of nine text fields that start empty: a reference number, two dates, the parts of
 * a name, a doctor, a remark and a price. A static factory, a field-by-field copy and one getter
 * and setter per field are its only methods. Clinic_proposeRecord converts the bean to and from a
 * Record.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_propose@cunderwrite row: one String per layout field.
public class Clinic_proposeBean {
	/**
	 * All fields default to "", so unset values read back as empty strings rather than null.
	 */
	private String referenceNo = "";
	private String inDate = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String doctor = "";
	private String remark = "";
	/**
	 * Price is text, so no rounding or parsing happens here; "1500" and "1500.00" are stored as
	 * two different values.
	 */
	private String price = "";
	private String outDate = "";

	public static Clinic_proposeBean newInstance() {
		return new Clinic_proposeBean();
	}

	/**
	 * Returns a new bean holding the same nine values; because String is immutable, later setters
	 * on either bean leave the other alone.
	 */
	public Clinic_proposeBean copy() {
		Clinic_proposeBean b = new Clinic_proposeBean();
		b.referenceNo = referenceNo;
		b.inDate = inDate;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.doctor = doctor;
		b.remark = remark;
		b.price = price;
		b.outDate = outDate;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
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

	public String getDoctor() {
		return doctor;
	}

	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOutDate() {
		return outDate;
	}

	public void setOutDate(String outDate) {
		this.outDate = outDate;
	}
}
