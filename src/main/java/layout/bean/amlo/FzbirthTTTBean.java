package layout.bean.amlo;

// Bean of one fzbirthTTT@amlo row: one String per layout field.
public class FzbirthTTTBean {
	private String code = "";

	public static FzbirthTTTBean newInstance() {
		return new FzbirthTTTBean();
	}

	public FzbirthTTTBean copy() {
		FzbirthTTTBean b = new FzbirthTTTBean();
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
