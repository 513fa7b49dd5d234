/*
 * Eight String fields with getters and setters, a static factory and a field-by-field copy; there
 * is no validation and there are no derived values.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_sickhivfile@cunderwrite row: one String per layout field.
public class Clinic_sickhivfileBean {
	/**
	 * Each field starts as "", so a fresh bean reads as all-empty rather than all-null.
	 */
	private String hivNo = "";
	private String referenceNo = "";
	private String result = "";
	private String informName = "";
	private String fillCodeName = "";
	private String labPlus = "";
	/**
	 * KSC and MERIE keep their capitals in both field and accessor names; the same two names also
	 * appear in Clinic_sickdetaillabBean with the same accessor form.
	 */
	private String KSC = "";
	private String MERIE = "";

	public static Clinic_sickhivfileBean newInstance() {
		return new Clinic_sickhivfileBean();
	}

	/**
	 * Copies the eight fields in declaration order; String immutability makes the result
	 * independent of this bean.
	 */
	public Clinic_sickhivfileBean copy() {
		Clinic_sickhivfileBean b = new Clinic_sickhivfileBean();
		b.hivNo = hivNo;
		b.referenceNo = referenceNo;
		b.result = result;
		b.informName = informName;
		b.fillCodeName = fillCodeName;
		b.labPlus = labPlus;
		b.KSC = KSC;
		b.MERIE = MERIE;
		return b;
	}

	public String getHivNo() {
		return hivNo;
	}

	public void setHivNo(String hivNo) {
		this.hivNo = hivNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getInformName() {
		return informName;
	}

	public void setInformName(String informName) {
		this.informName = informName;
	}

	public String getFillCodeName() {
		return fillCodeName;
	}

	public void setFillCodeName(String fillCodeName) {
		this.fillCodeName = fillCodeName;
	}

	public String getLabPlus() {
		return labPlus;
	}

	public void setLabPlus(String labPlus) {
		this.labPlus = labPlus;
	}

	public String getKSC() {
		return KSC;
	}

	public void setKSC(String KSC) {
		this.KSC = KSC;
	}

	public String getMERIE() {
		return MERIE;
	}

	public void setMERIE(String MERIE) {
		this.MERIE = MERIE;
	}
}
