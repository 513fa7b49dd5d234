package layout.bean.headtable;

// Bean of one mtpdextra@headtable row: one String per layout field.
public class MtpdextraBean {
	private String code = "";

	public static MtpdextraBean newInstance() {
		return new MtpdextraBean();
	}

	public MtpdextraBean copy() {
		MtpdextraBean b = new MtpdextraBean();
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
