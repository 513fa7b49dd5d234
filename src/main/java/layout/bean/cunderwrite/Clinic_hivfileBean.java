/*
 * Holds one clinic_hivfile row as eight Strings that start empty, so getters give empty text
 * rather than null until a field is set. copy makes a field-by-field duplicate, and each setter
 * replaces one value without validation.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_hivfile@cunderwrite row: one String per layout field.
public class Clinic_hivfileBean {
	private String hivNo = "";
	private String result = "";
	private String fillCodeName = "";
	private String informName = "";
	private String labPlus = "";
	/**
	 * KSC and MERIE keep their upper-case names in getKSC, setKSC, getMERIE and setMERIE.
	 */
	private String KSC = "";
	private String MERIE = "";
	private String referenceNo = "";

	public static Clinic_hivfileBean newInstance() {
		return new Clinic_hivfileBean();
	}

	/**
	 * All eight references are copied into a new bean. Since Strings cannot change, edits through
	 * either bean stay local to it.
	 */
	public Clinic_hivfileBean copy() {
		Clinic_hivfileBean b = new Clinic_hivfileBean();
		b.hivNo = hivNo;
		b.result = result;
		b.fillCodeName = fillCodeName;
		b.informName = informName;
		b.labPlus = labPlus;
		b.KSC = KSC;
		b.MERIE = MERIE;
		b.referenceNo = referenceNo;
		return b;
	}

	public String getHivNo() {
		return hivNo;
	}

	public void setHivNo(String hivNo) {
		this.hivNo = hivNo;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getFillCodeName() {
		return fillCodeName;
	}

	public void setFillCodeName(String fillCodeName) {
		this.fillCodeName = fillCodeName;
	}

	public String getInformName() {
		return informName;
	}

	public void setInformName(String informName) {
		this.informName = informName;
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

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		// Null is stored as given.
		this.referenceNo = referenceNo;
	}
}
