package layout.bean.adc;

// Bean of one punwanswer@adc row: one String per layout field.
public class PunwanswerBean {
	private String caseNo = "";

	public static PunwanswerBean newInstance() {
		return new PunwanswerBean();
	}

	/**
	 * Only caseNo is copied. As an immutable String, it can be shared with the copy.
	 */
	public PunwanswerBean copy() {
		PunwanswerBean b = new PunwanswerBean();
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
