package layout.bean.cimb;

// Bean of one staffhistory@cimb row: one String per layout field.
public class StaffhistoryBean {
	/**
	 * code starts as "", so getCode returns null only after setCode(null).
	 */
	private String code = "";

	public static StaffhistoryBean newInstance() {
		return new StaffhistoryBean();
	}

	public StaffhistoryBean copy() {
		StaffhistoryBean b = new StaffhistoryBean();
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
