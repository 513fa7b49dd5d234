package layout.bean.cimb;

// Bean of one credit@cimb row: one String per layout field.
public class CreditBean {
	private String code = "";

	public static CreditBean newInstance() {
		return new CreditBean();
	}

	/**
	 * Copies code into a new bean; the two are independent afterwards.
	 */
	public CreditBean copy() {
		CreditBean b = new CreditBean();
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
