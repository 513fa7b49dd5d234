package layout.bean.hbranch;

// Bean of one nbinsured@hbranch row: one String per layout field.
public class NbinsuredBean {
	private String code = "";

	public static NbinsuredBean newInstance() {
		return new NbinsuredBean();
	}

	public NbinsuredBean copy() {
		NbinsuredBean b = new NbinsuredBean();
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
