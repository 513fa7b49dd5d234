/*
 * Holds one row of five text fields that start empty, with a static factory, a field-by-field copy
 * and one getter and setter per field.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_price@cunderwrite row: one String per layout field.
public class Clinic_priceBean {
	private String list = "";
	/**
	 * These four fields are named in capitals, and their accessors keep that spelling, as in
	 * getKSC and setKSC.
	 */
	private String KSC = "";
	private String PLUS = "";
	private String MERIE = "";
	private String BRIA = "";

	public static Clinic_priceBean newInstance() {
		return new Clinic_priceBean();
	}

	/**
	 * Copies all five fields into a new bean that can be changed without affecting this one.
	 */
	public Clinic_priceBean copy() {
		Clinic_priceBean b = new Clinic_priceBean();
		b.list = list;
		b.KSC = KSC;
		b.PLUS = PLUS;
		b.MERIE = MERIE;
		b.BRIA = BRIA;
		return b;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getKSC() {
		return KSC;
	}

	public void setKSC(String KSC) {
		this.KSC = KSC;
	}

	public String getPLUS() {
		return PLUS;
	}

	public void setPLUS(String PLUS) {
		this.PLUS = PLUS;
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
}
