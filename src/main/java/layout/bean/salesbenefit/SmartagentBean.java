package layout.bean.salesbenefit;

// Bean of one smartagent@salesbenefit row: one String per layout field.
public class SmartagentBean {
	private String code = "";

	public static SmartagentBean newInstance() {
		return new SmartagentBean();
	}

	/**
	 * With one field, the copy shares the code string with the original, which is harmless because
	 * String is immutable.
	 */
	public SmartagentBean copy() {
		SmartagentBean b = new SmartagentBean();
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
