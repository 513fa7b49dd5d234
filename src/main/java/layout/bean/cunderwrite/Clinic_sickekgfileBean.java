/*
 * Five String fields with getters and setters, a factory and a copy, and nothing else.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_sickekgfile@cunderwrite row: one String per layout field.
public class Clinic_sickekgfileBean {
	/**
	 * Empty-string defaults mean a new bean never returns null from a getter unless null was set.
	 */
	private String ekgNo = "";
	private String referenceNo = "";
	private String ekgName = "";
	private String ekgDate = "";
	private String disease = "";

	public static Clinic_sickekgfileBean newInstance() {
		return new Clinic_sickekgfileBean();
	}

	/**
	 * Copies all five fields; adding a field means adding a line here too, or copies will carry
	 * the empty default for it.
	 */
	public Clinic_sickekgfileBean copy() {
		Clinic_sickekgfileBean b = new Clinic_sickekgfileBean();
		b.ekgNo = ekgNo;
		b.referenceNo = referenceNo;
		b.ekgName = ekgName;
		b.ekgDate = ekgDate;
		b.disease = disease;
		return b;
	}

	public String getEkgNo() {
		return ekgNo;
	}

	public void setEkgNo(String ekgNo) {
		this.ekgNo = ekgNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getEkgName() {
		return ekgName;
	}

	public void setEkgName(String ekgName) {
		this.ekgName = ekgName;
	}

	public String getEkgDate() {
		return ekgDate;
	}

	public void setEkgDate(String ekgDate) {
		this.ekgDate = ekgDate;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}
}
