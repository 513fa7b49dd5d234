/*
 * Pairs a medical code with its name as two text fields that start empty, with a factory, a copy
 * method and plain accessors.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_medicalname@cunderwrite row: one String per layout field.
public class Clinic_medicalnameBean {
	private String medicalCode = "";
	private String medicalName = "";

	public static Clinic_medicalnameBean newInstance() {
		return new Clinic_medicalnameBean();
	}

	/**
	 * Copies both fields into a new, independent bean.
	 */
	public Clinic_medicalnameBean copy() {
		Clinic_medicalnameBean b = new Clinic_medicalnameBean();
		b.medicalCode = medicalCode;
		b.medicalName = medicalName;
		return b;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}

	public String getMedicalName() {
		return medicalName;
	}

	public void setMedicalName(String medicalName) {
		this.medicalName = medicalName;
	}
}
