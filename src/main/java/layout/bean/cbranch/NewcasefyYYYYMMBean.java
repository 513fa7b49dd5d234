package layout.bean.cbranch;

// Bean of one newcasefyYYYYMM@cbranch row: one String per layout field.
public class NewcasefyYYYYMMBean {
	private String code = "";

	public static NewcasefyYYYYMMBean newInstance() {
		return new NewcasefyYYYYMMBean();
	}

	public NewcasefyYYYYMMBean copy() {
		NewcasefyYYYYMMBean b = new NewcasefyYYYYMMBean();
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
