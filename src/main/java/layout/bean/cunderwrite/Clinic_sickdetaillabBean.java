/*
 * Ten String fields with paired getters and setters, a factory method and a copy method; the class
 * keeps no rules between its fields.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_sickdetaillab@cunderwrite row: one String per layout field.
public class Clinic_sickdetaillabBean {
	/**
	 * All ten fields default to the empty string, so getters give "" rather than null on a new
	 * bean.
	 */
	private String labNo = "";
	private String list = "";
	private String labDate = "";
	private String result = "";
	private String labPlus = "";
	/**
	 * The upper-case field names are used as they stand; their accessors are getKSC, setKSC and so
	 * on, keeping the same capitals.
	 */
	private String KSC = "";
	private String MERIE = "";
	private String BRIA = "";
	private String cancel = "";
	private String diagnosis = "";

	public static Clinic_sickdetaillabBean newInstance() {
		return new Clinic_sickdetaillabBean();
	}

	/**
	 * Field-by-field copy of all ten values; since Strings are immutable, the copy is independent
	 * of this bean for later setter calls.
	 */
	public Clinic_sickdetaillabBean copy() {
		Clinic_sickdetaillabBean b = new Clinic_sickdetaillabBean();
		b.labNo = labNo;
		b.list = list;
		b.labDate = labDate;
		b.result = result;
		b.labPlus = labPlus;
		b.KSC = KSC;
		b.MERIE = MERIE;
		b.BRIA = BRIA;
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

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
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

	public String getCancel() {
		return cancel;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public String getDiagnosis() {
		return diagnosis;
	}

	/**
	 * Like every setter here, stores null or any other value without checking.
	 */
	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}
}
