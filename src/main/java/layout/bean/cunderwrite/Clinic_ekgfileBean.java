/*
 * Holds one clinic_ekgfile row as four Strings that begin empty. copy gives an independent
 * duplicate, and Clinic_ekgfileRecord turns the bean into a Record and back.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_ekgfile@cunderwrite row: one String per layout field.
public class Clinic_ekgfileBean {
	private String ekgNo = "";
	private String referenceNo = "";
	private String ekgName = "";
	private String ekgDate = "";

	public static Clinic_ekgfileBean newInstance() {
		return new Clinic_ekgfileBean();
	}

	/**
	 * Field-by-field copy of all four fields. The shared Strings cannot change, so the beans stay
	 * separate.
	 */
	public Clinic_ekgfileBean copy() {
		Clinic_ekgfileBean b = new Clinic_ekgfileBean();
		b.ekgNo = ekgNo;
		b.referenceNo = referenceNo;
		b.ekgName = ekgName;
		b.ekgDate = ekgDate;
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

	/**
	 * Stored as given, with no date format check.
	 */
	public void setEkgDate(String ekgDate) {
		this.ekgDate = ekgDate;
	}
}
