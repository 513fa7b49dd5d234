package layout.bean.mstlogfile;

// Bean of one logaddressinfo@mstlogfile row: one String per layout field.
public class LogaddressinfoBean {
	/**
	 * Starts empty, so getCode returns null only after setCode stores null.
	 */
	private String code = "";

	public static LogaddressinfoBean newInstance() {
		return new LogaddressinfoBean();
	}

	public LogaddressinfoBean copy() {
		LogaddressinfoBean b = new LogaddressinfoBean();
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
