package layout.bean.collection;

// Bean of one discdetail@collection row: one String per layout field.
public class DiscdetailBean {
	/**
	 * code defaults to "". setCode stores whatever it is given, null included.
	 */
	private String code = "";

	public static DiscdetailBean newInstance() {
		return new DiscdetailBean();
	}

	public DiscdetailBean copy() {
		DiscdetailBean b = new DiscdetailBean();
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
