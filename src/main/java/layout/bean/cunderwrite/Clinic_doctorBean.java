/*
 * Carries one clinic_doctor row as two Strings that start empty, with copy and plain accessors.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_doctor@cunderwrite row: one String per layout field.
public class Clinic_doctorBean {
	private String doctorNo = "";
	private String doctorName = "";

	public static Clinic_doctorBean newInstance() {
		return new Clinic_doctorBean();
	}

	/**
	 * Both references are copied, and String immutability keeps the new bean independent of this
	 * one.
	 */
	public Clinic_doctorBean copy() {
		Clinic_doctorBean b = new Clinic_doctorBean();
		b.doctorNo = doctorNo;
		b.doctorName = doctorName;
		return b;
	}

	public String getDoctorNo() {
		return doctorNo;
	}

	public void setDoctorNo(String doctorNo) {
		this.doctorNo = doctorNo;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
}
