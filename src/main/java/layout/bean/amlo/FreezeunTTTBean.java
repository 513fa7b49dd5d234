package layout.bean.amlo;

// Bean of one freezeunTTT@amlo row: one String per layout field.
public class FreezeunTTTBean {
	private String code = "";

	public static FreezeunTTTBean newInstance() {
		return new FreezeunTTTBean();
	}

	public FreezeunTTTBean copy() {
		FreezeunTTTBean b = new FreezeunTTTBean();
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
