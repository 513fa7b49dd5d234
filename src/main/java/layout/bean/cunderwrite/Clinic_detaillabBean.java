/*
 * Holds one clinic_detaillab row as ten Strings that start empty, so getters return empty text
 * rather than null until a setter stores something. newInstance and copy create fresh or
 * duplicated beans, and the setters overwrite fields one at a time.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_detaillab@cunderwrite row: one String per layout field.
public class Clinic_detaillabBean {
	private String labNo = "";
	private String list = "";
	private String labDate = "";
	private String labPlus = "";
	/**
	 * KSC, MERIE and BRIA keep their upper-case names in the accessors, as getKSC, getMERIE and
	 * getBRIA.
	 */
	private String KSC = "";
	private String MERIE = "";
	private String BRIA = "";
	private String result = "";
	private String cancel = "";
	private String diagnosis = "";

	public static Clinic_detaillabBean newInstance() {
		return new Clinic_detaillabBean();
	}

	/**
	 * All ten fields are copied by reference into a new bean; edits through either bean's setters
	 * do not reach the other.
	 */
	public Clinic_detaillabBean copy() {
		Clinic_detaillabBean b = new Clinic_detaillabBean();
		b.labNo = labNo;
		b.list = list;
		b.labDate = labDate;
		b.labPlus = labPlus;
		b.KSC = KSC;
		b.MERIE = MERIE;
		b.BRIA = BRIA;
		b.result = result;
		b.cancel = cancel;
		b.diagnosis = diagnosis;
		return b;
	}

	public String getLabNo() {
		return labNo;
	}

	public void setLabNo(String labNo) {
		this.labNo = labNo;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getLabDate() {
		return labDate;
	}

	public void setLabDate(String labDate) {
		this.labDate = labDate;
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

	public String getBRIA() {
		return BRIA;
	}

	public void setBRIA(String BRIA) {
		this.BRIA = BRIA;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getCancel() {
		return cancel;
	}

	/**
	 * No check is made on the value, null included.
	 */
	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public String getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}
}
