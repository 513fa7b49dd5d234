package layout.bean.mstlogfile;

// Bean of one lognameinfo@mstlogfile row: one String per layout field.
public class LognameinfoBean {
	private String code = "";

	public static LognameinfoBean newInstance() {
		return new LognameinfoBean();
	}

	/**
	 * Shares the immutable String, so the copy is independent of later setCode calls.
	 */
	public LognameinfoBean copy() {
		LognameinfoBean b = new LognameinfoBean();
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
