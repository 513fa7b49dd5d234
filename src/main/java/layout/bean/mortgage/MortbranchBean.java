package layout.bean.mortgage;

// Bean of one mortbranch@mortgage row: one String per layout field.
public class MortbranchBean {
	private String code = "";

	public static MortbranchBean newInstance() {
		return new MortbranchBean();
	}

	/**
	 * Strings are immutable, so the copy is unaffected by later setCode calls.
	 */
	public MortbranchBean copy() {
		MortbranchBean b = new MortbranchBean();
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
