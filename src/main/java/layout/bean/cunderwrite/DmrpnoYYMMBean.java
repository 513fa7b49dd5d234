package layout.bean.cunderwrite;

// Bean of one dmrpnoYYMM@cunderwrite row: one String per layout field.
public class DmrpnoYYMMBean {
	private String code = "";

	public static DmrpnoYYMMBean newInstance() {
		return new DmrpnoYYMMBean();
	}

	public DmrpnoYYMMBean copy() {
		DmrpnoYYMMBean b = new DmrpnoYYMMBean();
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
