/*
 * Five String fields with accessors, a factory and a copy; it holds data and performs no checks.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_sicklabfile@cunderwrite row: one String per layout field.
public class Clinic_sicklabfileBean {
	private String labNo = "";
	private String referenceNo = "";
	/**
	 * The field is spelled with a capital N while its accessors are getName and setName.
	 */
	private String Name = "";
	private String disease = "";
	private String labDate = "";

	public static Clinic_sicklabfileBean newInstance() {
		return new Clinic_sicklabfileBean();
	}

	/**
	 * Copies all five fields; a newly added field must be copied here as well or it will reset to
	 * "" in copies.
	 */
	public Clinic_sicklabfileBean copy() {
		Clinic_sicklabfileBean b = new Clinic_sicklabfileBean();
		b.labNo = labNo;
		b.referenceNo = referenceNo;
		b.Name = Name;
		b.disease = disease;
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

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getLabDate() {
		return labDate;
	}

	public void setLabDate(String labDate) {
		this.labDate = labDate;
	}
}
