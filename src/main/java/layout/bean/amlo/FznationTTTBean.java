package layout.bean.amlo;

// Bean of one fznationTTT@amlo row: one String per layout field.
public class FznationTTTBean {
	private String code = "";

	public static FznationTTTBean newInstance() {
		return new FznationTTTBean();
	}

	public FznationTTTBean copy() {
		FznationTTTBean b = new FznationTTTBean();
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
