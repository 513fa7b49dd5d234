package layout.bean.amlo;

// Bean of one fzbirthTTTYYMM@amlo row: one String per layout field.
public class FzbirthTTTYYMMBean {
	private String code = "";

	public static FzbirthTTTYYMMBean newInstance() {
		return new FzbirthTTTYYMMBean();
	}

	public FzbirthTTTYYMMBean copy() {
		FzbirthTTTYYMMBean b = new FzbirthTTTYYMMBean();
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
