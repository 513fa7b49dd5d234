package layout.bean.srvpayroll;

// Bean of one position@srvpayroll row: one String per layout field.
public class PositionBean {
	private String code = "";

	public static PositionBean newInstance() {
		return new PositionBean();
	}

	public PositionBean copy() {
		PositionBean b = new PositionBean();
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
