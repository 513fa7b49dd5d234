package layout.bean.headtable;

// Bean of one neprate@headtable row: one String per layout field.
public class NeprateBean {
	private String code = "";

	public static NeprateBean newInstance() {
		return new NeprateBean();
	}

	public NeprateBean copy() {
		NeprateBean b = new NeprateBean();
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
