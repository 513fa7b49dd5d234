package layout.bean.cimb;

// Bean of one cheque@cimb row: one String per layout field.
public class ChequeBean {
	/**
	 * Defaults to an empty string, so getCode returns null only after setCode(null).
	 */
	private String code = "";

	public static ChequeBean newInstance() {
		return new ChequeBean();
	}

	public ChequeBean copy() {
		ChequeBean b = new ChequeBean();
		b.code = code;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
