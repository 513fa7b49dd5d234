package layout.bean.cunderwrite;

// Bean of one dmfreelookYYMM@cunderwrite row: one String per layout field.
public class DmfreelookYYMMBean {
	private String code = "";

	public static DmfreelookYYMMBean newInstance() {
		return new DmfreelookYYMMBean();
	}

	/**
	 * Copies the single field. Any field added later must be copied here too.
	 */
	public DmfreelookYYMMBean copy() {
		DmfreelookYYMMBean b = new DmfreelookYYMMBean();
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
