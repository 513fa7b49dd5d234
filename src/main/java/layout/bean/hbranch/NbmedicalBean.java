package layout.bean.hbranch;

// Bean of one nbmedical@hbranch row: one String per layout field.
public class NbmedicalBean {
	private String code = "";

	public static NbmedicalBean newInstance() {
		return new NbmedicalBean();
	}

	public NbmedicalBean copy() {
		NbmedicalBean b = new NbmedicalBean();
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
