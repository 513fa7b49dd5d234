package layout.bean.amlo;

// Bean of one freezeunTTTYYMM@amlo row: one String per layout field.
public class FreezeunTTTYYMMBean {
	private String code = "";

	public static FreezeunTTTYYMMBean newInstance() {
		return new FreezeunTTTYYMMBean();
	}

	public FreezeunTTTYYMMBean copy() {
		FreezeunTTTYYMMBean b = new FreezeunTTTYYMMBean();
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
