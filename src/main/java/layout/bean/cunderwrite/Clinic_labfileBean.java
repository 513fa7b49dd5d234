/*
 * Holds one row of five text fields that start empty, with a static factory, a field-by-field copy
 * and one getter and setter per field.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_labfile@cunderwrite row: one String per layout field.
public class Clinic_labfileBean {
	private String labNo = "";
	private String referenceNo = "";
	private String disease = "";
	/**
	 * Unlike the other fields, this one starts with a capital letter, yet its accessors are still
	 * named getName and setName.
	 */
	private String Name = "";
	private String labDate = "";

	public static Clinic_labfileBean newInstance() {
		return new Clinic_labfileBean();
	}

	/**
	 * Creates a new bean and assigns all five fields; each copied String is immutable, so later
	 * edits to one bean don't reach the other.
	 */
	public Clinic_labfileBean copy() {
		Clinic_labfileBean b = new Clinic_labfileBean();
		b.labNo = labNo;
		b.referenceNo = referenceNo;
		b.disease = disease;
		b.Name = Name;
		b.labDate = labDate;
		return b;
	}

	public String getLabNo() {
		return labNo;
	}

	public void setLabNo(String labNo) {
		this.labNo = labNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getLabDate() {
		return labDate;
	}

	public void setLabDate(String labDate) {
		this.labDate = labDate;
	}
}
