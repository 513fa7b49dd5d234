package layout.bean.cunderwrite;

// Bean of one privilege_millioncase@cunderwrite row: one String per layout field.
public class Privilege_millioncaseBean {
	/**
	 * The single field defaults to an empty string, so getCode never returns null unless null is
	 * set.
	 */
	private String code = "";

	public static Privilege_millioncaseBean newInstance() {
		return new Privilege_millioncaseBean();
	}

	public Privilege_millioncaseBean copy() {
		Privilege_millioncaseBean b = new Privilege_millioncaseBean();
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
