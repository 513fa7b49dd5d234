package layout.bean.cunderwrite;

// Bean of one postprovince@cunderwrite row: one String per layout field.
public class PostprovinceBean {
	private String code = "";

	public static PostprovinceBean newInstance() {
		return new PostprovinceBean();
	}

	public PostprovinceBean copy() {
		PostprovinceBean b = new PostprovinceBean();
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
