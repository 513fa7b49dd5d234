package layout.bean.amlo;

// Bean of one fznationTTTYYMM@amlo row: one String per layout field.
public class FznationTTTYYMMBean {
	private String code = "";

	public static FznationTTTYYMMBean newInstance() {
		return new FznationTTTYYMMBean();
	}

	public FznationTTTYYMMBean copy() {
		FznationTTTYYMMBean b = new FznationTTTYYMMBean();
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
