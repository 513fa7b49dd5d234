/*
 * Holds one clinic_basemedical row as eight Strings, empty until set, so a fresh bean never yields
 * null from a getter. copy duplicates all eight, and each setter replaces one value without
 * checking it.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_basemedical@cunderwrite row: one String per layout field.
public class Clinic_basemedicalBean {
	private String referenceNo = "";
	private String doctorName = "";
	private String BP = "";
	private String BMDate = "";
	/**
	 * Values such as pulse, height and weight are kept as Strings; nothing here parses or checks
	 * them as numbers.
	 */
	private String pulse = "";
	private String height = "";
	private String weight = "";
	private String reserve = "";

	public static Clinic_basemedicalBean newInstance() {
		return new Clinic_basemedicalBean();
	}

	/**
	 * Copies each of the eight fields by reference into a new bean; later setter calls on either
	 * bean do not affect the other.
	 */
	public Clinic_basemedicalBean copy() {
		Clinic_basemedicalBean b = new Clinic_basemedicalBean();
		b.referenceNo = referenceNo;
		b.doctorName = doctorName;
		b.BP = BP;
		b.BMDate = BMDate;
		b.pulse = pulse;
		b.height = height;
		b.weight = weight;
		b.reserve = reserve;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getBP() {
		return BP;
	}

	public void setBP(String BP) {
		this.BP = BP;
	}

	public String getBMDate() {
		return BMDate;
	}

	public void setBMDate(String BMDate) {
		this.BMDate = BMDate;
	}

	public String getPulse() {
		return pulse;
	}

	public void setPulse(String pulse) {
		this.pulse = pulse;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
