package layout.bean.adc;

// Bean of one punwcaserider@adc row: one String per layout field.
public class PunwcaseriderBean {
	private String caseNo = "";

	public static PunwcaseriderBean newInstance() {
		return new PunwcaseriderBean();
	}

	/**
	 * Same single-field shape as PunwanswerBean, so the copy carries only caseNo.
	 */
	public PunwcaseriderBean copy() {
		PunwcaseriderBean b = new PunwcaseriderBean();
		b.caseNo = caseNo;
		return b;
	}

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}
}
