package layout.bean.cbranch;

// Bean of one payin@cbranch row: one String per layout field.
public class PayinBean {
	private String code = "";

	public static PayinBean newInstance() {
		return new PayinBean();
	}

	/**
	 * Shares the immutable code String, so the copy stays independent.
	 */
	public PayinBean copy() {
		PayinBean b = new PayinBean();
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
